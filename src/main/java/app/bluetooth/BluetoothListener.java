package app.bluetooth;

/** The screen side that BluetoothManager reports scan and link events to. */
public interface BluetoothListener {
}
