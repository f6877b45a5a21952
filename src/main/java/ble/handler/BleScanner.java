package ble.handler;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;

import annotation.Implementation;
import api.ScanListener;
import callback.DeviceCallback;
import core.BleManager;
import core.BleOptions;
import core.DeviceFactory;
import core.HandlerProvider;
import model.BleDevice;
import scan.DefaultScanner;
import scan.Scanner;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

@Implementation(BleScanner.class)
public class BleScanner<T extends BleDevice> implements ScanListener {
    public final BluetoothAdapter bluetoothAdapter;
    public DeviceCallback<T> listener;
    public final Map<String, T> devicesByAddress;
    public final Handler mainHandler;
    public boolean scanning;

    public BleScanner() {
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        this.devicesByAddress = new HashMap<>();
        this.mainHandler = HandlerProvider.get();
        Objects.requireNonNull(BleManager.getOptions());
    }

    /**
     * Reports not ready only when the adapter is off and a listener is set; with no listener it
     * returns true even with Bluetooth off.
     */
    public final boolean isReady() {
        boolean isReady = true;
        if (!this.bluetoothAdapter.isEnabled() && this.listener != null) {
            Objects.requireNonNull(this.listener);
            isReady = false;
        }
        return isReady;
    }

    /**
     * Keeps one device object per address; later sightings reuse it and are reported again only
     * when ignoreRepeat is false.
     */
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (device == null) {
            return;
        }
        String address = device.getAddress();
        T bleDevice = this.devicesByAddress.get(address);

        if (bleDevice == null) {// 新设备
            BleOptions config = BleManager.getOptions();
            // Built lazily and kept in the shared options, so later scans reuse the same factory.
            if (config.deviceFactory == null) {
                config.deviceFactory = new DeviceFactory(config);
            }
            bleDevice = (T) config.deviceFactory.create(address, device.getName());

            bleDevice.type = device.getType();

            if (this.listener != null) {
                this.listener.onDeviceFound(bleDevice, rssi, scanRecord);
            }
            // Cached after the listener call, so the listener sees the device before it is stored.
            this.devicesByAddress.put(device.getAddress(), bleDevice);
        } else if (!BleManager.getOptions().ignoreRepeat) {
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

        // Drops pending callbacks posted with this token, so a timed stop cannot run after this
        // one.
        this.mainHandler.removeCallbacksAndMessages("stop_token");

        Scanner controller = Scanner.instance;
        if (controller == null) {
            controller = new DefaultScanner();
            Scanner.instance = controller;
        }
        controller.stop();
    }
}
