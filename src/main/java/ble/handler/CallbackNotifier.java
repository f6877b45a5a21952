/*
 * Runnable that hands its device to the owner's connect callback through onReady.
 */
package ble.handler;

import callback.ConnectCallback;
import model.BleDevice;

import java.util.Objects;

public class CallbackNotifier implements Runnable {
    public final ConnectionHandler owner;
    public final BleDevice device;

    public CallbackNotifier(ConnectionHandler owner, BleDevice device) {
        this.owner = owner;
        this.device = device;
    }

    @Override
    public void run() {
        // The callback is read when the task runs, not when it is built, so whatever the owner
        // holds then is called; null skips the call.
        ConnectCallback callback = this.owner.callback;
        if (callback != null) {
            callback.onReady(this.device);
        }
        Objects.requireNonNull(owner);
    }
}
