package app.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import androidx.savedstate.d_2;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import viewmodel.ScanPresenter;

/**
 * Publishes each notification payload as comma-separated fields on the scan view model's
 * receivedData.
 */
public class ValueCallback extends BleNotifyCallback {

    public final BluetoothManager manager;

    public ValueCallback(BluetoothManager manager) {
        this.manager = manager;
    }

    @Override
    public void onChanged(Object device, BluetoothGattCharacteristic characteristic) {
        // Assumes the manager's controller is a ScanPresenter; any other listener fails with
        // ClassCastException.
        ScanPresenter presenter = (ScanPresenter) manager.controller;
        Log.d("BluetoothManager", "value->" + d_2.f(characteristic.getValue()));
        // The device sends comma separated values
        String[] values = d_2.f(characteristic.getValue()).split(",");
        // A zero-length payload publishes nothing, so observers keep the previous fields.
        if (characteristic.getValue() != null && characteristic.getValue().length != 0) {
            presenter.viewModel.receivedData.setValue(values);
        }
    }

}
