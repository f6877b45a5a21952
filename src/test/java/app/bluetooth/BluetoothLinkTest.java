package app.bluetooth;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanFilter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.ParcelUuid;

import androidx.savedstate.d_2;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ble.BleManager;
import ble.BleOptions;
import ble.callback.CharacteristicCallback;
import ble.callback.CharacteristicReadCallback;
import ble.callback.ConnectionCallback;
import ble.callback.DescriptorCallback;
import ble.callback.MtuCallback;
import ble.callback.NotifyCallback;
import ble.callback.RssiCallback;
import ble.handler.BleScanner;
import ble.handler.CharacteristicReadHandler;
import ble.handler.CharacteristicRequestHandler;
import ble.handler.ConnectionHandler;
import ble.handler.DescriptorRequestHandler;
import ble.handler.MtuRequestHandler;
import ble.handler.NotifyRequestHandler;
import ble.handler.RssiRequestHandler;
import ble.inject.HandlerBinding;
import ble.proxy.RequestProxy;
import ble.proxy.RequestProxyHandler;
import ble.proxy.RequestProxyTarget;
import cn.com.heaton.blelibrary.ble.BleRequestImpl;
import cn.com.heaton.blelibrary.ble.callback.wrapper.BluetoothChangedObserver;
import device.standin.BiteReceiver;
import event.BluetoothEvent;
import model.BleDevice;
import prefs.PreferenceStore;
import viewmodel.DeviceListViewModel;
import viewmodel.ScanPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The control screen's link to the receiver, driven as GaltaLorIndexActivity drives it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BluetoothLinkTest {
    private Application context;
    private BiteReceiver receiver;
    private DeviceListViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        PreferenceStore.init(context);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        receiver = new BiteReceiver("C8:47:8C:00:00:01", "Bite-0001");
        viewModel = new DeviceListViewModel();
        viewModel.bluetoothManager = new BluetoothManager(context, new ScanPresenter(viewModel));
        startBle(context);
    }

    /** The library start that GaltaLorIndexActivity.initViews does. */
    private static void startBle(Context context) throws Exception {
        BleOptions options = BleManager.options();
        options.maxConnections = 1;
        options.scanDuration = 100000L;
        options.scanFilter = new ScanFilter.Builder().setServiceUuid(new ParcelUuid(BiteReceiver.SERVICE)).build();
        options.serviceUuid = BiteReceiver.SERVICE;
        options.writeUuid = BiteReceiver.CHARACTERISTIC;
        options.notifyUuid = BiteReceiver.CHARACTERISTIC;
        BleManager bleManager = BleManager.getInstance();
        bleManager.context = context;
        bleManager.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        d_2.c = new HashMap<>();
        for (Class<?> type : new Class<?>[]{ConnectionHandler.class, NotifyRequestHandler.class, MtuRequestHandler.class,
                CharacteristicReadHandler.class, RssiRequestHandler.class, BleScanner.class,
                CharacteristicRequestHandler.class, DescriptorRequestHandler.class}) {
            d_2.c.put(type, type.getAnnotation(HandlerBinding.class).value().newInstance());
        }
        RequestProxyHandler proxyHandler = new RequestProxyHandler();
        proxyHandler.target = new RequestProxyTarget<>();
        bleManager.requestProxy = (RequestProxy) Proxy.newProxyInstance(RequestProxyTarget.class.getClassLoader(),
                RequestProxyTarget.class.getInterfaces(), proxyHandler);
        BleRequestImpl requestImpl = BleRequestImpl.f();
        bleManager.requestImpl = requestImpl;
        requestImpl.m = (ConnectionCallback) d_2.C(ConnectionHandler.class);
        requestImpl.n = (MtuCallback) d_2.C(MtuRequestHandler.class);
        requestImpl.o = (NotifyCallback) d_2.C(NotifyRequestHandler.class);
        requestImpl.q = (CharacteristicReadCallback) d_2.C(CharacteristicReadHandler.class);
        requestImpl.p = (RssiCallback) d_2.C(RssiRequestHandler.class);
        requestImpl.s = (CharacteristicCallback) d_2.C(CharacteristicRequestHandler.class);
        requestImpl.r = (DescriptorCallback) d_2.C(DescriptorRequestHandler.class);
        requestImpl.c = context;
        requestImpl.b = options;
        requestImpl.d = BluetoothAdapter.getDefaultAdapter();
    }

    /** Scans, then connects to the first device listed, as the connect dialog does. */
    private BleDevice connect() {
        viewModel.startScan();
        shadowOf(getMainLooper()).idle();
        BleDevice found = viewModel.deviceList.getValue().get(0);
        viewModel.updateStatus(1);
        viewModel.connect(found);
        shadowOf(getMainLooper()).idle();
        return found;
    }

    private String[] ping() {
        viewModel.sendCommand("COMMAND PING".getBytes(StandardCharsets.UTF_8));
        shadowOf(getMainLooper()).idle();
        return viewModel.receivedData.getValue();
    }

    @Test
    public void scanEndsAfterItsPeriod() {
        viewModel.startScan();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(100));

        assertFalse(viewModel.scanning.getValue());
    }

    @Test
    public void linkThatNeverComesUpFailsAfterTheTimeout() {
        receiver.answering = false;
        BleDevice device = connect();
        assertEquals(1, device.connectionState);

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(0, device.connectionState);
        assertEquals(3, (int) viewModel.status.getValue());
    }

    @Test
    public void droppedLinkIsLostThenReconnected() {
        BleDevice device = connect();
        ping();
        viewModel.updateStatus(2);
        viewModel.bluetoothManager.onConnected();
        PreferenceStore.getInstance().preferences.edit().putString("device_name", device.name).apply();

        receiver.dropLink();
        shadowOf(getMainLooper()).idle();
        assertEquals(4, (int) viewModel.status.getValue());
        assertFalse(device.isConnected());

        viewModel.bluetoothManager.onDisconnected();
        shadowOf(getMainLooper()).idle();
        assertTrue(viewModel.bluetoothManager.currentDevice.isConnected());
        assertEquals(33, ping().length);
    }

    @Test
    public void bluetoothOffIsPostedAndDropsTheLink() {
        BleDevice device = connect();
        viewModel.updateStatus(2);
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(new BluetoothStateReceiver(), filter);
        BluetoothChangedObserver observer = new BluetoothChangedObserver(context);
        observer.a = new BluetoothChangedObserver.a_2(observer);
        context.registerReceiver(observer.a, filter);
        Events events = new Events();
        EventBus.getDefault().register(events);

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        shadowOf(getMainLooper()).idle();
        EventBus.getDefault().unregister(events);

        assertEquals(1, events.states.get(0).intValue());
        assertFalse(device.isConnected());
        assertEquals(4, (int) viewModel.status.getValue());
    }

    public static class Events {
        final List<Integer> states = new ArrayList<>();

        @Subscribe
        public void onEvent(BluetoothEvent event) {
            states.add(event.state);
        }
    }
}
