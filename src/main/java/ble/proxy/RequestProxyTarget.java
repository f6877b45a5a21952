package ble.proxy;

import androidx.savedstate.d_2;
import ble.handler.BleScanner;
import ble.handler.CharacteristicReadHandler;
import ble.handler.CharacteristicRequestHandler;
import ble.handler.ConnectionHandler;
import ble.handler.MtuRequestHandler;
import callback.ConnectCallback;
import callback.DeviceCallback;
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import model.BleDevice;

/** Hands each request to the handler registered for it. */
public class RequestProxyTarget<T extends BleDevice> implements RequestProxy {

    @Override
    public void startScan(DeviceCallback callback, long scanPeriod) {
        d_2.C(BleScanner.class).startScan(callback, scanPeriod);
    }

    @Override
    public void stopScan() {
        d_2.C(BleScanner.class).stopScan();
    }

    @Override
    public boolean connect(BleDevice device, ConnectCallback callback) {
        return d_2.C(ConnectionHandler.class).connect(device, callback);
    }

    @Override
    public void disconnect(BleDevice device) {
        d_2.C(ConnectionHandler.class).disconnect(device);
    }

    @Override
    public boolean write(BleDevice device, byte[] data, BleWriteCallback callback) {
        return d_2.C(CharacteristicReadHandler.class).write(device, data, callback);
    }

    @Override
    public boolean setMtu(String address, int mtu, BleMtuCallback callback) {
        return d_2.C(MtuRequestHandler.class).setMtu(address, mtu, callback);
    }

    @Override
    public boolean setReceiveNotify(BleDevice device, boolean enable, BleNotifyCallback callback) {
        return d_2.C(CharacteristicRequestHandler.class).enableNotify(device, enable, callback);
    }
}
