package ble.callback;

/** MTU results from the GATT engine: (device, mtu, status). */
public interface MtuCallback {
    void onConnectionStateChange(Object device, int mtu, int status);
}
