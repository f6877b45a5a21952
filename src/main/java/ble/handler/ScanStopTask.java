/*
 * Runnable that BleScanner.startScan posts to end the scan after its period; it does nothing if
 * scanning has already stopped.
 */
package ble.handler;

public class ScanStopTask implements Runnable {
    public final BleScanner scanner;

    public ScanStopTask(BleScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        if (this.scanner.scanning) {
            this.scanner.stopScan();
        }
    }
}
