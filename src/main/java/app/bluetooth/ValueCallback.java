package app.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;
import android.support.v4.media.a_2;
import android.util.Log;

import androidx.savedstate.d_2;
import viewmodel.ScanPresenter;

/**
 * Publishes each notification payload as comma-separated fields on the scan view model's
 * receivedData.
 */
public class ValueCallback extends a_2 {

    public final BluetoothManager manager;

    public ValueCallback(BluetoothManager manager) {
        this.manager = manager;
    }

    @Override
    public void n(Object device, BluetoothGattCharacteristic characteristic) {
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
