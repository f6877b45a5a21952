package ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

/** Characteristic write results from the GATT engine: written, or failed with a status. */
public interface CharacteristicReadCallback {
    void onCharacteristicNotify(Object device, BluetoothGattCharacteristic characteristic);

    void onRssiUpdate(Object device, int status);
}
