/*
 * The device arrives untyped as an Object, and a success passes the whole characteristic rather
 * than just its bytes.
 */
package ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

/** Characteristic read results from the GATT engine: failed with a status, or the value read. */
public interface ReadWrapperCallback {
    void onReadFailed(Object device, int status);

    void onReadSuccess(Object device, BluetoothGattCharacteristic characteristic);
}
