/*
 * Drives a Bluetooth LE alarm receiver with four rounds from a single screen. initViews builds the
 * round list, switch listeners, an alarm notification builder and a Bluetooth state receiver, then
 * configures and initialises the BLE library for one connection filtered by service UUID. It then
 * requests permissions and routes LiveData from two view models into callback classes. Switch,
 * volume and list actions become byte frames written through bleViewModel.bluetoothManager, and
 * RxJava timers whose Disposables live in fields drive searches, pings and timeouts. onDestroy
 * disposes those timers and tears down the BLE library state that initViews set up, so the two
 * methods must change together.
 */
package com.telrolio.galtalor.ui.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanFilter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.PermissionChecker;
import androidx.lifecycle.Lifecycle;

import cn.com.heaton.blelibrary.ble.BleLog;
import cn.com.heaton.blelibrary.ble.BleRequestImpl;
import cn.com.heaton.blelibrary.ble.callback.wrapper.BluetoothChangedObserver;
import cn.com.heaton.blelibrary.ble.exception.BleException;
import cn.com.heaton.blelibrary.ble.request.Rproxy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrolio.database.source.DbSourceManager;
import com.telrolio.galtalor.R;
import com.telrolio.galtalor.domain.bean.RoundAlarm;
import com.telrolio.galtalor.manager.BeepManager;
import com.telrolio.galtalor.manager.SoundManager;
import com.telrolio.galtalor.manager.VibratorManager;
import com.telrolio.galtalor.repository.DbRepository;
import com.telrolio.galtalor.ui.widget.MuteAppWidgetProvider;
import com.telrolio.galtalor.ui.widget.SwitchView;
import com.ruffian.library.widget.RLinearLayout;

import io.reactivex.BackpressureStrategy;

import java.lang.annotation.Annotation;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import actions.SearchTimeoutAction;

import alarm.AlarmScheduler;
import alarm.ui.TransmitterInfoFragment;

import app.binding.BindingActivity;
import app.binding.BindingParams;
import app.bluetooth.BluetoothManager;
import app.bluetooth.BluetoothStateReceiver;
import app.device.list.DeviceListAdapter;
import app.galtalor.callback.CommandResponseObserver;
import app.galtalor.callback.DismissClickListener;
import app.galtalor.callback.GaltaLorConnectObserver;
import app.galtalor.callback.GaltaLorLocationPermissionCallback;
import app.galtalor.callback.GaltaLorNotificationPermissionCallback;
import app.galtalor.callback.GaltaLorRecordObserver;
import app.galtalor.callback.GaltaLorStateObserver;
import app.galtalor.callback.SearchResultCallback;
import app.galtalor.callback.AlarmPromptHandler;
import app.galtalor.callback.PingObserver;
import app.galtalor.callback.ResetAlarmClickListener;
import app.galtalor.callback.VolumeSeekListener;
import app.ui.databinding.ActivityBinding;

import ble.BleManager;
import ble.BleOptions;
import model.BleDevice;
import ble.handler.BleScanner;
import ble.handler.ConnectionHandler;
import ble.handler.DescriptorRequestHandler;
import ble.handler.MtuRequestHandler;
import ble.handler.NotifyRequestHandler;
import ble.handler.ReadRequestHandler;
import ble.handler.RssiRequestHandler;
import ble.handler.WriteRequestHandler;
import ble.inject.HandlerBinding;
import ble.proxy.RequestProxy;
import ble.proxy.RequestProxyHandler;
import ble.proxy.RequestProxyTarget;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import consumer.RoundInitConsumer;

import contract.StartForResultContract;

import db.RoundInsertTask;

import io.reactivex.disposables.Disposable;

import entity.RoundEntity;

import event.AlarmStatusEvent;
import event.BluetoothEvent;
import event.SilenceEvent;
import event.WidgetUpdateEvent;

import io.reactivex.internal.operators.flowable.FlowableCreate;

import listener.OnItemChildClickListener;
import listener.OnItemClickListener;

import model.AlarmItem;
import model.RoundAlarmState;
import model.DeviceStatus;
import model.SilenceCommand;
import model.SwitchCommand;

import io.reactivex.internal.operators.observable.ObservableSubscribeOn;

import per.goweii.anylayer.DialogLayer;

import permission.PermissionRequest;

import prefs.PreferenceStore;

import router.Router;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

import io.reactivex.android.schedulers.AndroidSchedulers;

import statusbar.StatusBarUtils;
import util.ByteUtils;

import viewmodel.AlarmRepositoryHolder;
import viewmodel.DeviceListViewModel;
import viewmodel.ScanPresenter;

import window.WindowUtils;

import io.reactivex.schedulers.Schedulers;

/**
 * Reachable through the router at this path; the activity is its own listener for list item
 * clicks, list child clicks and switch open/close, so those callbacks share its fields directly.
 */
