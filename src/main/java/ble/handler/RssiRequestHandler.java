package ble.handler;

import annotation.Implementation;
import api.RssiListener;
import cn.com.heaton.blelibrary.ble.BleRequestImpl;
import model.BleDevice;

@Implementation(RssiRequestHandler.class)
public class RssiRequestHandler<T extends BleDevice> implements RssiListener {

    /**
     * Unlike the other handlers, this does not require BleManager options to be set.
     */
    public RssiRequestHandler() {
        BleRequestImpl.f();
    }

    @Override
    public void onRssiRead(Object o, int rssi) {
        final T device = ((T) ((BleDevice) o));
    }
}
