package ble.proxy;

import android.support.v4.media.a_2;

import callback.ConnectCallback;
import callback.DeviceCallback;
import model.BleDevice;

/** The BLE requests the app makes, served through a dynamic proxy by RequestProxyTarget. */
public interface RequestProxy {
    void startScan(DeviceCallback callback, long scanPeriod);

    void stopScan();

    boolean connect(BleDevice device, ConnectCallback callback);

    void disconnect(BleDevice device);

    boolean write(BleDevice device, byte[] data, a_2 callback);

    boolean setMtu(String address, int mtu, a_2 callback);

    boolean setReceiveNotify(BleDevice device, boolean enable, a_2 callback);
}
