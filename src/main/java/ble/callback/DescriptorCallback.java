package ble.callback;

import android.bluetooth.BluetoothGattDescriptor;

/** Descriptor results from the GATT engine: read, read failed, written, write failed. */
public interface DescriptorCallback {
    void onDescriptorRead(Object device, BluetoothGattDescriptor descriptor);

    void onReadRemoteRssi(Object device, int status);

    void onDescriptorWrite(Object device, BluetoothGattDescriptor descriptor);

    void onMtuChanged(Object device, int status);
}
