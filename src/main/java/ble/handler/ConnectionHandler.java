/*
 * connect registers the device in devices under its address, marks it as connecting (state 1) and
 * asks the request engine for a link. The engine then reports back by address through the
 * ConnectWrapperCallback methods. onConnectionChanged sets state 2 or 0, keeps connectedDevices in
 * step and tells the single app ConnectCallback, which every connect call replaces. Service
 * discovery is passed straight on, and readiness is posted to the main thread.
 */
package ble.handler;

import android.bluetooth.BluetoothGatt;
import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ble.BleManager;
import ble.callback.ConnectWrapperCallback;
import ble.inject.HandlerBinding;
import callback.ConnectCallback;
import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.BleRequestImpl;
import core.HandlerProvider;
import model.BleDevice;

/**
 * The connect request: keeps one device object per address, tracks which are connected and tells
 * the app's ConnectCallback about each link change.
 */
@HandlerBinding(ConnectionHandler.class)
public class ConnectionHandler<T extends BleDevice> implements ConnectWrapperCallback {
    /**
     * Null after cancelConnectCallback; the event methods check it before use.
     */
    public ConnectCallback<T> callback;
    /**
     * Entries are added on connect and never removed in this class, so getBleDevice still finds a
     * device after it disconnects.
     */
    public final Map<String, T> devices = new HashMap<>();
    public final List<T> connectedDevices = new ArrayList<>();
    public final Handler mainHandler = HandlerProvider.get();

    /**
     * Starts a link unless Bluetooth is off or the connection limit is reached by other devices.
     */
    public boolean connect(T device, ConnectCallback<T> callback) {
        this.callback = callback;
        // A device that is already connected may connect again even at the limit. For example,
        // with maxConnections 2 and two other devices connected, a third device is refused and
        // false is returned.
        if (!BleManager.getInstance().isBleEnable()
                || (!connectedDevices.contains(device) && connectedDevices.size() >= BleManager.options().maxConnections)) {
            BleLog.e("ConnectionHandler", "connect refused: " + device.address);
            return false;
        }
        devices.put(device.address, device);
        device.connectionState = 1;
        if (!BleRequestImpl.getBleRequest().connect(device.address)) {
            device.connectionState = 0;
            return false;
        }
        return true;
    }

    public void disconnect(T device) {
        BleRequestImpl.getBleRequest().disconnect(device.address);
    }

    @Override
    public T getBleDevice(String address) {
        return devices.get(address);
    }

    public List<T> getConnectedDevices() {
        return new ArrayList<>(connectedDevices);
    }

    public void cancelConnectCallback() {
        callback = null;
    }

    /** Bluetooth went off: every link is down. */
    public void closeBluetooth() {
        // Iterates over a copy, because onConnectionChanged removes each device from
        // connectedDevices during the loop.
        for (T device : getConnectedDevices()) {
            onConnectionChanged(device.address, false, 0);
        }
    }

    /** A link that drops while still connecting is also reported as a failed connect. */
    @Override
    public void onConnectionChanged(String address, boolean connected, int status) {
        T device = devices.get(address);
        if (device == null) {
            return;
        }
        // Read before the next line overwrites the state. For example, state 1 with connected
        // false gives failed true, which adds an onConnectFailed call.
        boolean failed = !connected && device.connectionState == 1;
        device.connectionState = connected ? 2 : 0;
        // Removing first keeps the list free of duplicates when a connected report is repeated.
        connectedDevices.remove(device);
        if (connected) {
            connectedDevices.add(device);
        }
        if (callback != null) {
            callback.onConnectionChanged(device);
        }
        if (failed && callback != null) {
            callback.onConnectFailed(device, status);
        }
    }

    @Override
    public void onServicesDiscovered(String address, BluetoothGatt gatt) {
        T device = devices.get(address);
        if (device != null && callback != null) {
            callback.onServicesDiscovered(device, gatt);
        }
    }

    @Override
    public void onReady(String address) {
        T device = devices.get(address);
        if (device != null) {
            mainHandler.post(new CallbackNotifier(this, device));
        }
    }
}
