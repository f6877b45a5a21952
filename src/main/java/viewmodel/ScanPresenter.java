/*
 * Keeps the DeviceListViewModel it is built with in a public final field, so listener callbacks
 * can reach it.
 */
package viewmodel;

import app.bluetooth.BluetoothListener;

/** Passes BluetoothManager's scan and link events to the control screen's view model. */
public class ScanPresenter implements BluetoothListener {
    public final DeviceListViewModel viewModel;

    public ScanPresenter(DeviceListViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
