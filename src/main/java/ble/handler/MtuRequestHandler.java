package ble.handler;

import annotation.Implementation;
import api.ConnectionStateListener;
import cn.com.heaton.blelibrary.ble.BleRequestImpl;
import core.BleManager;
import model.BleDevice;

import java.util.Objects;

@Implementation(MtuRequestHandler.class)
public class MtuRequestHandler<T extends BleDevice> implements ConnectionStateListener {
    public final BleRequestImpl<T> request;
    public android.support.v4.media.a_2 callback;

    /**
     * Construction throws NullPointerException when BleManager options are not set yet.
     */
    public MtuRequestHandler() {
        Objects.requireNonNull(BleManager.getOptions());
        this.request = BleRequestImpl.f();
    }

    @Override
    public void onConnectionStateChange(Object o, int status, int newState) {
        final T device = ((T) ((BleDevice) o));
        // With no callback set, state changes are dropped, not queued.
        if (callback != null) {
            callback.s(device, status, newState);
        }
    }
}
