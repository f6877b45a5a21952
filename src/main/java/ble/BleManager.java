/*
 * Process-wide singleton and settings store for the BLE code. getInstance and options create their
 * objects on first call. The public fields are filled and cleared from outside, not here.
 * Cancelling callbacks and reading connected devices go through Rproxy.getRequest, which returns a
 * BleScanner or a ConnectionHandler request object.
 */
package ble;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import java.util.List;

import ble.handler.BleScanner;
import ble.handler.ConnectionHandler;
import ble.proxy.RequestProxy;
import callback.ConnectCallback;
import callback.DeviceCallback;
import cn.com.heaton.blelibrary.ble.BleRequestImpl;
import cn.com.heaton.blelibrary.ble.callback.wrapper.BluetoothChangedObserver;
import cn.com.heaton.blelibrary.ble.request.Rproxy;
import model.BleDevice;

/**
 * The BLE library's entry point. The control screen fills it in when it starts (context, adapter,
 * requestProxy, requestImpl, changedObserver) and empties it when it ends.
 */
public class BleManager {
    public static BleOptions globalOptions;
    private static BleManager instance;
    public Context context;
    public BluetoothAdapter bluetoothAdapter;
    public RequestProxy requestProxy;
    public BleRequestImpl requestImpl;
    public BluetoothChangedObserver changedObserver;
    /**
     * A plain object for synchronized blocks around connection state. Nothing in this class locks
     * it.
     */
    public final Object connectedLock = new Object();

    public static BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public static BleOptions options() {
        if (globalOptions == null) {
            globalOptions = new BleOptions();
        }
        return globalOptions;
    }

    public boolean isBleEnable() {
        // Reads the default adapter on each call instead of the stored bluetoothAdapter field. A
        // device without Bluetooth gives null, and so false.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Stops scan or link events from reaching the given app callback. */
    public void cancelCallback(Object callback) {
        // A callback of any other type, including null, is ignored.
        if (callback instanceof DeviceCallback) {
            Rproxy.getRequest(BleScanner.class).cancelScanCallback();
        } else if (callback instanceof ConnectCallback) {
            Rproxy.getRequest(ConnectionHandler.class).cancelConnectCallback();
        }
    }

    public List<BleDevice> getConnectedDevices() {
        // Delegates to the connection handler and returns its list.
        return Rproxy.getRequest(ConnectionHandler.class).getConnectedDevices();
    }
}
