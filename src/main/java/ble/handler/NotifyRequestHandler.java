package ble.handler;

import android.bluetooth.BluetoothGattCharacteristic;

import annotation.Implementation;
import api.NotifyListener;
import cn.com.heaton.blelibrary.ble.BleRequestImpl;
import core.BleManager;
import model.BleDevice;

import java.util.Objects;

@Implementation(NotifyRequestHandler.class)
public class NotifyRequestHandler<T extends BleDevice> implements NotifyListener {

    /**
     * Construction throws NullPointerException when BleManager options are not set yet.
     */
    public NotifyRequestHandler() {
        Objects.requireNonNull(BleManager.getOptions());
        BleRequestImpl.f();
    }

    @Override
    public void onNotifyEnabled(Object o, int status) {
        // Throws ClassCastException for a non-BleDevice; the cast to T is unchecked.
        T device = ((T) ((BleDevice) o));
    }

    @Override
    public void onCharacteristicWrite(Object o, BluetoothGattCharacteristic characteristic) {
        T device = ((T) ((BleDevice) o));
    }
}
