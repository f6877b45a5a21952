/*
 * Turns notifications on or off through the shared BleRequestImpl and forwards changed
 * characteristics to a BleNotifyCallback. The callback lives in one field that each enableNotify
 * call replaces, so the latest caller hears onChanged for every device. Success, cancel and
 * failure results are only cast.
 */
package ble.handler;

import android.bluetooth.BluetoothGattCharacteristic;

import ble.inject.HandlerBinding;
import ble.callback.NotifyWrapperCallback;
import cn.com.heaton.blelibrary.ble.BleRequestImpl;
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback;
import ble.BleManager;
import model.BleDevice;

import java.util.Objects;

@HandlerBinding(NotifyRequestHandler.class)
public class NotifyRequestHandler<T extends BleDevice> implements NotifyWrapperCallback {
    public final BleRequestImpl<T> request;
    public BleNotifyCallback callback;

    /**
     * BleManager.options() makes the shared options when none are set yet, so the null check
     * never throws.
     */
    public NotifyRequestHandler() {
        Objects.requireNonNull(BleManager.options());
        this.request = BleRequestImpl.getBleRequest();
    }

    public boolean enableNotify(T device, boolean enable, BleNotifyCallback callback) {
        // Replaced even when the request below returns false; a null callback silences onChanged.
        this.callback = callback;
        // Only the address goes to the request; a null device throws NullPointerException here.
        return request.enableNotify(device.address, enable);
    }

    @Override
    public void onChanged(Object device, BluetoothGattCharacteristic characteristic) {
        final BleDevice bleDevice = (BleDevice)device;
        if (callback != null) {
            callback.onChanged((T) bleDevice, characteristic);
        }
    }

    @Override
    public void onNotifySuccess(Object device) {
        T bleDevice = ((T) ((BleDevice) device));
    }

    @Override
    public void onNotifyCanceled(Object device) {
        T bleDevice = ((T) ((BleDevice) device));
    }

    @Override
    public void onNotifyFailed(Object device, int status) {
        T bleDevice = ((T) ((BleDevice) device));
    }
}
