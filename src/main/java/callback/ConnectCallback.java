/*
 * Only onConnectionChanged must be overridden. For a link that drops while connecting,
 * onConnectFailed follows onConnectionChanged.
 */
package callback;

import android.bluetooth.BluetoothGatt;

/** Link events for the app, on the main thread; onReady follows service discovery. */
public abstract class ConnectCallback<T> {
    public abstract void onConnectionChanged(T device);

    public void onReady(T device) {
    }

    public void onConnectFailed(T device, int errorCode) {
    }

    public void onServicesDiscovered(T device, BluetoothGatt gatt) {
    }
}
