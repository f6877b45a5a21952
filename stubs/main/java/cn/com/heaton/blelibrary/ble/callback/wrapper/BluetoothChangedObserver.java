// Stand-in for heaton Android-BLE's BluetoothChangedObserver: when Bluetooth goes off, the scan ends
// and every link is reported down. The control screen registers mBleReceiver on mContext.
package cn.com.heaton.blelibrary.ble.callback.wrapper;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ble.handler.BleScanner;
import ble.handler.ConnectionHandler;
import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.request.Rproxy;

public class BluetoothChangedObserver {
    public BleReceiver mBleReceiver;
    public final Context mContext;

    public BluetoothChangedObserver(Context context) {
        this.mContext = context;
    }

    public static class BleReceiver extends BroadcastReceiver {
        public final BluetoothChangedObserver observer;

        public BleReceiver(BluetoothChangedObserver observer) {
            this.observer = observer;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())
                    && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0) == BluetoothAdapter.STATE_OFF) {
                BleLog.d("BluetoothChangedObserver", "bluetooth off");
                Rproxy.getRequest(BleScanner.class).onStop();
                Rproxy.getRequest(ConnectionHandler.class).closeBluetooth();
            }
        }
    }
}
