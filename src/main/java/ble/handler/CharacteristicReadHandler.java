package ble.handler;

import android.bluetooth.BluetoothGattCharacteristic;

import annotation.Implementation;
import api.ReadListener;
import core.BleManager;
import model.BleDevice;

import java.util.Objects;

@Implementation(CharacteristicReadHandler.class)
public class CharacteristicReadHandler<T extends BleDevice> implements ReadListener {
    public final Object lock = new Object();
    public android.support.v4.media.a_2 callback;

    /**
     * Construction throws NullPointerException when BleManager options are not set yet.
     */
    public CharacteristicReadHandler() {
        Objects.requireNonNull(BleManager.getOptions());
    }

    @Override
    public void onCharacteristicNotify(Object o, BluetoothGattCharacteristic characteristic) {
        final T device = ((T) ((BleDevice) o));
        // Notifications that arrive before a callback is set are dropped.
        if (callback != null) {
            callback.t(device, characteristic);
        }
    }

    @Override
    public void onRssiUpdate(Object o, int rssi) {
        T device = ((T) ((BleDevice) o));
    }
}
