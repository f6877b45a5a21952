// Stand-in for heaton Android-BLE's BleMtuCallback: onMtuChanged reports the MTU a link settled on.
// The app overrides it.
package cn.com.heaton.blelibrary.ble.callback;

import model.BleDevice;

public class BleMtuCallback {
    public void onMtuChanged(BleDevice device, int mtu, int status) {
    }
}
