/*
 * Second step of the setup chain: once an MTU change is reported, it subscribes to the device's
 * notifications with a ValueCallback bound to the same manager.
 */
package app.bluetooth;

import android.util.Log;

import ble.BleManager;
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback;
import model.BleDevice;

public class MtuCallback extends BleMtuCallback {

    public final BluetoothManager manager;

    public MtuCallback(BluetoothManager manager) {
        this.manager = manager;
    }

    @Override
    public void onMtuChanged(BleDevice bleDevice, int mtu, int status) {
        // Once the MTU is set, start listening for notifications from the device
        BleManager.getInstance().requestProxy.setReceiveNotify(bleDevice, true, new ValueCallback(manager));
        // Notifications are requested whatever status is reported; mtu reaches only the log.
        Log.d("BluetoothManager", "onMtuChanged->" + mtu);
    }
}
