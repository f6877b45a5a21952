/*
 * Drives the settings activity under Robolectric, always started with the same intent extras
 * ("one" 1, "two" 4), and checks its four alarm rows, the sound-choice dialog and the phone-alarm
 * switch. Each test binds PreferenceStore to the test application before any start, so a value
 * written during one start() is what the next start() reads; that is how the tests check that a
 * value survives a restart. start() closes any earlier activity before building a new one, and
 * tearDown closes the last, so only one activity is alive at a time. Rows are read as list
 * children by position, which needs all four rows laid out after setup().
 */
package com.telrolio.galtalor.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrolio.galtalor.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import alarm.ui.AudioChooseFragment;
import androidx.recyclerview.widget.RecyclerView;
import event.AlarmStatusEvent;
import event.ColorEvent;
import prefs.PreferenceStore;

/** The settings screen (/galtalor/setting) and its sound dialog, started as the control screen starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GaltalorSettingActivityTest {
    /**
     * Controller of the activity now under test; JUnit builds a new test instance per test, so
     * this is null until that test's first start().
     */
    private ActivityController<GaltalorSettingActivity> controller;

    @Before
    public void setUp() {
        // Must run before start(), because both the activity and the assertions read stored sounds
        // and the switch state through this store.
        PreferenceStore.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Null-guarded because a test can fail before start() ran; otherwise the last activity is
        // taken through pause, stop and destroy.
        if (controller != null) controller.pause().stop().destroy();
    }

    private GaltalorSettingActivity start() {
        // Only one activity is kept alive, so a second start() inside a test, as in the restart
        // checks, closes the first before building the second.
        if (controller != null) controller.pause().stop().destroy();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GaltalorSettingActivity.class)
                .putExtra("one", 1).putExtra("two", 4);
        // setup() runs create, start, resume and makes the activity visible, so the list's rows
        // exist when this returns.
        controller = Robolectric.buildActivity(GaltalorSettingActivity.class, intent).setup();
        return controller.get();
    }

    private static View row(GaltalorSettingActivity activity, int position) {
        // getChildAt returns null beyond the laid-out children; position 3 works only because all
        // four rows fit and are laid out.
        return activity.binding.recyclerView.list.getChildAt(position);
    }

    private static String soundName(GaltalorSettingActivity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.item_audio_name)).getText().toString();
    }

    private static int numberColour(View row) {
        // The number's background is a GradientDrawable; getColor() gives a ColorStateList, and
        // its default colour is what gets compared with the colour resources.
        return ((GradientDrawable) row.findViewById(R.id.item_no).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void rowsShowLightColourAndStoredSound() {
        // Sound index 5 is stored for the third row (position 2) before the start, so that row
        // shows index 5's name, while row one, with nothing stored, shows the follow-alarm text.
        PreferenceStore.getInstance().preferences.edit().putInt("GALTALOR_ALARM_THREE_AUDIO", 5).apply();
        GaltalorSettingActivity activity = start();

        assertEquals(4, activity.binding.recyclerView.list.getChildCount());
        // Row numbers shown are one-based: position 1 shows "2".
        assertEquals("2", ((TextView) row(activity, 1).findViewById(R.id.item_no)).getText().toString());
        assertEquals(activity.getString(R.string.galtalor_follow_alarm_setting), soundName(activity, 0));
        assertEquals("乌鸦", soundName(activity, 2));
        assertEquals(activity.getColor(R.color._FF5452), numberColour(row(activity, 0)));
        assertEquals(activity.getColor(R.color._4DCEF9), numberColour(row(activity, 1)));
        assertEquals(activity.getColor(R.color._999999), numberColour(row(activity, 3)));

        // The activity listens on the default EventBus; the check right after the post, with no
        // looper idling, shows that row four's colour changes during the post itself.
        EventBus.getDefault().post(new ColorEvent(3, 3));
        assertEquals(activity.getColor(R.color._FFD633), numberColour(row(activity, 3)));
    }

    @Test
    public void chosenSoundIsPlayedStoredAndSurvivesRestart() {
        GaltalorSettingActivity activity = start();
        // Clicking row one opens the sound dialog for alarm 1, as its button text then shows.
        row(activity, 0).performClick();
        // The dialog fragment is reached through the newest dialog's list: its adapter's
        // item-click listener field holds the AudioChooseFragment.
        AudioChooseFragment dialog = (AudioChooseFragment) ((BaseQuickAdapter<?, ?>) ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler)).getAdapter()).mOnItemClickListener;
        assertEquals("1", dialog.binding.alarmNoButton.getText().toString());
        // Fourteen sound rows; row 0 is the follow-alarm choice and is checked because nothing is
        // stored for row one yet.
        assertEquals(14, dialog.binding.recycler.list.getChildCount());
        ImageView followCheck = dialog.binding.recycler.list.getChildAt(0).findViewById(R.id.item_checked);
        assertEquals(R.mipmap.bell_choose_audio_checked, shadowOf(followCheck.getDrawable()).getCreatedFromResId());

        // One click on dialog row 3 does three things the checks below confirm: it moves the check
        // mark, plays that row's sound through the dialog's SoundPool, and updates the activity's
        // row one immediately.
        dialog.binding.recycler.list.getChildAt(3).performClick();
        ImageView chosenCheck = dialog.binding.recycler.list.getChildAt(3).findViewById(R.id.item_checked);
        assertEquals(R.mipmap.bell_choose_audio_checked, shadowOf(chosenCheck.getDrawable()).getCreatedFromResId());
        assertTrue(shadowOf(dialog.beepManager.soundPool).wasResourcePlayed(R.raw.cockatoo));
        assertEquals("凤头鹦鹉", soundName(activity, 0));
        // The stored value is the dialog row index, 3; 0 is only the default returned when the key
        // is absent.
        assertEquals(3, PreferenceStore.getInstance().preferences.getInt("GALTALOR_ALARM__ONE_AUDIO", 0));

        // The close image dismisses the dialog; the main looper has to idle before the dismissal
        // completes and getView() becomes null.
        dialog.binding.imageView.performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(dialog.getView());

        // A fresh activity reads the stored index and shows the same name, proving the choice was
        // persisted rather than only held in memory.
        assertEquals("凤头鹦鹉", soundName(start(), 0));
    }

    @Test
    public void phoneAlarmSwitchIsStoredAndSurvivesRestart() {
        GaltalorSettingActivity activity = start();
        // With nothing stored the switch starts off and the tips stay hidden.
        assertEquals(View.GONE, activity.binding.alarmTips.getVisibility());

        activity.binding.switchView.performClick();
        assertTrue(activity.binding.switchView.checked);
        assertEquals(View.VISIBLE, activity.binding.alarmTips.getVisibility());
        // Besides being stored, the new state is posted as a sticky AlarmStatusEvent, so it can be
        // read later without a subscriber having been registered at the time.
        assertTrue(EventBus.getDefault().getStickyEvent(AlarmStatusEvent.class).enabled);

        // The restarted activity takes both the checked state and the visible tips from what the
        // click stored.
        activity = start();
        assertTrue(activity.binding.switchView.checked);
        assertEquals(View.VISIBLE, activity.binding.alarmTips.getVisibility());
    }
}
