package ble.handler;

import android.bluetooth.BluetoothGattDescriptor;

import ble.inject.HandlerBinding;
import ble.callback.DescriptorCallback;
import cn.com.heaton.blelibrary.ble.BleRequestImpl;
import ble.BleManager;
import model.BleDevice;

import java.util.Objects;

@HandlerBinding(DescriptorRequestHandler.class)
public class DescriptorRequestHandler<T extends BleDevice> implements DescriptorCallback {

    /**
     * Throws NullPointerException if BleManager options are not set yet, so build this after
     * setup.
     */
    public DescriptorRequestHandler() {
        Objects.requireNonNull(BleManager.options());
        BleRequestImpl.getBleRequest();
    }

    @Override
    public void onDescriptorRead(Object o, BluetoothGattDescriptor descriptor) {
        // Throws ClassCastException for a non-BleDevice; the cast to T is unchecked and erased.
        T device = ((T) ((BleDevice) o));
    }

    @Override
    public void onReadRemoteRssi(Object o, int rssi) {
        T device = ((T) ((BleDevice) o));
    }

    @Override
    public void onDescriptorWrite(Object o, BluetoothGattDescriptor descriptor) {
        T device = ((T) ((BleDevice) o));
    }

    @Override
    public void onMtuChanged(Object o, int mtu) {
        T device = ((T) ((BleDevice) o));
    }
}
