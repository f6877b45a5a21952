// Stand-in for heaton Android-BLE's BleRequestImpl: the GATT engine on Android's Bluetooth API. It
// holds one BluetoothGatt per address and hands every GATT callback, on the main thread, to the
// request handler of its kind (connect, mtu, read, rssi, write, descriptor, notify WrapperCallback).
package cn.com.heaton.blelibrary.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ble.BleOptions;
import ble.callback.ConnectWrapperCallback;
import ble.callback.DescWrapperCallback;
import ble.callback.MtuWrapperCallback;
import ble.callback.NotifyWrapperCallback;
import ble.callback.ReadRssiWrapperCallback;
import ble.callback.ReadWrapperCallback;
import ble.callback.WriteWrapperCallback;
import core.HandlerProvider;
import model.BleDevice;

public class BleRequestImpl<T extends BleDevice> {
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** Status reported when a link is not up within options.connectTimeout. */
    public static final int CONNECT_TIMEOUT = 2510;
    private static BleRequestImpl instance;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public BleOptions options;
    public Context context;
    public BluetoothAdapter bluetoothAdapter;
    public ConnectWrapperCallback connectWrapperCallback;
    public MtuWrapperCallback mtuWrapperCallback;
    public ReadWrapperCallback readWrapperCallback;
    public ReadRssiWrapperCallback readRssiWrapperCallback;
    public WriteWrapperCallback writeWrapperCallback;
    public DescWrapperCallback descWrapperCallback;
    public NotifyWrapperCallback notifyWrapperCallback;
    private final Map<String, BluetoothGatt> gatts = new HashMap<>();

    public static synchronized <T extends BleDevice> BleRequestImpl<T> getBleRequest() {
        if (instance == null) {
            instance = new BleRequestImpl<>();
        }
        return instance;
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            boolean connected = status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED;
            if (!connected) {
                gatt.close();
            }
            post(gatt, () -> {
                String address = gatt.getDevice().getAddress();
                handler.removeCallbacksAndMessages(gatt);
                if (!connected) {
                    gatts.remove(address);
                }
                BleLog.d("BleRequestImpl", "onConnectionStateChange " + address + " status " + status + " state " + newState);
                connectWrapperCallback.onConnectionChanged(address, connected, status);
                if (connected) {
                    gatt.discoverServices();
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            post(gatt, () -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    String address = gatt.getDevice().getAddress();
                    connectWrapperCallback.onServicesDiscovered(address, gatt);
                    connectWrapperCallback.onReady(address);
                }
            });
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            post(gatt, () -> mtuWrapperCallback.onMtuChanged(device(gatt), mtu, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            post(gatt, () -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    writeWrapperCallback.onWriteSuccess(device(gatt), characteristic);
                } else {
                    writeWrapperCallback.onWriteFailed(device(gatt), status);
                }
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            BluetoothGattCharacteristic value = copy(characteristic);
            post(gatt, () -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    readWrapperCallback.onReadSuccess(device(gatt), value);
                } else {
                    readWrapperCallback.onReadFailed(device(gatt), status);
                }
            });
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            BluetoothGattCharacteristic value = copy(characteristic);
            post(gatt, () -> notifyWrapperCallback.onChanged(device(gatt), value));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            boolean enabled = descriptor.getValue() != null && descriptor.getValue().length > 0 && descriptor.getValue()[0] != 0;
            post(gatt, () -> {
                T device = device(gatt);
                if (CCCD.equals(descriptor.getUuid())) {
                    if (status != BluetoothGatt.GATT_SUCCESS) {
                        notifyWrapperCallback.onNotifyFailed(device, status);
                    } else if (enabled) {
                        notifyWrapperCallback.onNotifySuccess(device);
                    } else {
                        notifyWrapperCallback.onNotifyCanceled(device);
                    }
                } else if (status == BluetoothGatt.GATT_SUCCESS) {
                    descWrapperCallback.onDescWriteSuccess(device, descriptor);
                } else {
                    descWrapperCallback.onDescWriteFailed(device, status);
                }
            });
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            post(gatt, () -> {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    descWrapperCallback.onDescReadSuccess(device(gatt), descriptor);
                } else {
                    descWrapperCallback.onDescReadFailed(device(gatt), status);
                }
            });
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                post(gatt, () -> readRssiWrapperCallback.onReadRssiSuccess(device(gatt), rssi));
            }
        }
    };

    /** Runs a GATT result on the main thread while the engine is set up and the gatt is current. */
    private void post(BluetoothGatt gatt, Runnable result) {
        handler.post(() -> {
            if (connectWrapperCallback != null && gatts.get(gatt.getDevice().getAddress()) == gatt) {
                result.run();
            }
        });
    }

    private T device(BluetoothGatt gatt) {
        return (T) connectWrapperCallback.getBleDevice(gatt.getDevice().getAddress());
    }

    /** The value as it was when the callback came, since the stack reuses the characteristic. */
    private static BluetoothGattCharacteristic copy(BluetoothGattCharacteristic characteristic) {
        BluetoothGattCharacteristic value = new BluetoothGattCharacteristic(characteristic.getUuid(),
                characteristic.getProperties(), characteristic.getPermissions());
        value.setValue(characteristic.getValue());
        return value;
    }

    private BluetoothGattCharacteristic characteristic(BluetoothGatt gatt, UUID service, UUID characteristic) {
        BluetoothGattService gattService = gatt == null ? null : gatt.getService(service);
        return gattService == null ? null : gattService.getCharacteristic(characteristic);
    }

    /** Opens a link; it fails with CONNECT_TIMEOUT when not up within options.connectTimeout. */
    public boolean connect(String address) {
        BluetoothGatt old = gatts.remove(address);
        if (old != null) {
            handler.removeCallbacksAndMessages(old);
            old.close();
        }
        BluetoothGatt gatt = bluetoothAdapter.getRemoteDevice(address).connectGatt(context, false, gattCallback);
        if (gatt == null) {
            return false;
        }
        gatts.put(address, gatt);
        HandlerProvider.postDelayed(handler, () -> {
            BleLog.e("BleRequestImpl", "connect timeout " + address);
            gatt.disconnect();
            gatt.close();
            if (gatts.remove(address, gatt)) {
                connectWrapperCallback.onConnectionChanged(address, false, CONNECT_TIMEOUT);
            }
        }, gatt, options.connectTimeout);
        return true;
    }

    public void disconnect(String address) {
        BluetoothGatt gatt = gatts.get(address);
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    public boolean setMtu(String address, int mtu) {
        BluetoothGatt gatt = gatts.get(address);
        return gatt != null && gatt.requestMtu(mtu);
    }

    /** Switches notifications of the notify characteristic and writes its CCCD to match. */
    public boolean enableNotify(String address, boolean enable) {
        BluetoothGatt gatt = gatts.get(address);
        BluetoothGattCharacteristic characteristic = characteristic(gatt, options.serviceUuid, options.notifyUuid);
        if (characteristic == null || !gatt.setCharacteristicNotification(characteristic, enable)) {
            return false;
        }
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CCCD);
        if (descriptor == null) {
            return false;
        }
        descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        return gatt.writeDescriptor(descriptor);
    }

    public boolean write(String address, byte[] data) {
        BluetoothGatt gatt = gatts.get(address);
        BluetoothGattCharacteristic characteristic = characteristic(gatt, options.serviceUuid, options.writeUuid);
        if (characteristic == null) {
            return false;
        }
        characteristic.setValue(data);
        return gatt.writeCharacteristic(characteristic);
    }
}
