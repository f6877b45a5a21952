/*
 * Receives descriptor read and write results through DescWrapperCallback. Each of its four methods
 * only casts the device it is given, and the constructor touches the shared options and
 * BleRequestImpl without keeping them.
 */
package ble.handler;

import android.bluetooth.BluetoothGattDescriptor;

import ble.inject.HandlerBinding;
import ble.callback.DescWrapperCallback;
import cn.com.heaton.blelibrary.ble.BleRequestImpl;
import ble.BleManager;
import model.BleDevice;

import java.util.Objects;

@HandlerBinding(DescriptorRequestHandler.class)
public class DescriptorRequestHandler<T extends BleDevice> implements DescWrapperCallback {

    /**
     * BleManager.options() makes the shared options when none are set yet, so the null check
     * never throws.
     */
    public DescriptorRequestHandler() {
        Objects.requireNonNull(BleManager.options());
        BleRequestImpl.getBleRequest();
    }

    @Override
    public void onDescReadSuccess(Object device, BluetoothGattDescriptor descriptor) {
        // The BleDevice cast throws ClassCastException for any other object, while null passes;
        // the cast to T is unchecked and tests nothing more. The same holds in the three methods
        // below.
        T bleDevice = ((T) ((BleDevice) device));
    }

    @Override
    public void onDescReadFailed(Object device, int status) {
        T bleDevice = ((T) ((BleDevice) device));
    }

    @Override
    public void onDescWriteSuccess(Object device, BluetoothGattDescriptor descriptor) {
        T bleDevice = ((T) ((BleDevice) device));
    }

    @Override
    public void onDescWriteFailed(Object device, int status) {
        T bleDevice = ((T) ((BleDevice) device));
    }
}
