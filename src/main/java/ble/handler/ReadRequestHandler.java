/*
 * Receives characteristic read results for the device type T. The constructor calls
 * BleManager.options() and BleRequestImpl.getBleRequest() before any result arrives, and discards
 * the engine it gets. Both result methods cast the incoming Object back to T.
 */
package ble.handler;

import android.bluetooth.BluetoothGattCharacteristic;

import ble.inject.HandlerBinding;
import ble.callback.ReadWrapperCallback;
import cn.com.heaton.blelibrary.ble.BleRequestImpl;
import ble.BleManager;
import model.BleDevice;

import java.util.Objects;

@HandlerBinding(ReadRequestHandler.class)
public class ReadRequestHandler<T extends BleDevice> implements ReadWrapperCallback {

    /**
     * BleManager.options() makes the shared options when none are set yet, so the null check
     * never throws.
     */
    public ReadRequestHandler() {
        Objects.requireNonNull(BleManager.options());
        BleRequestImpl.getBleRequest();
    }

    @Override
    public void onReadFailed(Object device, int status) {
        // Throws ClassCastException for a non-BleDevice; the cast to T is unchecked.
        T bleDevice = ((T) ((BleDevice) device));
    }

    @Override
    public void onReadSuccess(Object device, BluetoothGattCharacteristic characteristic) {
        // Uses the same cast as on failure, so a device that is not a BleDevice throws here too.
        T bleDevice = ((T) ((BleDevice) device));
    }
}
