/*
 * Drives BLE scanning, connecting and command writes for devices whose name contains "Bite", and
 * reports everything into a ScanPresenter's view model. Scan results arrive in scanCallback, which
 * either lists devices or connects to the one named in the saved device_name preference, depending
 * on the view model's mode. connectCallback records the ready device as currentDevice and starts a
 * chain: MTU request, then MtuCallback, then notifications, then ValueCallback. write sends bytes
 * to currentDevice through the shared BleManager singleton.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import ble.BleManager;
import callback.ConnectCallback;
import callback.DeviceCallback;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import connection.ConnectionOptions;
import model.BleDevice;
import prefs.PreferenceStore;
import util.ByteUtils;
import viewmodel.DeviceListViewModel;
import viewmodel.ScanPresenter;

public class BluetoothManager {

    public ConnectionOptions.ConnectionQueue commandQueue;
    /**
     * Set only in connectCallback.onReady, and only for a device with a non-empty name; write
     * refuses to send while this is null.
     */
    public BleDevice currentDevice;
    /**
     * Every callback casts this to ScanPresenter, so any other BluetoothListener fails with
     * ClassCastException at the first callback.
     */
    public BluetoothListener controller;

    public BluetoothManager(Context context, BluetoothListener controller) {
        this.controller = controller;
        commandQueue = new ConnectionOptions.ConnectionQueue();
    }

    /**
     * The scan and connect-failure paths call this before connecting, so earlier links are told to
     * close before the new connection starts.
     */
    public void disconnectAll() {
        BleManager bleManager = BleManager.getInstance();
        List<BleDevice> devices = bleManager.getConnectedDevices();
        if (!devices.isEmpty()) {
            devices.forEach(bleManager.requestProxy::disconnect);
        }
    }

    /** The link is up: from now on a scan only reconnects to the saved device (mode 1). */
    public void onConnected() {
        ((ScanPresenter) controller).viewModel.mode.setValue(1);
    }

    /** The link was lost: look for the saved device again at once. */
    public void onDisconnected() {
        // The current scan is stopped before the view model starts a new one.
        stopScan();
        ((ScanPresenter) controller).viewModel.startScan();
    }

    public void stopScan() {
        BleManager.getInstance().requestProxy.stopScan();
    }

    /**
     * Returns false only while no device is ready. Otherwise it returns true even when the write
     * is skipped because connectionState is not 2, so true does not mean the bytes went out;
     * success shows only in writeCallback's log.
     */
    public boolean write(byte[] command) {
        if (currentDevice == null) {
            return false;
        }
        Log.d("BluetoothManager", "write command: " + ByteUtils.toHexStringWithSpaces(command));
        if (currentDevice.connectionState == 2) {
            BleManager.getInstance().requestProxy.write(currentDevice, command, writeCallback);
        }

        return true;
    }

    public DeviceCallback<BleDevice> scanCallback = new DeviceCallback<BleDevice>() {

        @Override
        public void onStart() {
            Log.d("BluetoothManager", "onStart");
            ScanPresenter presenter = (ScanPresenter) controller;
            // Fresh collections on each start, so the list and its name index hold only devices
            // found in this scan.
            presenter.viewModel.deviceMap = new LinkedHashMap<>();
            presenter.viewModel.devices = new LinkedList<>();
            presenter.viewModel.scanning.setValue(Boolean.TRUE);
        }

        @Override
        public void onStop() {
            Log.d("BluetoothManager", "onStop");
            ((ScanPresenter) controller).viewModel.scanning.setValue(Boolean.FALSE);
        }

        @Override
        public void onDeviceFound(BleDevice device, int rssi, byte[] scanRecord) {
            ScanPresenter presenter = (ScanPresenter) controller;
            // Only names containing the case-sensitive text Bite pass; nameless devices are
            // dropped here.
            if (!TextUtils.isEmpty(device.name) && device.name.contains("Bite")) {
                Log.d("BluetoothManager", "deviceName->" + device.name);
                DeviceListViewModel viewModel = presenter.viewModel;
                // mode must already hold a value or intValue throws; modes other than 0 and 1
                // ignore the device.
                int mode = viewModel.mode.getValue().intValue();
                if (mode == 1) {
                    // Only the saved device is connected in this mode
                    if (PreferenceStore.getInstance().preferences.getString("device_name", "").equals(device.name)) {
                        // The same three steps run in onConnectFailed to retry the saved device in
                        // mode 1.
                        viewModel.bluetoothManager.stopScan();
                        viewModel.bluetoothManager.disconnectAll();
                        viewModel.connect(device);
                    }
                } else if (mode == 0) {
                    if (PreferenceStore.getInstance().preferences.getString("device_name", "").equals(device.name)) {
                        viewModel.bluetoothManager.stopScan();
                        viewModel.bluetoothManager.disconnectAll();
                        // Unlike mode 1, mode 0 also sets status 1 before connecting.
                        viewModel.updateStatus(1);
                        viewModel.connect(device);
                    } else if (!TextUtils.isEmpty(device.name) && !viewModel.deviceMap.containsKey(device.name)) {
                        // Other matching devices are listed once each
                        viewModel.deviceMap.put(device.name, device);
                        viewModel.devices.add(device);
                        // The same list instance is posted each time, with its contents grown.
                        viewModel.deviceList.setValue(viewModel.devices);
                    }
                }
            }
        }
    };

    public BleWriteCallback writeCallback = new BleWriteCallback() {
        @Override
        public void onWriteSuccess(Object bleDevice, BluetoothGattCharacteristic characteristic) {
            BleDevice device = (BleDevice) bleDevice;
            Log.e("BluetoothManager", "onWriteSuccess: " + device.name);
        }
    };

    public BleNotifyCallback notifyCallback = new BleNotifyCallback() {
    };

    public ConnectCallback<BleDevice> connectCallback = new ConnectCallback<BleDevice>() {

        @Override
        public void onConnectionChanged(BleDevice device) {
            Log.e("BluetoothManager", "onConnectionChanged: " + device.name);
            ScanPresenter presenter = (ScanPresenter) controller;
            Log.d("BluetoothManager", device.name + "status-->" + String.valueOf(presenter.viewModel.status.getValue()));
            // Only a drop of the device whose name matches currentDevice changes status. For
            // example, status 1 becomes 3 and status 2 becomes 4; any other status stays as it is.
            if (!device.isConnected()) {
                BleDevice current = presenter.viewModel.bluetoothManager.currentDevice;
                if (current != null && current.name.equals(device.name)) {
                    if (1 == presenter.viewModel.status.getValue().intValue()) {
                        presenter.viewModel.updateStatus(3);
                    } else if (2 == presenter.viewModel.status.getValue().intValue()) {
                        presenter.viewModel.updateStatus(4);
                    }
                }
            }
        }

        @Override
        public void onReady(BleDevice device) {
            // A nameless device never becomes currentDevice, so write keeps writing to the
            // previous one.
            if (!TextUtils.isEmpty(device.name)) {
                currentDevice = device;
                Log.d("BluetoothManager", "changecurrentDevice" + currentDevice.name);
            }
            Log.e("BluetoothManager", "onReady: " + device.name);
            ScanPresenter presenter = (ScanPresenter) controller;
            if (!TextUtils.isEmpty(device.name) && device.name.contains("Bite")) {
                // The MTU is requested by address with a MtuCallback bound to the presenter's
                // manager; its ValueCallback later publishes each received value.
                BluetoothManager bluetoothManager = presenter.viewModel.bluetoothManager;
                // Request a larger MTU; notifications are enabled in its callback
                BleManager.getInstance().requestProxy.setMtu(device.address, 50, new MtuCallback(bluetoothManager));
            }
        }

        @Override
        public void onConnectFailed(BleDevice device, int errorCode) {
            Log.e("BluetoothManager", "onConnectFailed: " + device.name);
            ScanPresenter presenter = (ScanPresenter) controller;
            int mode = presenter.viewModel.mode.getValue().intValue();
            // In mode 1 a failed connect to the saved device is retried at once, and a failure for
            // any other device is dropped. In mode 0 the view model handles it.
            if (mode == 1) {
                if (PreferenceStore.getInstance().preferences.getString("device_name", "").equals(device.name)) {
                    presenter.viewModel.bluetoothManager.stopScan();
                    presenter.viewModel.bluetoothManager.disconnectAll();
                    presenter.viewModel.connect(device);
                }
            } else if (mode == 0) {
                presenter.viewModel.handleConnectFailed();
            }
        }

        @Override
        public void onServicesDiscovered(BleDevice device, BluetoothGatt gatt) {
            Log.e("BluetoothManager", "onServicesDiscovered: " + device.name);
        }
    };

}
