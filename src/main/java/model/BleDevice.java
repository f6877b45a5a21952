/*
 * Holds a peripheral's address, name, type and connection state. Only state 2 counts as connected,
 * so a device that is still connecting (1) reports false.
 */
package model;

/**
 * One BLE peripheral as the library tracks it: connectionState is 0 disconnected, 1 connecting,
 * 2 connected.
 */
public class BleDevice {
    public String address;
    public String name;
    public int type;
    public int connectionState;

    public BleDevice(String address, String name) {
        this.address = address;
        this.name = name;
    }

    public boolean isConnected() {
        return connectionState == 2;
    }
}
