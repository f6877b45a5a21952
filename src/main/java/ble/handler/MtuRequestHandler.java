package ble.handler;

import ble.inject.HandlerBinding;
import ble.callback.MtuWrapperCallback;
import cn.com.heaton.blelibrary.ble.BleRequestImpl;
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback;
import ble.BleManager;
import model.BleDevice;

import java.util.Objects;

@HandlerBinding(MtuRequestHandler.class)
public class MtuRequestHandler<T extends BleDevice> implements MtuWrapperCallback {
    public final BleRequestImpl<T> request;
    public BleMtuCallback callback;

    /**
     * BleManager.options() makes the shared options when none are set yet, so the null check
     * never throws.
     */
    public MtuRequestHandler() {
        Objects.requireNonNull(BleManager.options());
        this.request = BleRequestImpl.getBleRequest();
    }

    public boolean setMtu(String address, int mtu, BleMtuCallback callback) {
        this.callback = callback;
        return request.setMtu(address, mtu);
    }

    @Override
    public void onMtuChanged(Object device, int mtu, int status) {
        final T bleDevice = ((T) ((BleDevice) device));
        // With no callback set, MTU changes are dropped, not queued.
        if (callback != null) {
            callback.onMtuChanged(bleDevice, mtu, status);
        }
    }
}
