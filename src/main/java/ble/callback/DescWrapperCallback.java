/*
 * Each result carries the device as a plain Object; a success also passes the descriptor involved,
 * and a failure passes only the numeric GATT status.
 */
package ble.callback;

import android.bluetooth.BluetoothGattDescriptor;

/** Descriptor results from the GATT engine: read, read failed, written, write failed. */
public interface DescWrapperCallback {
    void onDescReadSuccess(Object device, BluetoothGattDescriptor descriptor);

    void onDescReadFailed(Object device, int status);

    void onDescWriteSuccess(Object device, BluetoothGattDescriptor descriptor);

    void onDescWriteFailed(Object device, int status);
}
