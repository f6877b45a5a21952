/*
 * Drives the transmitter sheet end to end under Robolectric. setUp connects GaltaLorIndexActivity
 * to the BiteReceiver made by ControlScreenTest.standIn, with "Bite-0001" saved as the device
 * name. Each test taps the first card to open the sheet. Controls on the sheet write frames to the
 * receiver, and the tests read or change its state bytes directly. ping then makes the receiver
 * report its status, so the sheet redraws from that report. The main looper runs posted work only
 * when idled, so every step that must take effect is followed by idle.
 */
package alarm.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.telrolio.galtalor.R;
import com.telrolio.galtalor.ui.activity.ControlScreenTest;
import com.telrolio.galtalor.ui.activity.GaltaLorIndexActivity;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.ui.databinding.AbstractDeviceSettingsBinding;
import device.standin.BiteReceiver;
import prefs.PreferenceStore;

/** The transmitter sheet, opened from a card of the control screen connected to the receiver stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TransmitterInfoFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BiteReceiver receiver;
    private ActivityController<GaltaLorIndexActivity> controller;
    private GaltaLorIndexActivity activity;

    @Before
    public void setUp() {
        receiver = ControlScreenTest.standIn(app);
        // Saved before the activity is built, so the screen starts with a device name already
        // stored.
        PreferenceStore.getInstance().preferences.edit().putString("device_name", "Bite-0001").apply();
        controller = Robolectric.buildActivity(GaltaLorIndexActivity.class).setup();
        activity = controller.get();
        // Advances the main looper by one second so the work queued during setup runs before a
        // test touches the screen.
        idle(1);
    }

    @After
    public void tearDown() {
        // ControlScreenTest.reset still runs when a test has already destroyed the activity, so
        // the shared setup is always cleared for the next test.
        if (!activity.isDestroyed()) controller.pause().stop().destroy();
        ControlScreenTest.reset();
    }

    private void idle(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** What the screen's 10 s timer does: the receiver answers with its status frame. */
    private void ping() {
        // Calls the view model directly, so the test does not wait for the 10 s timer.
        activity.bleViewModel.sendCommand("COMMAND PING".getBytes(StandardCharsets.UTF_8));
        idle(1);
    }

    private TransmitterInfoFragment openSheet() {
        // findViewById returns the first view with item_layout, which is the first card. The sheet
        // is then read from activity.infoFragment.
        activity.findViewById(R.id.item_layout).performClick();
        idle(1);
        return activity.infoFragment;
    }

    private static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    @Test
    public void slidersAndLightWriteTheFrameAndTheNextStatusShowsIt() {
        // The starting values come from the receiver's first report: 70 dB, tone 1, level 3 and
        // the red light.
        AbstractDeviceSettingsBinding sheet = openSheet().binding;
        assertEquals(activity.getString(R.string.galtalor_device_connection_ok), text(sheet.connectStatus));
        assertEquals("70" + activity.getString(R.string.galtalor_volume_db), text(sheet.volumeLabel));
        assertEquals(String.format(activity.getString(R.string.galtalor_tone_type), 1), text(sheet.toneLabel));
        assertEquals(activity.getString(R.string.galtalor_level_mm, 3) + " (3mm)", text(sheet.sensitivityLabel));
        assertTrue(sheet.redRadio.isChecked());

        sheet.volumeSeekBar.setProgress(5);
        // setProgress alone sends nothing. The frame goes out only when the listener's
        // onStopTrackingTouch runs, as it does at the end of a drag.
        shadowOf(sheet.volumeSeekBar.getSeekBar()).getOnSeekBarChangeListener().onStopTrackingTouch(sheet.volumeSeekBar.getSeekBar());
        sheet.blueRadio.performClick();
        idle(1);
        // The receiver stored the slider position 5 in byte 7 and the value 4 for blue in byte 10.
        assertEquals(5, receiver.state[7]);
        assertEquals(4, receiver.state[10]);

        // This move has no stop-tracking event, so nothing is sent. The ping below must restore
        // the slider to 5 from the receiver's report.
        sheet.volumeSeekBar.setProgress(0);
        ping();
        // Position 5 reads as 80 dB, where the starting label read 70.
        assertEquals("80" + activity.getString(R.string.galtalor_volume_db), text(sheet.volumeLabel));
        assertEquals(5, sheet.volumeSeekBar.getProgress());
        assertEquals(activity.getString(R.string.galtalor_light_blue), text(sheet.lightColorLabel));
        // No toast means the report matched what was written.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onOffSwitchWritesItsFrameAndAnUnchangedReplyToastsTheFailure() {
        AbstractDeviceSettingsBinding sheet = openSheet().binding;
        assertFalse(sheet.volumeSwitch.checked);

        sheet.volumeSwitch.performClick();
        idle(1);
        // Only bit 0 of byte 12 is checked, the bit the switch click sets.
        assertEquals(1, receiver.state[12] & 1);
        ping();
        assertTrue(sheet.volumeSwitch.checked);
        assertNull(ShadowToast.getTextOfLatestToast());

        // Byte 12 is set to 0 before the click and back to 1 before the ping. Whatever the click
        // wrote is overwritten, so the report shows the bit unchanged, and that mismatch is what
        // raises the failure toast.
        receiver.state[12] = 0;
        sheet.volumeSwitch.performClick();
        idle(1);
        receiver.state[12] = 1;
        ping();
        assertEquals(activity.getString(R.string.galtalor_failed_to_command), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lostTransmitterShowsDashesAndPoweredOffClosesTheSheet() {
        AbstractDeviceSettingsBinding sheet = openSheet().binding;

        // A 0 in byte 10 reads as a lost transmitter. The status turns unstable and the volume and
        // light labels show dashes.
        receiver.state[10] = 0;
        ping();
        assertEquals(activity.getString(R.string.galtalor_device_connection_unstable), text(sheet.connectStatus));
        assertEquals("--", text(sheet.volumeLabel));
        assertEquals("--", text(sheet.lightColorLabel));

        // A 2 in byte 12 counts as powered off. The sheet closes, so its fragment no longer has a
        // view.
        receiver.state[12] = 2;
        ping();
        assertNull(activity.infoFragment.getView());
    }
}
