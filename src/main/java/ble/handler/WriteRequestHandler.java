/*
 * Sends raw bytes to a device through the request engine and relays write results to the app.
 * write stores the app's BleWriteCallback in one shared field before sending, so each later write
 * replaces it, and a success from an earlier write reaches the newer callback. The engine calls
 * onWriteSuccess with the device as an Object, which is cast back to T before it is passed on.
 */
package ble.handler;

import android.bluetooth.BluetoothGattCharacteristic;

import ble.inject.HandlerBinding;
import ble.callback.WriteWrapperCallback;
import cn.com.heaton.blelibrary.ble.BleRequestImpl;
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback;
import ble.BleManager;
import model.BleDevice;

import java.util.Objects;

@HandlerBinding(WriteRequestHandler.class)
public class WriteRequestHandler<T extends BleDevice> implements WriteWrapperCallback {
    public final Object lock = new Object();
    public BleWriteCallback callback;

    /**
     * BleManager.options() makes the shared options when none are set yet, so the null check
     * never throws.
     */
    public WriteRequestHandler() {
        Objects.requireNonNull(BleManager.options());
    }

    public boolean write(T device, byte[] data, BleWriteCallback callback) {
        this.callback = callback;
        return BleRequestImpl.getBleRequest().write(device.address, data);
    }

    @Override
    public void onWriteSuccess(Object device, BluetoothGattCharacteristic characteristic) {
        final T bleDevice = ((T) ((BleDevice) device));
        // Write results that arrive before a callback is set are dropped.
        if (callback != null) {
            callback.onWriteSuccess(bleDevice, characteristic);
        }
    }

    @Override
    public void onWriteFailed(Object device, int status) {
        T bleDevice = ((T) ((BleDevice) device));
    }
}
