/*
 * Plain mutable settings with defaults. scanDuration and connectTimeout start at 10000 and
 * maxConnections at 7, while the UUIDs, the scan filter and the device factory start null.
 */
package ble;

import android.bluetooth.le.ScanFilter;

import java.util.UUID;

import core.DeviceFactory;

/**
 * Settings of the BLE library, shared through BleManager.options(). logBleEnable is the library's
 * log switch; forceReconnect, scanFirst and reconnectInterval are kept as set.
 */
public class BleOptions {
    public boolean logBleEnable = true;
    public boolean forceReconnect;
    public boolean scanFirst;
    public long scanDuration = 10000L;
    public int maxConnections = 7;
    public ScanFilter scanFilter;
    public long reconnectInterval;
    public long connectTimeout = 10000L;
    public UUID serviceUuid;
    public UUID writeUuid;
    public UUID notifyUuid;
    public DeviceFactory deviceFactory;
    public boolean ignoreRepeat;
}
