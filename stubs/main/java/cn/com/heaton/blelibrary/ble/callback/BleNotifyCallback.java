// Stand-in for heaton Android-BLE's BleNotifyCallback: onChanged hands the app each notification of
// the notify characteristic. The app overrides it.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public class BleNotifyCallback {
    public void onChanged(Object device, BluetoothGattCharacteristic characteristic) {
    }
}
