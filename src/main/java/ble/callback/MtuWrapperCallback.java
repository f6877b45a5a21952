/*
 * A single callback reports the negotiated MTU together with its status.
 */
package ble.callback;

/** MTU results from the GATT engine: (device, mtu, status). */
public interface MtuWrapperCallback {
    void onMtuChanged(Object device, int mtu, int status);
}
