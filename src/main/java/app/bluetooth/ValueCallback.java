/*
 * Last step of the setup chain: each notified characteristic value is formatted as comma-separated
 * hex, split, and published through the presenter's receivedData.
 */
package app.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import util.ByteUtils;
import viewmodel.ScanPresenter;

public class ValueCallback extends BleNotifyCallback {

    public final BluetoothManager manager;

    public ValueCallback(BluetoothManager manager) {
        this.manager = manager;
    }

    @Override
    public void onChanged(Object device, BluetoothGattCharacteristic characteristic) {
        ScanPresenter presenter = (ScanPresenter) manager.controller;
        Log.d("BluetoothManager", "value->" + ByteUtils.toHexStringWithCommas(characteristic.getValue()));
        // The device sends comma separated values
        String[] values = ByteUtils.toHexStringWithCommas(characteristic.getValue()).split(",");
        // Only a non-empty value is published; after a null or zero-length value, receivedData
        // keeps its previous contents.
        if (characteristic.getValue() != null && characteristic.getValue().length != 0) {
            presenter.viewModel.receivedData.setValue(values);
        }
    }

}
