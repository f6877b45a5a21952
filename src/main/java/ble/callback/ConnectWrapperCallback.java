/*
 * Each link event is keyed by the device address string rather than by a device object, and
 * getBleDevice maps an address back to the device kept for it.
 */
package ble.callback;

import android.bluetooth.BluetoothGatt;

import model.BleDevice;

/** Link events the GATT engine hands to the connect request, by device address. */
public interface ConnectWrapperCallback {
    BleDevice getBleDevice(String address);

    /** status is the GATT status, or the engine's timeout code when the link never came up. */
    void onConnectionChanged(String address, boolean connected, int status);

    void onServicesDiscovered(String address, BluetoothGatt gatt);

    void onReady(String address);
}
