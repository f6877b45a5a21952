// Stand-in for heaton Android-BLE's callback bases that R8 merged under this name: n = BleNotifyCallback
// onChanged, s = BleMtuCallback onMtuChanged, t = BleWriteCallback onWriteSuccess. The app overrides them.
package android.support.v4.media;

import android.bluetooth.BluetoothGattCharacteristic;

import model.BleDevice;

public class a_2 {
    public void n(Object device, BluetoothGattCharacteristic characteristic) {
    }

    public void s(BleDevice device, int mtu, int status) {
    }

    public void t(Object device, BluetoothGattCharacteristic characteristic) {
    }
}
