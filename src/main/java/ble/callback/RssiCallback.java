package ble.callback;

/** Signal strength read by the GATT engine. */
public interface RssiCallback {
    void onRssiRead(Object device, int rssi);
}
