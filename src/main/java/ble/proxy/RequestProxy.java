/*
 * Each call carries its own result callback, so outcomes come back later through the object passed
 * in. A boolean return only says whether a request was started; for example, connect returns false
 * when Bluetooth is off or the connection limit is reached.
 */
package ble.proxy;

import callback.ConnectCallback;
import callback.DeviceCallback;
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import model.BleDevice;

/** The BLE requests the app makes, served through a dynamic proxy by RequestProxyTarget. */
public interface RequestProxy {
    void startScan(DeviceCallback callback, long scanPeriod);

    void stopScan();

    boolean connect(BleDevice device, ConnectCallback callback);

    void disconnect(BleDevice device);

    boolean write(BleDevice device, byte[] data, BleWriteCallback callback);

    boolean setMtu(String address, int mtu, BleMtuCallback callback);

    boolean setReceiveNotify(BleDevice device, boolean enable, BleNotifyCallback callback);
}
