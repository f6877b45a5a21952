/*
 * Turns system Bluetooth broadcasts into BluetoothEvent posts on the default EventBus. The adapter
 * switching off posts code 1 and switching on posts 2. An ACL link connecting posts 3 and one
 * disconnecting posts 4.
 */
package app.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import event.BluetoothEvent;

public class BluetoothStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        // An intent without an action throws NullPointerException here.
        switch (Objects.requireNonNull(action)) {
            case BluetoothAdapter.ACTION_STATE_CHANGED: {
                // A missing extra reads as 0. That value, and the turning-on and turning-off
                // states, post nothing.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        EventBus.getDefault().post(new BluetoothEvent(1)); break;
                    case BluetoothAdapter.STATE_ON:
                        EventBus.getDefault().post(new BluetoothEvent(2)); break;
                }
                break;
            }
            case BluetoothDevice.ACTION_ACL_CONNECTED: {// 配对设备连接上手机了
                EventBus.getDefault().post(new BluetoothEvent(3)); break;
            }

            case BluetoothDevice.ACTION_ACL_DISCONNECTED: {// 配对设备和手机断开连接了
                EventBus.getDefault().post(new BluetoothEvent(4)); break;
            }
        }
    }
}
