package app.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.support.v4.media.a_2;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import androidx.savedstate.d_2;
import ble.BleController;
import callback.ConnectCallback;
import callback.DeviceCallback;
import connection.ConnectionOptions;
import device.Peripheral;
import prefs.PreferenceStore;
import scan.DeviceListViewModel;
import scan.ScanPresenter;

/**
 * Handles scanning and connecting for devices whose name contains "Bite". Every callback casts
 * controller to ScanPresenter and updates its view model, so any other listener type fails.
 */
public class BluetoothManager {

    public ConnectionOptions.ConnectionQueue commandQueue;
    public Peripheral currentDevice;
    public BluetoothListener controller;

    public BluetoothManager(Context context, BluetoothListener controller) {
        this.controller = controller;
        commandQueue = new ConnectionOptions.ConnectionQueue();
    }

    public void clearDevices() {
        BleController bleController = BleController.getInstance();
        List<Peripheral> devices = bleController.getConnectedDevices();
        if (!devices.isEmpty()) {
            // Every connected device is disconnected, so the one about to be connected is the only
            // link.
            devices.forEach(bleController.client::disconnect);
        }
    }

    public void stopScan() {
        BleController.getInstance().client.stopScan();
    }

    /**
     * Returns true whenever a current device exists, even when the write is skipped because the
     * device is not in connection state 2. Returns false only before any device has become ready.
     */
    public boolean writeCommand(byte[] command) {
        if (currentDevice == null) {
            return false;
        }
        Log.d("BluetoothManager", "write command: " + d_2.e(command));
        if (currentDevice.connectionState == 2) {
            BleController.getInstance().client.write(currentDevice, command, writeCallback);
        }

        return true;
    }

    public DeviceCallback<Peripheral> connectionListener = new DeviceCallback<Peripheral>() {

        @Override
        public void onStart() {
            Log.d("BluetoothManager", "onStart");
            ScanPresenter presenter = (ScanPresenter) controller;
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
        public void onScanResult(Peripheral device, int rssi, byte[] scanRecord) {
            ScanPresenter presenter = (ScanPresenter) controller;
            // Devices without "Bite" in the name are ignored in every mode.
            if (!TextUtils.isEmpty(device.name) && device.name.contains("Bite")) {
                Log.d("BluetoothManager", "deviceName->" + device.name);
                DeviceListViewModel viewModel = presenter.viewModel;
                int mode = viewModel.mode.getValue().intValue();
                // Mode 1 never lists devices. Only a device with the saved name is connected.
                if (mode == 1) {
                    // Only the saved device is connected in this mode
                    if (PreferenceStore.getInstance().preferences.getString("device_name", "").equals(device.name)) {
                        // Scanning stops and other links are dropped before connecting.
                        viewModel.bluetoothManager.stopScan();
                        viewModel.bluetoothManager.clearDevices();
                        viewModel.connect(device);
                    }
                } else if (mode == 0) {
                    if (PreferenceStore.getInstance().preferences.getString("device_name", "").equals(device.name)) {
                        viewModel.bluetoothManager.stopScan();
                        viewModel.bluetoothManager.clearDevices();
                        // Status 1 is set before connecting. A later disconnect of this device
                        // turns it into 3 in onConnectionChanged.
                        viewModel.updateStatus(1);
                        viewModel.connect(device);
                    } else if (!TextUtils.isEmpty(device.name) && !viewModel.deviceMap.containsKey(device.name)) {
                        // Other matching devices are listed once each
                        viewModel.deviceMap.put(device.name, device);
                        // devices keeps discovery order, and the same list instance is posted
                        // again after each addition.
                        viewModel.devices.add(device);
                        viewModel.deviceList.setValue(viewModel.devices);
                    }
                }
            }
        }
    };

    public a_2 writeCallback = new a_2() {
        @Override
        public void t(Object o, BluetoothGattCharacteristic characteristic) {
            Peripheral device = (Peripheral) o;
            Log.e("BluetoothManager", "onWriteSuccess: " + device.name);
        }
    };

    public a_2 emptyCallback = new a_2() {
    };

    public ConnectCallback<Peripheral> connectCallback = new ConnectCallback<Peripheral>() {

        @Override
        public void onConnectionChanged(Peripheral device) {
            Log.e("BluetoothManager", "onConnectionChanged: " + device.name);
            ScanPresenter presenter = (ScanPresenter) controller;
            Log.d("BluetoothManager", device.name + "status-->" + String.valueOf(presenter.viewModel.status.getValue()));
            // Only a disconnect of the current device changes status: 1 becomes 3 and 2 becomes 4.
            // Other statuses and other devices are ignored. Devices are matched by name, so two
            // devices with the same name count as one.
            if (!device.isConnected()) {
                Peripheral current = presenter.viewModel.bluetoothManager.currentDevice;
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
        public void onReady(Peripheral device) {
            // A nameless device never becomes currentDevice, so writeCommand keeps writing to the
            // previous one.
            if (!TextUtils.isEmpty(device.name)) {
                currentDevice = device;
                Log.d("BluetoothManager", "changecurrentDevice" + currentDevice.name);
            }
            Log.e("BluetoothManager", "onReady: " + device.name);
            ScanPresenter presenter = (ScanPresenter) controller;
            if (!TextUtils.isEmpty(device.name) && device.name.contains("Bite")) {
                BluetoothManager bluetoothManager = presenter.viewModel.bluetoothManager;
                // Request a larger MTU; notifications are enabled in its callback
                BleController.getInstance().client.setMtu(device.address, 50, new MtuCallback(bluetoothManager));
            }
        }

        @Override
        public void onConnectFailed(Peripheral device, int errorCode) {
            Log.e("BluetoothManager", "onConnectFailed: " + device.name);
            ScanPresenter presenter = (ScanPresenter) controller;
            int mode = presenter.viewModel.mode.getValue().intValue();
            // In mode 1, each failed connect to the saved device starts another attempt at once.
            // Mode 0 passes the failure to handleConnectFailed.
            if (mode == 1) {
                if (PreferenceStore.getInstance().preferences.getString("device_name", "").equals(device.name)) {
                    presenter.viewModel.bluetoothManager.stopScan();
                    presenter.viewModel.bluetoothManager.clearDevices();
                    presenter.viewModel.connect(device);
                }
            } else if (mode == 0) {
                presenter.viewModel.handleConnectFailed();
            }
        }

        @Override
        public void onServicesDiscovered(Peripheral device, BluetoothGatt gatt) {
            Log.e("BluetoothManager", "onServicesDiscovered: " + device.name);
        }
    };

}
