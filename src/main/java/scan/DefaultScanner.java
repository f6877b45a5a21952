/*
 * Wraps the platform LE scanner. start stores the listener, reports onStart and begins a
 * low-latency scan, limited by BleManager's scan filter when one is set. Each result is forwarded
 * with its device, RSSI and raw advertisement bytes, and a failure is forwarded with the platform
 * error code. stop ends the scan with the same callback object, then clears the listener before
 * calling its onStop, so results that arrive after stop are dropped.
 */
package scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import java.util.Collections;
import java.util.List;

import api.ScanListener;
import ble.BleManager;

/** Scans with BluetoothLeScanner at low latency, through the options' scan filter. */
public class DefaultScanner extends Scanner {
    public ScanListener listener;

    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            ScanRecord record = result.getScanRecord();
            if (listener != null) {
                // A result that has no scan record is passed on with null bytes.
                listener.onLeScan(result.getDevice(), result.getRssi(), record == null ? null : record.getBytes());
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            if (listener != null) {
                listener.onScanFailed(errorCode);
            }
        }
    };

    @Override
    public void start(ScanListener listener) {
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        // The scanner is null while Bluetooth is off. The listener then gets an internal error and
        // no onStart, and the stored listener is left unchanged.
        if (scanner == null) {
            listener.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
            return;
        }
        this.listener = listener;
        listener.onStart();
        ScanFilter filter = BleManager.options().scanFilter;
        // A null filter list makes the platform report every device.
        List<ScanFilter> filters = filter == null ? null : Collections.singletonList(filter);
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        scanner.startScan(filters, settings, scanCallback);
    }

    @Override
    public void stop() {
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (scanner != null) {
            // stopScan must receive the same ScanCallback instance that startScan received, which
            // is why the callback is kept in a field.
            scanner.stopScan(scanCallback);
        }
        ScanListener stopped = listener;
        // Cleared before onStop, so callbacks during or after onStop find no listener.
        listener = null;
        if (stopped != null) {
            stopped.onStop();
        }
    }
}
