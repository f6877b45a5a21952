package ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Notifications from the GATT engine: a changed value, notifications switched on, switched off,
 * or the switch failed with a status.
 */
public interface CharacteristicCallback {
    void onCharacteristicChanged(Object device, BluetoothGattCharacteristic characteristic);

    void onCharacteristicWrite(Object device);

    void onDisconnected(Object device);

    void onCharacteristicRead(Object device, int status);
}
