/*
 * The device arrives as a plain Object; only a value change carries the characteristic, and only a
 * failed switch carries a status code.
 */
package ble.callback;

import android.bluetooth.BluetoothGattCharacteristic;

/**
 * Notifications from the GATT engine: a changed value, notifications switched on, switched off,
 * or the switch failed with a status.
 */
public interface NotifyWrapperCallback {
    void onChanged(Object device, BluetoothGattCharacteristic characteristic);

    void onNotifySuccess(Object device);

    void onNotifyCanceled(Object device);

    void onNotifyFailed(Object device, int status);
}
