package ble.handler;

import callback.ConnectCallback;
import model.BleDevice;

import java.util.Objects;

public class CallbackNotifier implements Runnable {
    public final ConnectionHandler owner;
    public final BleDevice result;

    public CallbackNotifier(ConnectionHandler owner, BleDevice result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        // Reads the owner's callback when run, not when posted; a null callback skips delivery.
        ConnectCallback callback = this.owner.callback;
        if (callback != null) {
            callback.onReady(this.result);
        }
        Objects.requireNonNull(owner);
    }
}
