/*
 * As with reads, the device arrives as a plain Object, and a success hands back the written
 * characteristic.
 */
package ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

/** Characteristic write results from the GATT engine: written, or failed with a status. */
public interface WriteWrapperCallback {
    void onWriteSuccess(Object device, BluetoothGattCharacteristic characteristic);

    void onWriteFailed(Object device, int status);
}
