/*
 * Builds a plain BleDevice from the address and name; the options given to the constructor are
 * stored, but create does not use them.
 */
package core;

import ble.BleOptions;
import model.BleDevice;

/** Makes the device object for an address seen in a scan. */
public class DeviceFactory {
    public final BleOptions options;

    public DeviceFactory(BleOptions options) {
        this.options = options;
    }

    public BleDevice create(String address, String name) {
        return new BleDevice(address, name);
    }
}
