/*
 * Only onDeviceFound is abstract; start, stop and failure have empty defaults for subclasses to
 * override.
 */
package callback;

/** Scan events for the app; results arrive on the main thread. */
public abstract class DeviceCallback<T> {
    public void onStart() {
    }

    public void onStop() {
    }

    public abstract void onDeviceFound(T device, int rssi, byte[] scanRecord);

    public void onScanFailed(int errorCode) {
    }
}
