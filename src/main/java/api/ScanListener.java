/*
 * The four callbacks of one scan: start, stop, each found device with its rssi and raw record, and
 * failure with a code.
 */
package api;

import android.bluetooth.BluetoothDevice;

/** What a running scan reports to the scan request. */
public interface ScanListener {
    void onStart();

    void onStop();

    void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord);

    void onScanFailed(int errorCode);
}
