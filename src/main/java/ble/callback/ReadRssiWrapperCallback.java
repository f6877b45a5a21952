/*
 * Only success is reported: the device, as an Object, and its RSSI.
 */
package ble.callback;

/** Signal strength read by the GATT engine. */
public interface ReadRssiWrapperCallback {
    void onReadRssiSuccess(Object device, int rssi);
}
