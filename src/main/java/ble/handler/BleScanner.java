/*
 * Runs a timed BLE scan and reports one device object per address to a DeviceCallback. startScan
 * arms a delayed ScanStopTask and starts the shared Scanner.instance with this object as its
 * listener. The scanner's onStart, onLeScan, onStop and onScanFailed calls then drive the scanning
 * flag, the address map and the callback.
 */
package ble.handler;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import ble.inject.HandlerBinding;
import api.ScanListener;
import callback.DeviceCallback;
import ble.BleManager;
import ble.BleOptions;
import core.DeviceFactory;
import core.HandlerProvider;
import model.BleDevice;
import scan.DefaultScanner;
import scan.Scanner;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

@HandlerBinding(BleScanner.class)
public class BleScanner<T extends BleDevice> implements ScanListener {
    public final BluetoothAdapter bluetoothAdapter;
    public DeviceCallback<T> listener;
    /**
     * One object per address, reused for repeat sightings until onStop clears the map.
     */
    public final Map<String, T> devicesByAddress;
    public final Handler mainHandler;
    /**
     * Set true only by onStart, so between startScan and that callback, stopScan returns early.
     */
    public boolean scanning;

    public BleScanner() {
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        this.devicesByAddress = new HashMap<>();
        this.mainHandler = HandlerProvider.get();
        Objects.requireNonNull(BleManager.options());
    }

    public final boolean isReady() {
        boolean isReady = true;
        // Only a disabled adapter with a listener attached counts as not ready; with no listener
        // the result is true whatever the adapter state.
        if (!this.bluetoothAdapter.isEnabled() && this.listener != null) {
            Objects.requireNonNull(this.listener);
            isReady = false;
        }
        return isReady;
    }

    /**
     * Starts a scan that stops by itself after scanPeriod ms; one that is running is stopped first,
     * so the devices it has seen are reported again.
     */
    public void startScan(DeviceCallback<T> callback, long scanPeriod) {
        if (this.scanning) {
            this.stopScan();
        }
        this.listener = callback;
        if (!this.isReady()) {
            return;
        }
        // The stop task is posted under the token that onStop, onScanFailed and stopScan remove,
        // so ending the scan by any of these routes cancels it.
        HandlerProvider.postDelayed(this.mainHandler, new ScanStopTask(this), "stop_token", scanPeriod);
        if (Scanner.instance == null) {
            Scanner.instance = new DefaultScanner();
        }
        Scanner.instance.start(this);
    }

    @Override
    public void onStart() {
        this.scanning = true;
        if (this.listener != null) {
            this.listener.onStart();
        }
    }

    /** The scan ended: the listener hears it once and is dropped, with the devices seen. */
    @Override
    public void onStop() {
        this.scanning = false;
        this.mainHandler.removeCallbacksAndMessages("stop_token");
        // The listener is cleared before it is called, so a startScan made from inside its onStop
        // keeps the new callback.
        DeviceCallback<T> stopped = this.listener;
        this.listener = null;
        this.devicesByAddress.clear();
        if (stopped != null) {
            stopped.onStop();
        }
    }

    @Override
    public void onScanFailed(int errorCode) {
        // Unlike onStop, a failure keeps the listener and the device map, so addresses seen before
        // it still count as repeats in the next scan.
        this.scanning = false;
        this.mainHandler.removeCallbacksAndMessages("stop_token");
        if (this.listener != null) {
            this.listener.onScanFailed(errorCode);
        }
    }

    public void cancelScanCallback() {
        this.listener = null;
    }

    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (device == null) {
            return;
        }
        String address = device.getAddress();
        T bleDevice = this.devicesByAddress.get(address);

        if (bleDevice == null) {// 新设备
            BleOptions config = BleManager.options();
            // The factory is created once and stored in the shared options, so later scans reuse
            // it.
            if (config.deviceFactory == null) {
                config.deviceFactory = new DeviceFactory(config);
            }
            bleDevice = (T) config.deviceFactory.create(address, device.getName());

            bleDevice.type = device.getType();

            if (this.listener != null) {
                this.listener.onDeviceFound(bleDevice, rssi, scanRecord);
            }
            this.devicesByAddress.put(device.getAddress(), bleDevice);
        } else if (!BleManager.options().ignoreRepeat) {
            if (this.listener != null) {
                this.listener.onDeviceFound(bleDevice, rssi, scanRecord);
            }
        }
    }

    public void stopScan() {
        if (!this.isReady()) {
            return;
        }
        if (!this.scanning) {
            return;
        }

        this.mainHandler.removeCallbacksAndMessages("stop_token");

        Scanner controller = Scanner.instance;
        if (controller == null) {
            controller = new DefaultScanner();
            Scanner.instance = controller;
        }
        controller.stop();
    }
}
