/*
 * Receives RSSI read results through ReadRssiWrapperCallback; the constructor obtains the shared
 * BleRequestImpl.
 */
package ble.handler;

import ble.inject.HandlerBinding;
import ble.callback.ReadRssiWrapperCallback;
import cn.com.heaton.blelibrary.ble.BleRequestImpl;
import model.BleDevice;

@HandlerBinding(RssiRequestHandler.class)
public class RssiRequestHandler<T extends BleDevice> implements ReadRssiWrapperCallback {

    /**
     * Unlike the other handlers, this does not look up BleManager's options.
     */
    public RssiRequestHandler() {
        BleRequestImpl.getBleRequest();
    }

    @Override
    public void onReadRssiSuccess(Object device, int rssi) {
        // A non-BleDevice object throws ClassCastException here; null passes both casts.
        final T bleDevice = ((T) ((BleDevice) device));
    }
}
