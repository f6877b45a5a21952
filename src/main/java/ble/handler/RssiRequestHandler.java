package ble.handler;

import ble.inject.HandlerBinding;
import ble.callback.RssiCallback;
import cn.com.heaton.blelibrary.ble.BleRequestImpl;
import model.BleDevice;

@HandlerBinding(RssiRequestHandler.class)
public class RssiRequestHandler<T extends BleDevice> implements RssiCallback {

    /**
     * Unlike the other handlers, this does not require BleManager options to be set.
     */
    public RssiRequestHandler() {
        BleRequestImpl.getBleRequest();
    }

    @Override
    public void onRssiRead(Object o, int rssi) {
        final T device = ((T) ((BleDevice) o));
    }
}
