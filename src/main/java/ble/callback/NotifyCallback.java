package ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

/** Characteristic read results from the GATT engine: failed with a status, or the value read. */
public interface NotifyCallback {
    void onNotifyEnabled(Object device, int status);

    void onCharacteristicWrite(Object device, BluetoothGattCharacteristic characteristic);
}
