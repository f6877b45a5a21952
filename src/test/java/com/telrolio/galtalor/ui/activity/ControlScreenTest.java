/*
 * Drives GaltaLorIndexActivity, the control screen, against a BiteReceiver whose device is reached
 * through Robolectric's shadow Bluetooth classes. standIn swaps the Rx schedulers, clears static
 * state, grants permissions, turns Bluetooth on and returns the receiver; reset undoes the
 * scheduler swap and the router flag, and tearDown calls it after closing any live screen. Time
 * passes only when the main looper's clock is advanced, so the seconds passed to idle line up with
 * the screen's own timers. Most tests call connect first, then act on the receiver or the UI and
 * check the status, views, database, sounds, notifications or the bytes the receiver got.
 */
package com.telrolio.galtalor.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrolio.database.TelrolioDatabase;
import com.telrolio.galtalor.R;
import com.telrolio.galtalor.ui.widget.MuteAppWidgetProvider;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.manager.ConnectionState;
import app.ui.databinding.ActivityBinding;
import constants.AlarmConstants;
import ble.BleManager;
import device.standin.BiteReceiver;
import entity.AlarmEntity;
import event.BluetoothEvent;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import prefs.PreferenceStore;
import router.Router;
import util.ByteUtils;

/** The control screen against the receiver stand-in, Bluetooth on and every permission granted. */
@RunWith(RobolectricTestRunner.class)
public class ControlScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BiteReceiver receiver;
    private ActivityController<GaltaLorIndexActivity> controller;
    private GaltaLorIndexActivity activity;

    @Before
    public void setUp() {
        receiver = standIn(app);
    }

    /** Bluetooth on, every permission granted and a receiver in range; also for the transmitter sheet's test. */
    public static BiteReceiver standIn(Application app) {
        // The screen's timers run on the main looper (idleFor drives them), database work in line.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        // Operators such as interval and timer run on the computation scheduler by default, so
        // mapping it to the main looper makes them fire only as idleFor advances the clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        // Trampoline runs io work at once on the calling thread, so database writes are done
        // before the assertions that follow an idle.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Static fields outlive each test's Application, so the database singleton, the BLE
        // manager's context and the connection counters are cleared here.
        TelrolioDatabase.instance = null;
        BleManager.getInstance().context = null;
        ConnectionState.ConnectionStateHolder.INSTANCE.startCount = 0;
        ConnectionState.ConnectionStateHolder.INSTANCE.stopCount = 0;
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        PreferenceStore.getInstance().preferences.edit().putBoolean("alarm_status", true).apply();
        // The name is what the connect dialog must show and what connecting saves to preferences.
        BiteReceiver receiver = new BiteReceiver("C8:47:8C:00:00:01", "Bite-0001");
        // Transmitter 1 not silenced (flag bit 0 clear), so a bite refreshes and flashes its card at once.
        receiver.state[12] = 0;
        return receiver;
    }

    @After
    public void tearDown() {
        // Only a screen that was built and not yet destroyed is closed here; tests that destroy it
        // themselves are skipped.
        if (controller != null && !activity.isDestroyed()) controller.pause().stop().destroy();
        reset();
    }

    /**
     * Static and public so other test classes that call standIn can undo it too.
     */
    public static void reset() {
        RxJavaPlugins.reset();
        Router.hasInit = false;
        RxAndroidPlugins.reset();
    }

    private ActivityBinding binding() {
        return activity.binding;
    }

    private void idle(int seconds) {
        // Advances the looper clock and runs every task that falls due, including the delays
        // scheduled through the swapped schedulers.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Starts the screen, waits for the connect dialog and connects through it. */
    private void connect() {
        controller = Robolectric.buildActivity(GaltaLorIndexActivity.class).setup();
        activity = controller.get();
        // Four seconds of looper time for the search to offer the receiver; the dialog view is
        // looked up from the activity's decor view.
        idle(4);
        View connect = activity.getWindow().getDecorView().findViewById(R.id.connect);
        assertNotNull("connect dialog shown", connect);
        assertEquals("Bite-0001", ((TextView) activity.findViewById(R.id.device_name)).getText().toString());
        connect.performClick();
        idle(1);
    }

    @Test
    public void connectsAndShowsTheReceiverStatus() {
        connect();

        assertEquals(2, (int) activity.bleViewModel.status.getValue());
        assertEquals(activity.getString(R.string.galtalor_device_connection_ok), binding().connectionStateText.getText().toString());
        assertEquals(View.VISIBLE, binding().deviceControlView.getVisibility());
        assertEquals(View.GONE, binding().connectPromptView.getVisibility());
        assertEquals("70" + activity.getString(R.string.galtalor_volume_db), binding().volumeText.getText().toString());
        assertEquals(3, binding().volumeSeekBar.getProgress());
        assertFalse(binding().lamp.checked);
        // Saving the name lets the screen connect without the dialog next time, as
        // savedReceiverIsConnectedWithoutAskingAndRoundsAreStored relies on.
        assertEquals("Bite-0001", PreferenceStore.getInstance().preferences.getString("device_name", ""));
        assertEquals(activity.getString(R.string.galtalor_device_connection_ok),
                ((TextView) activity.findViewById(R.id.item_connect_status)).getText().toString());
        assertEquals(activity.getString(R.string.galtalor_light_red),
                ((TextView) activity.findViewById(R.id.item_color)).getText().toString());
    }

    @Test
    public void searchLeftUnansweredShowsTheOvertimeTip() {
        controller = Robolectric.buildActivity(GaltaLorIndexActivity.class).setup();
        activity = controller.get();
        idle(1);
        assertEquals(View.VISIBLE, activity.searchLayout.getVisibility());
        assertEquals(View.GONE, activity.overtimeTip.getVisibility());

        // 21 s in all pass with the search left unanswered before the tip must show.
        idle(20);

        assertEquals(View.VISIBLE, activity.overtimeTip.getVisibility());
    }

    @Test
    public void savedReceiverIsConnectedWithoutAskingAndRoundsAreStored() {
        // The saved name matches the receiver's, so the screen connects on its own and no connect
        // dialog appears.
        PreferenceStore.getInstance().preferences.edit().putString("device_name", "Bite-0001").apply();

        controller = Robolectric.buildActivity(GaltaLorIndexActivity.class).setup();
        activity = controller.get();
        idle(1);

        assertNull(activity.getWindow().getDecorView().findViewById(R.id.connect));
        assertEquals(2, (int) activity.bleViewModel.status.getValue());
        // Opened read-only and raw, so the rounds are counted without going through Room.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("telrolio.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        assertEquals(4, DatabaseUtils.queryNumEntries(db, "RoundEntity"));
        db.close();
    }

    @Test
    public void refusedPermissionIsExplainedAndLeadsToTheAppSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_SCAN);
        controller = Robolectric.buildActivity(GaltaLorIndexActivity.class).setup();
        activity = controller.get();
        idle(1);
        // The permission request arrives as an activity started for result, carrying the standard
        // request-permissions extras.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertTrue(Arrays.asList(names).contains(Manifest.permission.BLUETOOTH_SCAN));

        // The array starts all zeros, which is PERMISSION_GRANTED, so only BLUETOOTH_SCAN comes
        // back denied.
        int[] results = new int[names.length];
        results[Arrays.asList(names).indexOf(Manifest.permission.BLUETOOTH_SCAN)] = PackageManager.PERMISSION_DENIED;
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idle(1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.galtalor_no_permission_tip), shadowOf(dialog).getMessage().toString());
        // The dialog's positive button must lead to the app's details page in system settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);

        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void bluetoothOffDropsTheLink() {
        connect();
        // The GATT link that connect opened; it must be closed once the posted Bluetooth event is
        // handled.
        BluetoothGatt gatt = shadowOf(receiver.device).getBluetoothGatts().get(0);

        EventBus.getDefault().post(new BluetoothEvent(1));
        idle(1);

        assertFalse(shadowOf(gatt).isConnected());
    }

    @Test
    public void switchFlipReachesTheReceiver() {
        connect();

        binding().lamp.performClick();
        idle(1);

        assertTrue(binding().lamp.checked);
        // The receiver stand-in checks frames with the app's own checksum: pin it to CRC-16/MODBUS.
        assertEquals(0x4B37, ByteUtils.crc16Modbus("123456789".getBytes(StandardCharsets.US_ASCII), 9));
        // The lamp flip must have reached the receiver and changed these state bytes.
        assertEquals(1, receiver.state[2]);
        assertEquals(0, receiver.state[3]);
        assertEquals(3, receiver.state[4]);
    }

    @Test
    public void volumeDragSendsItsFrame() {
        connect();

        binding().volumeSeekBar.setProgress(5);
        // setProgress alone does not call onStopTrackingTouch, so the listener is called directly
        // to send the frame as a finished drag would.
        shadowOf(binding().volumeSeekBar.getSeekBar()).getOnSeekBarChangeListener().onStopTrackingTouch(binding().volumeSeekBar.getSeekBar());
        idle(1);

        // Byte 4 takes the new step; the same byte feeds the seek bar in
        // pingsEveryTenSecondsWhileInFront.
        assertEquals(5, receiver.state[4]);
        assertEquals(AlarmConstants.VOLUME_LABELS[5] + activity.getString(R.string.galtalor_volume_db), binding().volumeText.getText().toString());
    }

    @Test
    public void silenceSwitchAndWidgetButtonSilenceTheReceiver() {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        // The widget exists before connecting, so the provider's updates have a view to draw into.
        int widget = shadowOf(widgets).createWidget(MuteAppWidgetProvider.class, R.layout.layout_widget);
        connect();

        binding().silence.performClick();
        idle(1);
        // Bit 0 of byte 6 must be set once the silence frame arrives.
        assertEquals(1, receiver.state[6] & 1);

        // The widget and the switch show the receiver silenced once the next status frame is in.
        idle(10);
        ImageView mute = shadowOf(widgets).getViewFor(widget).findViewById(R.id.mute);
        assertEquals(R.mipmap.bell_ic_widget_silence_on, shadowOf(mute.getDrawable()).getCreatedFromResId());
        assertTrue(binding().silence.checked);
        assertEquals(View.GONE, binding().delayTimeView.getVisibility());
        // The mute broadcast is sent explicitly to the provider, as a tap on the widget would send
        // it.
        app.sendBroadcast(new Intent(MuteAppWidgetProvider.ACTION_MUTE).setClass(app, MuteAppWidgetProvider.class));
        idle(1);
        assertEquals(0, receiver.state[6] & 1);
        // The next ping's status frame, within 14 s, turns the switch off.
        idle(14);
        assertFalse(binding().silence.checked);
    }

    @Test
    public void biteShowsOnTheCardAndIsStored() {
        connect();
        // The alpha is read before the bite, and after 1 s it must be back to the same value.
        float light = binding().roundIcon1.getAlpha();

        receiver.bite(1, 0);
        idle(1);
        assertEquals(light, binding().roundIcon1.getAlpha(), 0f);

        assertEquals("1", ((TextView) activity.findViewById(R.id.item_round_count)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.item_round_reset).getVisibility());
        List<AlarmEntity> stored = TelrolioDatabase.getInstance(app).alarmDao().getAll();
        assertEquals(1, stored.size());
        assertEquals(1, stored.get(0).alarmNo);
        assertEquals(View.VISIBLE, binding().recordDot.getVisibility());
    }

    @Test
    public void repeatWithinASecondAddsDistanceAndDropBackHasItsOwnSound() {
        connect();

        receiver.bite(1, 0);
        // idle runs only tasks due now without moving the clock, so the second bite falls within
        // the same second.
        shadowOf(getMainLooper()).idle();
        receiver.bite(1, 0);
        shadowOf(getMainLooper()).idle();
        List<AlarmEntity> stored = TelrolioDatabase.getInstance(app).alarmDao().getAll();
        assertEquals(1, stored.size());
        // The two bites merge into one record whose distance is twice DISTANCES[2].
        assertEquals(2 * AlarmConstants.DISTANCES[2], stored.get(0).distance);
        assertTrue(shadowOf(activity.soundManager.soundPool).wasResourcePlayed(R.raw.tone1));
        assertFalse(shadowOf(activity.soundManager.soundPool).wasResourcePlayed(R.raw.drop_back));

        // A bite with a different second argument must be stored as its own record and play the
        // drop_back sound.
        receiver.bite(1, 1);
        shadowOf(getMainLooper()).idle();

        assertEquals(2, TelrolioDatabase.getInstance(app).alarmDao().getAll().size());
        assertEquals("2", ((TextView) activity.findViewById(R.id.item_round_count)).getText().toString());
        assertTrue(shadowOf(activity.soundManager.soundPool).wasResourcePlayed(R.raw.drop_back));
    }

    @Test
    public void resetDialogStartsANewRound() {
        connect();
        receiver.bite(1, 0);
        idle(1);
        String roundId = activity.roundAlarms.get(1).getRoundId();

        activity.findViewById(R.id.item_round_reset).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1);

        assertEquals("0", ((TextView) activity.findViewById(R.id.item_round_count)).getText().toString());
        // Confirming the reset gives transmitter 1 a new round id and sets its count to 0.
        assertFalse(roundId.equals(activity.roundAlarms.get(1).getRoundId()));
        assertEquals(activity.getString(R.string.galtalor_reset_start_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordDetailOpensTheRecordsOfThatRound() {
        connect();

        activity.findViewById(R.id.item_record_detail).performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmRecordIndexActivity.class.getName(), next.getComponent().getClassName());
        // This position extra is the one AlarmRecordIndexActivityTest passes through open.
        assertEquals(1, next.getIntExtra("position", -1));
        assertTrue(activity.galtalorViewModel.recordsViewed.getValue());
    }

    @Test
    public void biteInTheBackgroundRaisesANotification() {
        connect();
        // Pausing and stopping puts the screen in the background, so the bite must raise a
        // notification.
        controller.pause().stop();

        receiver.bite(1, 0);
        idle(1);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // The title is formatted with transmitter number 1.
        assertEquals(String.format(activity.getString(R.string.galtalor_alarm_notify_title), 1),
                shadowOf(shadowOf(manager).getAllNotifications().get(0)).getContentTitle().toString());
    }

    @Test
    public void pingsEveryTenSecondsWhileInFront() {
        connect();
        // State is changed before the next ping, and ten seconds later the screen must show both
        // changes.
        receiver.state[4] = 5;
        // transmitter 2, unpaired so far, is paired but out of reach: its card shows unstable
        receiver.state[16] = 0;

        idle(10);

        assertEquals(5, binding().volumeSeekBar.getProgress());
        // Child 1 of the round list is transmitter 2's card.
        View card = binding().roundList.list.getChildAt(1);
        assertEquals(View.VISIBLE, card.findViewById(R.id.device_info_layout).getVisibility());
        assertEquals(View.INVISIBLE, card.findViewById(R.id.item_device_status).getVisibility());
        assertEquals(activity.getString(R.string.galtalor_device_connection_unstable),
                ((TextView) card.findViewById(R.id.item_connect_status)).getText().toString());
    }

    @Test
    public void lostLinkShowsReconnectingThenNoDevice() {
        connect();
        // With answering off, the reconnect attempts after the dropped link cannot succeed.
        receiver.answering = false;

        receiver.dropLink();
        idle(1);
        assertEquals(4, (int) activity.bleViewModel.status.getValue());
        assertEquals(View.VISIBLE, binding().reconnectIcon.getVisibility());
        assertEquals(View.GONE, binding().controlLayout.getVisibility());

        // After 120 s of failed reconnecting, the screen shows its no-device view.
        idle(120);
        assertEquals(View.VISIBLE, binding().noDeviceView.getVisibility());
        assertEquals(activity.getString(R.string.galtalor_no_connect_device), binding().noDeviceText.getText().toString());

        // Answering again lets the retry button connect and bring back the control view.
        receiver.answering = true;
        binding().retryButton.performClick();
        idle(1);
        assertEquals(View.GONE, binding().noDeviceView.getVisibility());
        assertEquals(2, (int) activity.bleViewModel.status.getValue());
        assertTrue(binding().controlLayout.isShown());
        assertTrue(binding().roundIcon1.isShown());
        assertEquals(activity.getString(R.string.galtalor_device_connection_ok), binding().connectStatus.getText().toString());
    }

    @Test
    public void failedConnectOffersTheReceiverAgain() {
        receiver.answering = false;
        connect();

        // The connect times out after 10 s; the new search offers its receivers 3 s later.
        idle(13);

        // The failed connect returns the status to 0, and the next search shows the connect dialog
        // again.
        assertEquals(0, (int) activity.bleViewModel.status.getValue());
        assertNotNull(activity.getWindow().getDecorView().findViewById(R.id.connect));
    }

    @Test
    public void disconnectAndExitButtons() {
        connect();

        binding().disconnectButton.performClick();
        idle(1);
        assertEquals(0, (int) activity.bleViewModel.status.getValue());
        assertEquals(View.VISIBLE, binding().connectPromptView.getVisibility());

        binding().exitButton.performClick();
        // Exit finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingButtonOpensSettingsWithTheRoundColours() {
        connect();

        binding().settingButton.performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GaltalorSettingActivity.class.getName(), next.getComponent().getClassName());
        // The settings screen receives the round values as the "one" and "two" extras.
        assertEquals(1, next.getIntExtra("one", -1));
        assertEquals(255, next.getIntExtra("two", -1));
    }

    @Test
    public void withoutBluetoothLeTheScreenOpensAndCloses() {
        // Without the Bluetooth LE feature, the screen must open and close without ever creating a
        // Bluetooth manager.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        controller = Robolectric.buildActivity(GaltaLorIndexActivity.class).setup();
        activity = controller.get();

        controller.pause().stop().destroy();

        assertNull(activity.bleViewModel.bluetoothManager);
    }

    @Test
    public void destroyTellsTheReceiverToDisconnect() {
        connect();
        BluetoothGatt gatt = shadowOf(receiver.device).getBluetoothGatts().get(0);

        controller.pause().stop().destroy();

        // The last bytes written to the GATT are the ASCII text "BEL DISCONNECT"; afterwards the
        // manager is cleared and the status is 0.
        assertEquals("BEL DISCONNECT", new String(shadowOf(gatt).getLatestWrittenBytes(), StandardCharsets.US_ASCII));
        assertNull(activity.bleViewModel.bluetoothManager);
        assertEquals(0, (int) activity.bleViewModel.status.getValue());
    }
}
