/*
 * Holds no state of its own. Each request is passed to the handler object that Rproxy.getRequest
 * returns for that handler's class, and the handler's result is returned unchanged. The raw
 * BleDevice and the callbacks go through as given and rely on unchecked generic calls, because the
 * handlers are typed for T. Scanning, connecting, writing, MTU and notification each go to a
 * separate handler.
 */
package ble.proxy;

import ble.handler.BleScanner;
import ble.handler.ConnectionHandler;
import ble.handler.MtuRequestHandler;
import ble.handler.NotifyRequestHandler;
import ble.handler.WriteRequestHandler;
import callback.ConnectCallback;
import callback.DeviceCallback;
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import cn.com.heaton.blelibrary.ble.request.Rproxy;
import model.BleDevice;

/** Hands each request to the handler registered for it. */
public class RequestProxyTarget<T extends BleDevice> implements RequestProxy {

    @Override
    public void startScan(DeviceCallback callback, long scanPeriod) {
        Rproxy.getRequest(BleScanner.class).startScan(callback, scanPeriod);
    }

    @Override
    public void stopScan() {
        Rproxy.getRequest(BleScanner.class).stopScan();
    }

    @Override
    public boolean connect(BleDevice device, ConnectCallback callback) {
        // Returns ConnectionHandler.connect's answer: false when Bluetooth is off, the limit is
        // reached, or the engine does not start the link.
        return Rproxy.getRequest(ConnectionHandler.class).connect(device, callback);
    }

    @Override
    public void disconnect(BleDevice device) {
        Rproxy.getRequest(ConnectionHandler.class).disconnect(device);
    }

    @Override
    public boolean write(BleDevice device, byte[] data, BleWriteCallback callback) {
        return Rproxy.getRequest(WriteRequestHandler.class).write(device, data, callback);
    }

    @Override
    public boolean setMtu(String address, int mtu, BleMtuCallback callback) {
        return Rproxy.getRequest(MtuRequestHandler.class).setMtu(address, mtu, callback);
    }

    @Override
    public boolean setReceiveNotify(BleDevice device, boolean enable, BleNotifyCallback callback) {
        return Rproxy.getRequest(NotifyRequestHandler.class).enableNotify(device, enable, callback);
    }
}
