// Test stand-in for the Bite alarm receiver (a Bluetooth LE device), on Robolectric's Bluetooth shadows.
// It advertises service FFF0 under a "Bite" name, serves FFF1 (write + notify) with its CCCD, answers
// "COMMAND PING" (and the phone's turning notifications on) with a 33-byte A5 status frame, applies FD (lamp,
// shock, volume), FC (transmitter), FA (transmitter on/off) and FB (master silence, on the receiver and its paired transmitters) frames to what that status reports, sends FF bite frames on request and drops the link on
// "BEL DISCONNECT".
package device.standin;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import util.ByteUtils;

import org.robolectric.shadows.ShadowBluetoothGatt;

public class BiteReceiver {
    public static final UUID SERVICE = UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB");
    public static final UUID CHARACTERISTIC = UUID.fromString("0000FFF1-0000-1000-8000-00805F9B34FB");
    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805F9B34FB");

    public final BluetoothDevice device;
    /** Bytes 0-30 of the status frame: header, battery, lamp, shock, volume, mode, flags, 4 transmitters. */
    public final byte[] state = {(byte) 0xA5, (byte) 190, 0, 0, 3, 0, 0,
            3, 1, 2, 1, (byte) 190, 1,
            0, 0, 0, (byte) 0xFF, 0, 0,
            0, 0, 0, (byte) 0xFF, 0, 0,
            0, 0, 0, (byte) 0xFF, 0, 0};
    public boolean notifying;
    /** False: links are opened but never come up, as with a receiver switched off mid-connect. */
    public boolean answering = true;
    private final Handler air = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic fff1;
    private BluetoothGattCallback app;

    public BiteReceiver(String address, String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::accept);
        byte[] nameBytes = name.getBytes(StandardCharsets.US_ASCII);
        byte[] record = Arrays.copyOf(new byte[]{2, 1, 6, 3, 3, (byte) 0xF0, (byte) 0xFF, (byte) (nameBytes.length + 1), 9},
                9 + nameBytes.length);
        System.arraycopy(nameBytes, 0, record, 9, nameBytes.length);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(
                new ScanResult(device, ScanRecord.parseFromBytes(record), -60, System.nanoTime()));
    }

    /** A phone opened a GATT link: serve FFF0/FFF1 on it and come up a moment later. */
    private void accept(BluetoothGatt gatt) {
        this.gatt = gatt;
        notifying = false;
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        fff1 = new BluetoothGattCharacteristic(CHARACTERISTIC, BluetoothGattCharacteristic.PROPERTY_WRITE
                | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        fff1.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(fff1);
        ShadowBluetoothGatt link = shadowOf(gatt);
        link.addDiscoverableService(service);
        link.allowCharacteristicNotification(fff1);
        app = link.getGattCallback();
        link.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
                app.onMtuChanged(g, mtu, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                notifying = descriptor.getValue()[0] != 0;
                app.onDescriptorWrite(g, descriptor, status);
                sendStatus();
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                app.onCharacteristicWrite(g, characteristic, status);
                received(characteristic.getValue());
            }
        });
        if (answering) {
            air.post(() -> link.notifyConnection(device.getAddress()));
        }
    }

    private void received(byte[] value) {
        String text = new String(value, StandardCharsets.US_ASCII);
        boolean checksumOk = value.length == 8 && ByteUtils.crc16Modbus(value, 6) == ((value[6] & 0xFF) << 8 | (value[7] & 0xFF));
        if ("COMMAND PING".equals(text)) {
            sendStatus();
        } else if ("BEL DISCONNECT".equals(text)) {
            dropLink();
        } else if (checksumOk && value[0] == (byte) 0xFD) {
            System.arraycopy(value, 1, state, 2, 3);
        } else if (checksumOk && value[0] == (byte) 0xFC && value[1] >= 1 && value[1] <= 4) {
            System.arraycopy(value, 2, state, 7 + 6 * (value[1] - 1), 4);
        } else if (checksumOk && value[0] == (byte) 0xFA && value[1] >= 1 && value[1] <= 4) {
            silence(7 + 6 * (value[1] - 1) + 5, value[3]);
        } else if (checksumOk && value[0] == (byte) 0xFB) {
            // Master silence: the receiver's flag byte (6) and each paired transmitter's, whose bit 1 is clear.
            for (int flags = 6; flags < 31; flags += 6) {
                if (flags == 6 || (state[flags] & 2) == 0) {
                    silence(flags, value[1]);
                }
            }
        }
    }

    /** Sets (on == 1) or clears the silence bit, bit 0, of the flag byte at index flags. */
    private void silence(int flags, byte on) {
        state[flags] = (byte) (on == 1 ? state[flags] | 1 : state[flags] & ~1);
    }

    private void sendStatus() {
        byte[] frame = Arrays.copyOf(state, 33);
        int crc = ByteUtils.crc16Modbus(frame, 31);
        frame[31] = (byte) (crc >> 8);
        frame[32] = (byte) crc;
        send(frame);
    }

    /** A bite on transmitter round (1-4); direction 0 is a forward run. */
    public void bite(int round, int direction) {
        send(new byte[]{(byte) 0xFF, (byte) round, (byte) direction, 0, 0, 0});
    }

    /** The link drops, as when the receiver goes out of range or is told to disconnect. */
    public void dropLink() {
        BluetoothGatt link = gatt;
        air.post(() -> shadowOf(link).notifyDisconnection(device.getAddress()));
    }

    private void send(byte[] frame) {
        if (!notifying) {
            return;
        }
        BluetoothGatt link = gatt;
        air.post(() -> {
            fff1.setValue(frame);
            app.onCharacteristicChanged(link, fff1);
        });
    }
}