@Route(path = "/galtalor/index")
public class GaltaLorIndexActivity extends BindingActivity<ActivityBinding>
        implements OnItemChildClickListener, SwitchView.OnStateChangedListener, OnItemClickListener {

    /**
     * Public static table of four codes, one per position 0 to 3; being static and public, it is
     * shared with any class that reads it.
     */
    public static final Integer[] DEFAULT_ROUND_CODES = new Integer[]{
            0x0B,
            0x16,
            0x21,
            0x2C
    };

    /**
     * Holds the current 1-based round and the direction that playRoundAlarm reads; round must stay
     * within 1..4 because it indexes rounds as round - 1.
     */
    public RoundAlarmState roundState;

    /**
     * Scan, connection, received data and mode LiveData live here; its status values 0, 1, 2 and 4
     * gate most actions in this class.
     */
    public DeviceListViewModel bleViewModel;
    /**
     * Holds the database repository and the recordsViewed flag; it is fetched in initBeforeBinding
     * because createBindingParams passes it to the layout as variable 2.
     */
    public AlarmRepositoryHolder galtalorViewModel;
    public DeviceListAdapter roundAdapter;
    /**
     * 1-based round number of the row whose reset button was tapped, for example row position 2
     * stores 3; it is handed to ResetAlarmClickListener.
     */
    public int selectedRoundPosition;

    /**
     * Registered for adapter and ACL events in initViews and unregistered in onDestroy; without
     * the unregister the activity would leak the receiver.
     */
    public BluetoothStateReceiver bluetoothReceiver;

    /**
     * Keeps the lamp, shock and volume values last packed by sendSwitchCommand.
     */
    public SwitchCommand switchCommand;

    public DeviceStatus receiverStatus;
    /**
     * State 1 means silence on and 0 off; both the silence switch and SilenceEvent set it before
     * toBytes builds the frame.
     */
    public SilenceCommand silenceCommand;

    /**
     * Created in initViews, because registerForActivityResult has to run before the activity
     * reaches STARTED.
     */
    public androidx.activity.result.ActivityResultLauncher<Intent> enableBluetoothLauncher;


    /**
     * Configured once in initViews with alarm category, high priority, auto-cancel and a content
     * intent that reopens this activity.
     */
    public NotificationCompat.Builder notificationBuilder;
    public AlarmScheduler alarmScheduler;


    /**
     * The four round items below are numbered 1 to 4 and also added to rounds in that order, so
     * rounds.get(n - 1) is round n.
     */
    public AlarmItem firstRound;
    public AlarmItem secondRound;
    public AlarmItem thirdRound;
    public AlarmItem fourthRound;


    public SoundManager soundManager;
    public VibratorManager vibratorManager;
    public BeepManager beepManager;
    /**
     * Loaded from the alarm_status preference, false when unset, and overwritten by any sticky
     * AlarmStatusEvent.
     */
    public boolean alarmStatus;

    public RLinearLayout searchLayout;
    public TextView searchTip;
    public TextView overtimeTip;
    /**
     * Bottom-anchored connect dialog that can't be cancelled by an outside touch or back;
     * showDeviceDialog replaces it with a new instance on every call.
     */
    public per.goweii.anylayer.Layer connectDialog;
    /**
     * Main-looper handler; the connect dialog's close button posts message 1 to it after 1 s when
     * more devices are waiting.
     */
    public Handler handler;
    /**
     * Queue of found devices offered one at a time; the close button of the connect dialog removes
     * the head entry.
     */
    public List<BleDevice> pendingDevices;
    public boolean connectionPending = false;
    public androidx.appcompat.app.AlertDialog resetDialog;
    /**
     * While false, onRestart asks for permissions again whenever the connection status is not 2.
     */
    public boolean permissionRequested;
    public boolean searchCancelled;
    public NotificationManagerCompat notificationManager;

    public TransmitterInfoFragment infoFragment;

    /**
     * Keyed by round 1 to 4; each RoundAlarm gets a fresh id of the form round number, a dash and
     * a random UUID, so ids change on every initViews.
     */
    public HashMap<Integer, RoundAlarm> roundAlarms = new HashMap<>();
    /**
     * Index is round - 1; onItemChildClick also indexes it directly by adapter position, so the
     * list order and the adapter order must match.
     */
    public List<AlarmItem> rounds = new ArrayList<>();

    /**
     * Time of the last accepted list item click, used for a 500 ms debounce in onItemClick.
     */
    public long lastClickTime;


    /**
     * Timers kept so they can be disposed: the 20 s search timeout, the 6 s scan loop and the 120
     * s disconnect timeout; onDestroy disposes all three.
     */
    public Disposable pendingSubscription;
    public Disposable scanSubscription;
    public Disposable timeoutSubscription;


    @Override
    public BindingParams createBindingParams() {
        // Binds galtalorViewModel as variable 2 and an EmptyStateHolder as extra 1; galtalorViewModel
        // must already be set by initBeforeBinding.
        BindingParams params = new BindingParams(R.layout.activity_galtalor_control, Integer.valueOf(2), galtalorViewModel);
        // Empty marker object bound to the layout as extra 1.
        EmptyStateHolder emptyStateHolder = new EmptyStateHolder();
        params.addExtra(1, emptyStateHolder);
        return params;
    }

    @Override
    public void initBeforeBinding() {
        galtalorViewModel = getViewModel(AlarmRepositoryHolder.class);
        bleViewModel = getViewModel(DeviceListViewModel.class);
    }

    @Override
    public void initViews() {
        // Keeps the display on while this window is visible, so the alarm screen does not sleep.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtils.setColor(this, getResources().getColor(R.color._333333));
        WindowUtils.setup(this, true, false);
        roundAdapter = new DeviceListAdapter(R.layout.item_burglar_alarm);
        // Inflated against rootLayout for its layout params but not attached, because the adapter
        // places the empty view itself.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_galtalor_empty, binding.rootLayout, false);
        roundAdapter.setEmptyView(emptyView);
        binding.roundList.setAdapter(roundAdapter);
        // Row taps go to onItemClick and taps on the registered child views go to
        // onItemChildClick; both listeners are assigned straight to adapter fields.
        roundAdapter.mOnItemClickListener = this;
        // Only these three child ids reach onItemChildClick: the reset button and the two record
        // entry points.
        roundAdapter.addChildClickViewIds(R.id.item_round_reset, R.id.item_record_detail, R.id.item_record_arrow);
        roundAdapter.mOnItemChildClickListener = this;
        // All three switches share this activity as listener; onOpened and onClosed tell them
        // apart by view id.
        binding.lamp.setOnStateChangedListener(this);
        binding.shock.setOnStateChangedListener(this);
        binding.silence.setOnStateChangedListener(this);
        // Volume changes are handled by VolumeSeekListener; sendSwitchCommand reads the bar's
        // progress as the volume byte.
        binding.volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        searchLayout = findViewById(R.id.search_layout);
        overtimeTip = findViewById(R.id.overtime_tip);
        searchTip = findViewById(R.id.search_tip);

        // Builds an initial connect dialog so connectDialog is non-null when showDeviceDialog
        // checks it; showDeviceDialog rebuilds it with the same settings.
        DialogLayer dialogLayer = new DialogLayer(this);
        dialogLayer.getConfig().mGravity = Gravity.BOTTOM;
        dialogLayer.getConfig().mContentViewId = R.layout.dialog_galtalor_connect;
        dialogLayer.getConfig().mCancelableOnTouchOutside = false;
        dialogLayer.mConfig.mCancelableOnKeyBack = false;
        connectDialog = dialogLayer;
        // Created on the main looper, so delayed messages such as the 1 s message from the connect
        // dialog run on the UI thread.
        handler = new AlarmPromptHandler(this, getMainLooper());

        // Registration lets the @Subscribe methods below receive events; a sticky AlarmStatusEvent
        // already posted is delivered at this point, and onDestroy unregisters.
        EventBus.getDefault().register(this);
        // SearchResultCallback receives the result of the enable-Bluetooth request launched in
        // requestBluetoothEnable.
        enableBluetoothLauncher = registerForActivityResult(new StartForResultContract(), new SearchResultCallback(this));

        // Explicit intent back to this activity, used as the notification's tap target.
        Intent intent = new Intent(this, GaltaLorIndexActivity.class);
        //设置延迟意图
        PendingIntent pendingIntent;
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used
        // there; older versions use FLAG_CANCEL_CURRENT, which replaces any earlier intent with
        // request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        // Stays null below Android 8, where notification channels do not exist and the builder
        // ignores the channel id.
        String channelId = null;
        // 8.0 以上需要特殊处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The same string serves as channel id and as the user-visible channel name.
            channelId = "Bite_alarm_channel_";
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, channelId, importance);
            channel.enableVibration(true);
            channel.enableLights(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // Creating a channel whose id already exists does not reset settings the user changed,
            // so repeating this on each initViews is harmless.
            notificationManager.createNotificationChannel(channel);
        }

        // Fields are set directly on the builder rather than through its setters;
        // notificationBuilder keeps this configured instance for later notifications.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.mPriority = Notification.PRIORITY_HIGH;
        builder.mCategory = Notification.CATEGORY_ALARM;
        builder.mVisibility = Notification.VISIBILITY_PUBLIC;
        builder.mChannelId = channelId;
        builder.mGroupSummary = false;
        builder.mGroupKey = "group";
        builder.mContentIntent = pendingIntent;
        Notification notification = builder.mNotification;
        // Default system sound, plus auto-cancel so that tapping the notification removes it.
        notification.defaults = Notification.DEFAULT_SOUND;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationBuilder = builder;
        notificationManager = new NotificationManagerCompat(this);

        // Created before the BLE setup; holds a reference to this activity.
        alarmScheduler = new AlarmScheduler(this);
        bluetoothReceiver = new BluetoothStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        // Two extra action strings are added next to the framework constants, so the receiver also
        // gets broadcasts carrying those exact action names.
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        intentFilter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        this.registerReceiver(bluetoothReceiver, intentFilter);

        // The BluetoothManager reports scan results through a ScanPresenter bound to the same view
        // model, which is how results reach bleViewModel's LiveData.
        bleViewModel.bluetoothManager = new BluetoothManager(this, new ScanPresenter(bleViewModel));
        BleOptions options = BleManager.options();
        options.logBleEnable = true;
        options.forceReconnect = false;
        options.scanFirst = false;
        // A scan lasts at most 100 000 ms, that is 100 s.
        options.scanDuration = 100000L;
        // Only one device may be connected at a time.
        options.maxConnections = 1;
        // Only devices advertising the 0000FFF0 service UUID pass the scan filter.
        options.scanFilter = new ScanFilter.Builder()
                .setServiceUuid(ParcelUuid.fromString("0000FFF0-0000-1000-8000-00805F9B34FB")).build();
        // 1000 * 60 * 60 = 3 600 000 ms, one hour between reconnect attempts; forceReconnect is
        // false above.
        options.reconnectInterval = 1000 * 60 * 60;
        options.serviceUuid = UUID.fromString("0000FFF0-0000-1000-8000-00805F9B34FB");
        // Writes and notifications share the same characteristic UUID under the FFF0 service.
        options.writeUuid = UUID.fromString("0000FFF1-0000-1000-8000-00805F9B34FB");
        options.notifyUuid = UUID.fromString("0000FFF1-0000-1000-8000-00805F9B34FB");

        // initialise the BLE library with the options above
        Context applicationContext = getApplicationContext();
        // The rest of this block initialises the shared BleManager singleton inline; onDestroy
        // reverses the same fields.
        BleOptions initOptions = BleManager.options();
        BleManager bleManager = BleManager.getInstance();
        if (applicationContext == null) {
            // Initialisation cannot proceed without an application context, so the activity start
            // fails with BleException.
            throw new BleException("context is null");
        }
        // A non-null context marks the library as already initialised, so setup is skipped;
        // onDestroy nulls context so a later instance can initialise again.
        if (bleManager.context != null) {
            BleLog.e("Ble", "Ble is Initialized!");
            Log.d("GaltaLorIndexActivity", "failedCode-->2001");
        } else {
            // context is set before the adapter and BLE checks, so after either failure it stays
            // set and requestImpl is not created.
            bleManager.context = applicationContext;
            if ((bleManager.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()) == null) {
                BleLog.e("Ble", "bluetoothAdapter is not available!");
                Log.d("GaltaLorIndexActivity", "failedCode-->2007");
            } else if (!applicationContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                BleLog.e("Ble", "not support ble!");
                Log.d("GaltaLorIndexActivity", "failedCode-->2005");
            } else {
                if (initOptions == null) {
                    initOptions = BleManager.options();
                }
                // The options configured above become the global options, and their logBleEnable
                // flag sets library debug logging.
                BleManager.globalOptions = initOptions;
                BleLog.isDebug = initOptions.logBleEnable;
                if (!TextUtils.isEmpty("AndroidBLE")) {
                    BleLog.TAG = "AndroidBLE";
                }
                // Invocation handler for the dynamic proxy built below; its target is a new
                // RequestProxyTarget.
                RequestProxyHandler proxyHandler = new RequestProxyHandler();
                proxyHandler.target = new RequestProxyTarget<>();
                BleLog.d("RequestProxy", "bindProxy: Binding agent successfully");
                // Eight handler classes; the loop bound of 8 below has to match this array's
                // length.
                Class[] handlerClasses = {ConnectionHandler.class, ReadRequestHandler.class, MtuRequestHandler.class,
                        WriteRequestHandler.class, RssiRequestHandler.class, BleScanner.class,
                        NotifyRequestHandler.class, DescriptorRequestHandler.class};
                // Replaces the request cache with an empty map, so instances left by an earlier
                // initialisation are dropped.
                Rproxy.requestObjs = new HashMap<>();
                // instantiate the implementation named by each handler's binding annotation
                for (int index = 0; index < 8; index++) {
                    Class handlerClass = handlerClasses[index];
                    // Only classes carrying HandlerBinding get an entry: the annotation's value
                    // class is created with its no-arg constructor and cached under the handler
                    // class.
                    if (handlerClass.isAnnotationPresent(HandlerBinding.class)) {
                        for (Annotation annotation : handlerClass.getDeclaredAnnotations()) {
                            if (annotation instanceof HandlerBinding) {
                                try {
                                    Rproxy.requestObjs.put(handlerClass, ((HandlerBinding) annotation).value().newInstance());
                                } catch (InstantiationException e) {
                                    // A failed instantiation is only printed, so that handler
                                    // class has no cache entry and the Rproxy.getRequest lookup
                                    // below finds nothing for it.
                                    e.printStackTrace();
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                // Calls on requestProxy go through proxyHandler; the proxy implements exactly the
                // interfaces that RequestProxyTarget declares.
                bleManager.requestProxy = (RequestProxy) Proxy.newProxyInstance(RequestProxyTarget.class.getClassLoader(),
                        RequestProxyTarget.class.getInterfaces(), proxyHandler);
                BleRequestImpl requestImpl = BleRequestImpl.getBleRequest();
                bleManager.requestImpl = requestImpl;
                // Each wrapper callback is the cached instance for its handler class, so the
                // request implementation and the proxy share the same handler objects.
                requestImpl.connectWrapperCallback = Rproxy.getRequest(ConnectionHandler.class);
                requestImpl.mtuWrapperCallback = Rproxy.getRequest(MtuRequestHandler.class);
                requestImpl.readWrapperCallback = Rproxy.getRequest(ReadRequestHandler.class);
                requestImpl.writeWrapperCallback = Rproxy.getRequest(WriteRequestHandler.class);
                requestImpl.readRssiWrapperCallback = Rproxy.getRequest(RssiRequestHandler.class);
                requestImpl.notifyWrapperCallback = Rproxy.getRequest(NotifyRequestHandler.class);
                requestImpl.descWrapperCallback = Rproxy.getRequest(DescriptorRequestHandler.class);
                requestImpl.context = applicationContext;
                requestImpl.options = BleManager.options();
                requestImpl.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // The adapter-state observer is created and registered only once; onDestroy
                // unregisters it and sets it back to null.
                if (bleManager.changedObserver == null) {
                    BluetoothChangedObserver observer = new BluetoothChangedObserver(bleManager.context);
                    bleManager.changedObserver = observer;
                    observer.mBleReceiver = new BluetoothChangedObserver.BleReceiver(observer);
                    IntentFilter stateFilter = new IntentFilter();
                    stateFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                    observer.mContext.registerReceiver(observer.mBleReceiver, stateFilter);
                }
                BleLog.d("Ble", "Ble init success");
            }
        }

        // Runs after BLE setup; the permission result observers decide what happens next.
        requestPermissions();

        // Fresh command and status holders for this activity instance.
        receiverStatus = new DeviceStatus();
        roundState = new RoundAlarmState();
        switchCommand = new SwitchCommand();
        silenceCommand = new SilenceCommand();

        // Audio and vibration helpers used by playRoundAlarm.
        beepManager = new BeepManager(this);
        soundManager = new SoundManager(this);
        vibratorManager = new VibratorManager(this);

        // observeForever ignores lifecycle, so these three observers keep receiving values while
        // the activity is stopped; the three observe(this) calls below only deliver while it is at
        // least STARTED.
        bleViewModel.status.observeForever(new GaltaLorStateObserver(this, 0));
        bleViewModel.receivedData.observeForever(new CommandResponseObserver(this));
        bleViewModel.roundsState.observeForever(new GaltaLorLocationPermissionCallback(this));
        // Tracks the recordsViewed flag, which record navigation and request code 999 set to true.
        galtalorViewModel.recordsViewed.observe(this, new GaltaLorConnectObserver(this));
        bleViewModel.deviceList.observe(this, new GaltaLorRecordObserver(this));
        bleViewModel.scanning.observe(this, new GaltaLorNotificationPermissionCallback(this));
        firstRound = new AlarmItem();
        secondRound = new AlarmItem();
        thirdRound = new AlarmItem();
        fourthRound = new AlarmItem();

        // Round numbers are 1-based and double as the key into roundAlarms and the preference
        // audio keys.
        firstRound.round = 1;
        secondRound.round = 2;
        thirdRound.round = 3;
        fourthRound.round = 4;
        rounds.add(firstRound);
        rounds.add(secondRound);
        rounds.add(thirdRound);
        rounds.add(fourthRound);

        //初始化四轮报警
        roundAlarms.put(1, new RoundAlarm("1-" + UUID.randomUUID(), 1));
        // Same pattern for rounds 2 to 4; the map ends with exactly the keys 1 to 4, which the
        // loop below relies on.
        roundAlarms.put(2, new RoundAlarm("2-" + UUID.randomUUID(), 2));
        roundAlarms.put(3, new RoundAlarm("3-" + UUID.randomUUID(), 3));
        roundAlarms.put(4, new RoundAlarm("4-" + UUID.randomUUID(), 4));
        // This local list of database entities hides the rounds field inside the rest of the
        // method.
        List<RoundEntity> rounds = new ArrayList<>();
        // One entity per round, each carrying that round's generated id and the current time in
        // milliseconds.
        for (int i = 1; i <= 4; i++) {
            RoundEntity entity = new RoundEntity();
            entity.roundId = roundAlarms.get(i).getRoundId();
            entity.createTime = System.currentTimeMillis();
            rounds.add(entity);
        }
        // The data source is cast to DbSourceManager because RoundInsertTask needs that type.
        DbRepository repository = galtalorViewModel.repository;
        DbSourceManager sourceManager = (DbSourceManager) repository.dataSource;
        RoundInsertTask insertTask = new RoundInsertTask(sourceManager, rounds);
        BackpressureStrategy strategy = BackpressureStrategy.BUFFER;
        Objects.requireNonNull(strategy, "mode is null");
        // The insert runs on the IO scheduler and RoundInitConsumer gets the result on the main
        // thread; BUFFER keeps every emission, and the subscription is not stored in a field.
        new FlowableCreate<>(insertTask, strategy)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RoundInitConsumer(repository));

        // Starting value only; a sticky AlarmStatusEvent delivered to onEvent replaces it.
        alarmStatus = PreferenceStore.getInstance().preferences.getBoolean("alarm_status", false);


        //ping the galtalor device every 10s
        Observable.interval(10L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PingObserver(this));
    }

    /**
     * Asks the user to enable bluetooth, or starts searching when it is already on
     */
    public final void requestBluetoothEnable() {
        // When Bluetooth is already enabled, searching starts at once.
        if (!BleManager.getInstance().isBleEnable()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The outcome goes to SearchResultCallback; searching is not started here.
            enableBluetoothLauncher.launch(intent, null);
        } else {
            // Shows the search layout and starts the 20 s search timeout.
            startSearching();
        }
    }

    /**
     * Fades the view in and out twice over 320 ms; alpha goes 0, 1, 0, 1, 0, so the view ends
     * fully transparent.
     */
    public final void blinkView(ImageView view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F, 1.0F, 0.0F, 1.0F, 0.0F});
        animator.setDuration(320L);
        animator.start();
    }

    /**
     * Set up a timed task to call the bluetooth scan method
     */
    @SuppressLint("AutoDispose")
    public final void scheduleScan() {
        // The first tick comes 6 s after subscribing and then every 6 s until disposed.
        Observable<Long> interval = Observable.interval(6L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // Subscription also happens on the main thread, so every onNext below runs on the UI
        // thread.
        new ObservableSubscribeOn<>(interval, scheduler).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored so onDestroy can stop the loop.
                scanSubscription = d;
            }

            @Override
            public void onNext(Long tick) {
                // A scan runs only while the screen is resumed, connection state is 4 and
                // scan mode is 1. A missing permission just skips this tick and the next
                // tick checks again.
                if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED && bleViewModel.status.getValue() == 4 && bleViewModel.mode.getValue() == 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != PermissionChecker.PERMISSION_GRANTED ||
                                checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PermissionChecker.PERMISSION_GRANTED ||
                                checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PermissionChecker.PERMISSION_GRANTED ||
                                checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PermissionChecker.PERMISSION_GRANTED) {
                            return;
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PermissionChecker.PERMISSION_GRANTED ||
                                checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PermissionChecker.PERMISSION_GRANTED) {

                            return;
                        }
                    }
                    // Stops any running scan before starting a new one, so each accepted tick
                    // restarts scanning.
                    bleViewModel.bluetoothManager.stopScan();
                    bleViewModel.startScan();
                }
            }

            // Errors and completion are ignored; an interval completes only when disposed.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Vibrates and plays the prompt tone for the selected round
     */
    public final void playRoundAlarm() {
        // Entry point for the alarm sound and vibration of one round; it reads the shared
        // roundState rather than taking arguments.
        int position = roundState.round;
        // roundState.round is 1-based, so it must be 1..4 here; 0 would throw
        // IndexOutOfBoundsException.
        AlarmItem alarmItem = rounds.get(position - 1);
        //do nothing when this round is skipped
        if (alarmItem.skipped) return;

        // Direction 0 selects the round tone; any other value selects the drop sound.
        int direction = roundState.direction;
        int itemState = alarmItem.state;
        // Items in state 0 or 255 produce neither vibration nor sound; onItemClick skips the same
        // two states.
        if (itemState != 0 && itemState != 255) {
            //vibrate
            if (vibratorManager.vibrator.hasVibrator()) {
                // Repeat index -1 plays the vibration pattern once.
                vibratorManager.vibrator.vibrate(VibratorManager.vibratePattern, -1);
            }
            //prompt tone choose to play one of default tones or user custom audios
            if (direction == 0) {
                int round = alarmItem.round;
                // Stays 0 unless the round's preference holds another value.
                int audioIndex = 0;
                // A round outside 1..4 keeps audioIndex 0 and falls back to the built-in tone.
                switch (round) {
                    case 1:
                        audioIndex = PreferenceStore.getInstance().preferences.getInt("GALTALOR_ALARM__ONE_AUDIO", 0);
                        break;
                    case 2:
                        audioIndex = PreferenceStore.getInstance().preferences.getInt("GALTALOR_ALARM_TWO_AUDIO", 0);
                        break;
                    case 3:
                        audioIndex = PreferenceStore.getInstance().preferences.getInt("GALTALOR_ALARM_THREE_AUDIO", 0);
                        break;
                    case 4:
                        audioIndex = PreferenceStore.getInstance().preferences.getInt("GALTALOR_ALARM_FOUR_AUDIO", 0);
                        break;
                }
                // Audio index 0 means no custom audio is chosen; any other value indexes soundOptions.
                if (audioIndex == 0) {
                    // tone is 1-based, so tone 1 maps to soundIds.get(0).
                    int index = alarmItem.tone - 1;
                    if (index >= 0) {
                        // SoundPool loop 1 means one repeat, so the tone plays twice. tone
                        // is 1-based, e.g. 3 selects soundIds.get(2); 0 or less plays nothing.
                        soundManager.soundPool.play(soundManager.soundIds.get(index).intValue(), 1.0F, 1.0F, 1, 1, 1.0F);
                    }
                } else {
                    // A non-zero audioIndex indexes the soundOptions list, and that entry's source
                    // position picks the sound beepManager plays.
                    int soundIndex = bleViewModel.soundOptions.getValue().get(audioIndex).getSourcePosition();
                    beepManager.playSound(soundIndex);
                }
            } else {
                // Any direction other than 0 plays the drop sound regardless of round.
                soundManager.soundPool.play(soundManager.dropBackId, 1.0F, 1.0F, 1, 1, 1.0F);
            }
        }
    }

    public final int getRoundIcon(int lightColor) {
        // Light colours 1 to 5 get their own icon; any other value gets the white icon.
        int icon = R.mipmap.bell_ic_receiver_light_white;
        switch (lightColor) {
            case 1:
                icon = R.mipmap.bell_ic_receiver_light_red;
                break;
            case 2:
                icon = R.mipmap.bell_ic_receiver_light_green;
                break;
            case 3:
                icon = R.mipmap.bell_ic_receiver_light_yellow;
                break;
            case 4:
                icon = R.mipmap.bell_ic_receiver_light_blue;
                break;
            case 5:
                icon = R.mipmap.bell_ic_receiver_light_purple;
                break;
            default:
                break;
        }
        return icon;
    }

    public final void requestPermissions() {
        // From Android 12 the scan and connect permissions are requested along with location, and
        // the result goes to GaltaLorStateObserver with code 1. Older versions request location only
        // and report to GaltaLorLocationPermissionCallback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 splits Bluetooth into scan and connect runtime permissions, so they are
            // requested together with both location permissions.
            List<String> permissions = new ArrayList<>(Arrays.asList(Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION));
            // Set of permissions asked in the normal prompt; the checks below can move
            // ACCESS_BACKGROUND_LOCATION out of it.
            Set<String> basicPermissions = new HashSet<>(permissions);
            Set<String> backgroundPermission = new HashSet<>();
            boolean openAppAlert = false;
            // On Android 11+ with target SDK 11+, background location is taken out of the batch
            // and openAppAlert is set; below Android 10 it is moved to the background set.
            if (basicPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && targetSdkVersion >= Build.VERSION_CODES.R) {
                    openAppAlert = true;
                    basicPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    basicPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                    backgroundPermission.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                }
            }
            // Arguments are the activity, null, the basic set, the alert flag and the background
            // set; the outcome is reported to GaltaLorStateObserver with code 1.
            PermissionRequest requester = new PermissionRequest(this,
                    null, basicPermissions,
                    openAppAlert,
                    backgroundPermission);
            requester.request(new GaltaLorStateObserver(this, 1));
        } else {
            // Before Android 12 only the two location permissions are needed for BLE scanning.
            List<String> permissions = new ArrayList<>(Arrays.asList(Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION));
            Set<String> basicPermissions = new HashSet<>(permissions);
            Set<String> backgroundPermission = new HashSet<>();
            boolean openAppAlert = false;
            if (basicPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && targetSdkVersion >= Build.VERSION_CODES.R) {
                    openAppAlert = true;
                    basicPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    basicPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                    backgroundPermission.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                }
            }
            PermissionRequest requester = new PermissionRequest(this,
                    null,
                    basicPermissions,
                    openAppAlert,
                    backgroundPermission);
            // Pre-12 results go to GaltaLorLocationPermissionCallback rather than the state
            // observer.
            requester.request(new GaltaLorLocationPermissionCallback(this));
        }
    }

    public final void sendSilenceCommand() {
        // Reads the switch after onOpened or onClosed has set it, so the frame carries the new
        // position.
        silenceCommand.state = binding.silence.checked ? 1 : 0;
        byte[] bytes = silenceCommand.toBytes();
        BluetoothManager manager = bleViewModel.bluetoothManager;
        // bluetoothManager is null after onDestroy, and then nothing is written.
        if (manager != null) {
            manager.write(bytes);
        }
    }

    /**
     * deliver the lamp, shock and volume settings to device
     */
    public final void sendSwitchCommand() {
        // All three settings go out in one frame, so toggling lamp or shock also resends the
        // current volume.
        switchCommand.lampOn = binding.lamp.checked;
        switchCommand.volume = binding.volumeSeekBar.getProgress();
        switchCommand.shockOn = binding.shock.checked;
        // Frame layout: byte 0 is 253 (0xFD), then lamp and shock as 0 or 1, the volume, two 0xFF
        // bytes and a two-byte CRC.
        byte[] bytes = new byte[8];
        bytes[0] = (byte) 253;
        bytes[1] = (byte) (switchCommand.lampOn ? 1 : 0);
        bytes[2] = (byte) (switchCommand.shockOn ? 1 : 0);
        // Only the low 8 bits of the progress are kept; for example 200 is stored as the byte
        // 0xC8.
        bytes[3] = (byte) switchCommand.volume;
        bytes[4] = -1;
        bytes[5] = -1;
        // checksum of the first six bytes, high byte first
        int crc = ByteUtils.crc16Modbus(bytes, 6);
        // The hex string round trip gives the same value as masking, so for crc 0x1A2B byte 6 is
        // 0x1A and byte 7 is 0x2B.
        String high = Integer.toHexString(crc >> 8 & 0xff);
        Locale locale = Locale.ROOT;
        bytes[6] = (byte) Integer.parseInt(high.toUpperCase(locale), 16);
        bytes[7] = (byte) Integer.parseInt(Integer.toHexString(crc & 0xff).toUpperCase(locale), 16);
        BluetoothManager manager = bleViewModel.bluetoothManager;
        if (manager != null) {
            manager.write(bytes);
        }
    }

    public final void sendWidgetBroadcast() {
        // Explicit broadcast to the mute widget provider carrying the current connection status
        // and mute state as extras.
        Intent intent = new Intent(MuteAppWidgetProvider.ACTION_WIDGET);
        intent.setClass(this, MuteAppWidgetProvider.class);
        intent.putExtra("connect", bleViewModel.status.getValue());
        intent.putExtra("mute", bleViewModel.muteState.getValue());
        sendBroadcast(intent);
    }

    public final void showDeviceDialog(BleDevice device) {
        Log.d("GaltaLorIndexActivity", "showDevice->" + device.name);
        // Returns early only when no dialog exists; initViews creates one, so normally the dialog
        // is rebuilt.
        if (connectDialog == null) {
            return;
        }
        // A fresh dialog is built each time, so binders and click listeners from the previous
        // device are not carried over.
        DialogLayer dialogLayer = new DialogLayer(this);
        dialogLayer.getConfig().mGravity = Gravity.BOTTOM;
        dialogLayer.getConfig().mContentViewId = R.layout.dialog_galtalor_connect;
        dialogLayer.getConfig().mCancelableOnTouchOutside = false;
        dialogLayer.mConfig.mCancelableOnKeyBack = false;
        connectDialog = dialogLayer;
        // Runs when the layer binds its views and fills in this device's name.
        per.goweii.anylayer.Layer.DataBinder dataBinder = new per.goweii.anylayer.Layer.DataBinder() {
            @Override
            public void bindData(per.goweii.anylayer.Layer layer) {
                Log.d("GaltaLorIndexActivity", "bindData->" + device.name);

                TextView deviceName = (TextView) layer.getView(R.id.device_name);
                TextView tipWarning = (TextView) layer.getView(R.id.connect_tip);

                deviceName.setText(device.name);
                String connectName = PreferenceStore.getInstance().preferences.getString("device_name", "");
                // The warning appears only when a device name was saved earlier and this device's
                // name differs from it.
                if (!TextUtils.isEmpty(connectName) && !device.name.equals(connectName)) {
                    tipWarning.setVisibility(View.VISIBLE);
                } else {
                    tipWarning.setVisibility(View.GONE);
                }
            }
        };
        // The binder goes straight into the layer's listener holder, whose list is created lazily
        // with capacity 1.
        per.goweii.anylayer.Layer.ListenerHolder listenerHolder = dialogLayer.mListenerHolder;
        if (listenerHolder.mDataBinders == null) {
            listenerHolder.mDataBinders = new ArrayList<>(1);
        }
        listenerHolder.mDataBinders.add(dataBinder);
        // Connect sets status 1 before calling connect, then dismisses the dialog.
        connectDialog.onClick(new per.goweii.anylayer.Layer.OnClickListener() {
            @Override
            public void onClick(per.goweii.anylayer.Layer layer, View v) {
                Log.d("GaltaLorIndexActivity", "connectDevice->" + device.name);
                bleViewModel.updateStatus(1);
                bleViewModel.connect(device);
                layer.dismiss(true);
            }
        }, R.id.connect);
        per.goweii.anylayer.Layer dialog = connectDialog;
        // Closing drops the offered device from the queue; if more remain while status and mode
        // are 0, handler message 1 after 1 s offers the next one.
        per.goweii.anylayer.Layer.OnClickListener closeListener = new per.goweii.anylayer.Layer.OnClickListener() {
            @Override
            public void onClick(per.goweii.anylayer.Layer layer, View v) {
                pendingDevices.remove(0);
                List<BleDevice> devices = pendingDevices;
                if (devices != null && devices.size() > 0 && bleViewModel.status.getValue() == 0 && bleViewModel.mode.getValue() == 0) {
                    handler.sendEmptyMessageDelayed(1, 1000L);
                }
            }
        };
        // ClickToDismissListener dismisses the dialog and also calls closeListener.
        dialog.onClick(new per.goweii.anylayer.ClickToDismissListener(dialog, closeListener), R.id.close);
        // The dialog is shown only while connection state and scan mode are both 0.
        if (bleViewModel.status.getValue() == 0 && bleViewModel.mode.getValue() == 0) {
            // In any other state the dialog is built but not shown.
            connectDialog.show();
        }
    }

    public final void showReconnecting() {
        // Shows the reconnect indicator and hides the device and control panels until another
        // state updates the views.
        binding.reconnectIcon.setVisibility(View.VISIBLE);
        binding.reconnectProgress.setVisibility(View.VISIBLE);
        binding.deviceLayout.setVisibility(View.GONE);
        binding.controlLayout.setVisibility(View.GONE);
        binding.connectStatus.setText(getResources().getString(R.string.galtalor_reconnecting_device));
    }

    @SuppressLint("AutoDispose")
    public final void scheduleDisconnectTimeout() {
        // Disposing first keeps only one 120 s timeout running, so a new call restarts the
        // countdown.
        if (timeoutSubscription != null) {
            timeoutSubscription.dispose();
        }
        // Emits a single value after 120 s on the main thread to GaltaLorConnectObserver, the same
        // observer class used for recordsViewed.
        timeoutSubscription = Observable.timer(120L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GaltaLorConnectObserver(this));
    }

    public final void startSearching() {
        // The search layout stays visible until other code hides it.
        searchLayout.setVisibility(View.VISIBLE);
        bleViewModel.startScan();

        // SearchTimeoutAction runs 20 s after the scan starts. A new search replaces the previous
        // timeout, and onDestroy disposes it.
        if (pendingSubscription != null) {
            pendingSubscription.dispose();
        }
        pendingSubscription = Observable
                .timer(20L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchTimeoutAction(this, 2));
    }

    /*Handle the click event of all views in the recyclerView list*/
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter position is used as an index into rounds, for example position 0 is round 1.
        AlarmItem item = rounds.get(position);
        if (view.getId() == R.id.item_round_reset) {
            // Stored 1-based, so position 0 becomes 1.
            selectedRoundPosition = position + 1;

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(GaltaLorIndexActivity.this);
            String title = getResources().getString(R.string.galtalor_start_new_round);
            // Title and message are written straight into the builder's parameters.
            builder.P.mTitle = title;

            String msg = getResources().getString(R.string.galtalor_will_be_reset);
            builder.P.mMessage = msg;

            builder.setNegativeButton(getResources().getString(R.string.galtalor_cancel), new DismissClickListener(this));
            // Cancel uses DismissClickListener; confirm passes the round item and its 1-based
            // number to ResetAlarmClickListener.
            builder.setPositiveButton(getResources().getString(R.string.galtalor_reset_start), new ResetAlarmClickListener(this, item, selectedRoundPosition));
            // show() builds and displays the dialog, and the returned dialog is kept in
            // resetDialog.
            resetDialog = builder.show();
        } else if (view.getId() == R.id.item_record_detail || view.getId() == R.id.item_record_arrow) {
            // Marks records as viewed before opening the record screen with the 1-based round as
            // position.
            galtalorViewModel.setRecordsViewed(true);
            Router.getInstance().build("/galtalor/recordIndex").withInt("position", position + 1).navigation();
        }
    }

    @Override
    public void onOpened(SwitchView switchView) {
        // While the status is 4 the switch is left as it was and nothing is sent.
        if (bleViewModel.status.getValue() == 4) return;
        // The switch state is set before the send methods read binding.*.checked, so the frame
        // carries the new position.
        switchView.setOpened(true);
        // Lamp and shock share one frame, while silence uses its own command.
        if (switchView.getId() == R.id.lamp) {
            sendSwitchCommand();
        } else if (switchView.getId() == R.id.shock) {
            sendSwitchCommand();
        } else if (switchView.getId() == R.id.silence) {
            sendSilenceCommand();
        }
    }

    @Override
    public void onClosed(SwitchView switchView) {
        // Mirror of onOpened for closing; the same status-4 guard applies.
        if (bleViewModel.status.getValue() == 4) return;
        switchView.setOpened(false);
        if (switchView.getId() == R.id.lamp) {
            sendSwitchCommand();
        } else if (switchView.getId() == R.id.shock) {
            sendSwitchCommand();
        } else if (switchView.getId() == R.id.silence) {
            sendSilenceCommand();
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Debounce: with an accepted click at t = 1000 ms, a click at 1400 is ignored and one at
        // 1600 goes through.
        if (System.currentTimeMillis() - lastClickTime < 500) return;
        // The item comes from the adapter's data, not from rounds.
        AlarmItem item = (AlarmItem) adapter.data.get(position);
        // Rows in state 0 or 255, or any row while status is 4, open nothing and leave
        // lastClickTime unchanged.
        if (item.state == 0 || item.state == 255 || bleViewModel.status.getValue() == 4)
            return;
        // The selected round is published before the fragment opens, so the fragment can read it
        // from the shared view model.
        bleViewModel.selectedRound.setValue(item);
        lastClickTime = System.currentTimeMillis();
        infoFragment = new TransmitterInfoFragment();
        infoFragment.show(getSupportFragmentManager(), "info");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 999 marks records as viewed, like the in-app record navigation
        // does.
        if (requestCode == 999) {
            galtalorViewModel.setRecordsViewed(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("GaltaLorIndexActivity", "onDestroy");
        // Stops the search timeout, the scan loop and the disconnect timeout so none fires on a
        // destroyed activity.
        if (pendingSubscription != null) {
            pendingSubscription.dispose();
        }
        if (scanSubscription != null) {
            scanSubscription.dispose();
        }
        if (timeoutSubscription != null) {
            timeoutSubscription.dispose();
        }
        // Matches the registration in initViews.
        EventBus.getDefault().unregister(this);
        DeviceListViewModel viewModel = bleViewModel;
        if (viewModel.bluetoothManager != null) {
            // With status 2 the disconnect text is written twice before the links are closed.
            if (2 == viewModel.status.getValue()) {
                viewModel.bluetoothManager.write("BEL DISCONNECT".getBytes(StandardCharsets.UTF_8));
                viewModel.bluetoothManager.write("BEL DISCONNECT".getBytes(StandardCharsets.UTF_8));
            }
            viewModel.bluetoothManager.disconnectAll();
            BluetoothManager manager = viewModel.bluetoothManager;
            // Drops the scan, connect and notify callbacks from the library so they no longer
            // point at this manager.
            BleManager.getInstance().cancelCallback(manager.scanCallback);
            BleManager.getInstance().cancelCallback(manager.connectCallback);
            BleManager.getInstance().cancelCallback(manager.notifyCallback);
            viewModel.bluetoothManager.controller = null;

            // release the BLE library
            BleManager bleManager = BleManager.getInstance();
            BleLog.d("Ble", "BluetoothGatts is released");
            // Holds the library's connection lock while iterating, so the connected list does not
            // change during the disconnect loop.
            synchronized (bleManager.connectedLock) {
                for (BleDevice connected : bleManager.getConnectedDevices()) {
                    bleManager.requestProxy.disconnect(connected);
                }
            }
            BleLog.d("Ble", "BleObserver is released");
            BluetoothChangedObserver changedObserver = bleManager.changedObserver;
            if (changedObserver != null) {
                // Unregistering a receiver that is not registered throws, so the exception is
                // caught and printed.
                try {
                    changedObserver.mContext.unregisterReceiver(changedObserver.mBleReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bleManager.changedObserver = null;
            }
            // Scanning stops through the proxy only if the scanner handler reports an active scan.
            if (Rproxy.getRequest(BleScanner.class).scanning) {
                bleManager.requestProxy.stopScan();
            }
            BleRequestImpl requestImpl = bleManager.requestImpl;
            // Null when the init stopped early, on a device without a Bluetooth adapter or BLE.
            if (requestImpl != null) {
                requestImpl.connectWrapperCallback = null;
                requestImpl.readWrapperCallback = null;
                requestImpl.mtuWrapperCallback = null;
                requestImpl.readRssiWrapperCallback = null;
                requestImpl.writeWrapperCallback = null;
                requestImpl.notifyWrapperCallback = null;
                requestImpl.handler.removeCallbacksAndMessages(null);
            }
            BleLog.d("BleRequestImpl", "BleRequestImpl is released");
            // requestImpl, the request cache and context are reset so the next initViews passes
            // its context check and initialises again.
            bleManager.requestImpl = null;
            Rproxy.requestObjs.clear();
            BleLog.d("Rproxy", "Request proxy cache is released");
            bleManager.context = null;
            BleLog.d("Ble", "AndroidBLE already released");
            // Clearing the manager makes the null checks in the write methods skip sending.
            viewModel.bluetoothManager = null;
        }
        // Status goes back to 0 after teardown.
        bleViewModel.updateStatus(0);
        // Matches registerReceiver in initViews.
        if (bluetoothReceiver != null) {
            this.unregisterReceiver(bluetoothReceiver);
        }
    }

    /**
     * Sticky, so the latest posted value arrives as soon as the activity registers.
     */
    @Subscribe(sticky = true)
    public void onEvent(AlarmStatusEvent event) {
        alarmStatus = event.enabled;
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Clears the last received data before the ping below.
        bleViewModel.receivedData.setValue(null);
        Log.d("GaltaLorIndexActivity", "onRestart");
        // With status 2 the device is pinged; otherwise permissions are asked again unless
        // permissionRequested is set.
        if (2 == bleViewModel.status.getValue()) {
            Log.d("GaltaLorIndexActivity", "ping");
            bleViewModel.sendCommand("COMMAND PING".getBytes(StandardCharsets.UTF_8));
        } else {
            if (!permissionRequested) {
                requestPermissions();
            }
        }
    }

    @Subscribe
    public void onEvent(SilenceEvent event) {
        // Only state 1 turns silence on; any other value, for example 2, sends 0.
        silenceCommand.state = event.state != 1 ? 0 : 1;
        byte[] bytes = silenceCommand.toBytes();
        BluetoothManager manager = bleViewModel.bluetoothManager;
        // Same null guard as sendSilenceCommand, so events arriving after onDestroy send nothing.
        if (manager != null) {
            manager.write(bytes);
        }
    }

    @Subscribe
    public void onEvent(WidgetUpdateEvent event) {
        // Re-sends the current connection and mute state to the widget.
        sendWidgetBroadcast();
    }

    @Subscribe
    public void onEvent(BluetoothEvent event) {
        Log.d("GaltaLorIndexActivity", "BluetoothStatusEvent--->" + event.state);
        switch (event.state) {
            // State 2 starts a scan only while disconnected (state 0); states 1 and 4 disconnect
            // the connected devices.
            case 2:
                if (bleViewModel.status.getValue() == 0) {
                    bleViewModel.startScan();
                }
                break;
            case 1:
            case 4:
                // Disconnects only while a manager exists.
                if (bleViewModel.bluetoothManager != null) {
                    bleViewModel.bluetoothManager.disconnectAll();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Inner class, so each instance holds a reference to the activity; it is used only as binding
     * extra 1.
     */
    public class EmptyStateHolder {

    }

}
