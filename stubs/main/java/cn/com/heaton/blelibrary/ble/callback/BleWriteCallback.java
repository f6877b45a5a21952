// Stand-in for heaton Android-BLE's BleWriteCallback: onWriteSuccess reports a characteristic write
// that went through. The app overrides it.
package cn.com.heaton.blelibrary.ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

public class BleWriteCallback {
    public void onWriteSuccess(Object device, BluetoothGattCharacteristic characteristic) {
    }
}
