/*
 * Drives AlarmRecordIndexActivity, a ViewPager of tabs: tab 0 is an AllAlarmRecordFragment listing
 * every record, and each later tab is an AlarmRecordFragment for one alarm number. storeRecords
 * puts six records into the database before each test. open routes to the screen as the control
 * screen would and waits until the chosen tab has loaded. rows turns a tab's visible children into
 * strings so whole lists can be compared. The tests cover switching tabs, manage mode with day and
 * select-all selection, confirmed deletion, swipe-to-delete and the select-all path below API 24.
 */
package com.telrolio.galtalor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrolio.database.TelrolioDatabase;
import com.telrolio.galtalor.R;
import com.telrolio.galtalor.domain.bean.AlarmRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import alarm.ui.AlarmRecordFragment;
import alarm.ui.AllAlarmRecordFragment;
import app.ui.databinding.AlarmRecordBinding;
import entity.AlarmEntity;
import router.Router;

/** The records screen over records of alarms 1 to 3 stored on two days, opened as the control screen does. */
@RunWith(RobolectricTestRunner.class)
public class AlarmRecordIndexActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetRouter() {
        // Cleared after each test so the next one's router initialises again.
        Router.hasInit = false;
    }

    @Before
    public void storeRecords() {
        // Dropping the singleton makes getInstance open the database for this test's application.
        TelrolioDatabase.instance = null;
        // alarm no, round, day, hour, minute; newest first they are D1, C2, C1 (day 2), B3, A2, A1 (day 1)
        store(1, "A", 1, 8, 0);
        store(2, "A", 1, 8, 1);
        store(3, "B", 1, 9, 0);
        store(1, "C", 2, 8, 0);
        store(2, "C", 2, 8, 5);
        store(1, "D", 2, 10, 0);
    }

    private void store(int alarmNo, String round, int day, int hour, int minute) {
        // set leaves the milliseconds of the current time in place; the records differ by whole
        // minutes, so their order is unaffected.
        Calendar time = Calendar.getInstance();
        time.set(2024, Calendar.MAY, day, hour, minute, 0);
        AlarmEntity entity = new AlarmEntity();
        entity.roundId = round;
        entity.alarmNo = alarmNo;
        entity.lightColor = alarmNo;
        entity.sensitivity = 1;
        // Alarm 1's records get distance 31, which shows as "31mm" on the all tab.
        entity.distance = 30 + alarmNo;
        // type is 0 for day 1 and 1 for day 2.
        entity.type = day - 1;
        entity.createTime = time.getTimeInMillis();
        TelrolioDatabase.getInstance(app).alarmDao().insert(entity);
    }

    private List<AlarmEntity> stored() {
        return TelrolioDatabase.getInstance(app).alarmDao().getAll();
    }

    private static void waitUntil(BooleanSupplier done) {
        // Gives up after 20 s. Each pass runs the main looper's due tasks, then sleeps 5 ms so
        // background work can post its results back.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens the screen the way the control screen's record detail does. */
    private AlarmRecordIndexActivity open(int position) {
        Router.getInstance().build("/galtalor/recordIndex").withInt("position", position).navigation();
        // The router starts the activity through the shadow application, so the started intent is
        // taken from there to carry the "position" extra into the built activity.
        Intent intent = shadowOf(app).getNextStartedActivity();
        AlarmRecordIndexActivity activity = Robolectric.buildActivity(AlarmRecordIndexActivity.class, intent).setup().get();
        // Loading is done once the tab shows anything other than the lone placeholder row; a tab
        // with no records would keep waiting until the timeout.
        waitUntil(() -> !rows(activity, position).equals(List.of("empty")));
        return activity;
    }

    private static RecyclerView list(AlarmRecordIndexActivity activity, int tab) {
        // The all tab's binding names its list recycler, while the per-alarm tabs name theirs
        // recyclerView.
        return tab == 0 ? ((AllAlarmRecordFragment) activity.fragments.get(0)).binding.recycler
                : ((AlarmRecordFragment) activity.fragments.get(tab)).binding.recyclerView;
    }

    /** The rows shown on a tab: "date" for a header, else "type:alarm no:round". */
    private static List<String> rows(AlarmRecordIndexActivity activity, int tab) {
        RecyclerView list = list(activity, tab);
        List<String> rows = new ArrayList<>();
        // Child i is matched with adapter data item i, which holds only while every row is laid
        // out with none scrolled off.
        for (int i = 0; i < list.list.getChildCount(); i++) {
            View row = list.list.getChildAt(i);
            TextView date = row.findViewById(R.id.item_date);
            TextView serial = row.findViewById(R.id.item_serial);
            // A header row has item_date, a record row has item_serial, and a row with neither is
            // reported as "empty".
            if (date != null) {
                rows.add(date.getText().toString());
            } else if (serial != null) {
                AlarmRecord record = (AlarmRecord) ((BaseQuickAdapter) list.adapter).data.get(i);
                rows.add(record.getItemType() + ":" + serial.getText() + ":" + record.getRoundId());
            } else {
                rows.add("empty");
            }
        }
        return rows;
    }

    private static View rowView(AlarmRecordIndexActivity activity, int tab, int index, int id) {
        return list(activity, tab).list.getChildAt(index).findViewById(id);
    }

    @Test
    public void opensAtTheTabOfTheExtraAndEachTabListsItsRows() {
        AlarmRecordIndexActivity activity = open(2);
        AlarmRecordBinding binding = activity.binding;
        assertEquals(2, binding.viewPager.getCurrentItem());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_two)).isChecked());
        // Alarm 2 has A2 on day 1 and C2 on day 2, so newest first this gives the day 2 header,
        // C2, the day 1 header and A2.
        assertEquals(List.of("2024-05-02", "2:2:C", "2024-05-01", "3:2:A"), rows(activity, 2));
        assertEquals(View.VISIBLE, binding.manageButton.getVisibility());

        ((RadioButton) activity.findViewById(R.id.all)).performClick();
        assertEquals(0, binding.viewPager.getCurrentItem());
        // Eight rows: six records plus one header for each of the two days.
        waitUntil(() -> rows(activity, 0).size() == 8);
        // newest first, a header at each new day, the row type flipping with each new round
        assertEquals(List.of("2024-05-02", "2:1:D", "3:2:C", "3:1:C", "2024-05-01", "2:3:B", "3:2:A", "3:1:A"),
                rows(activity, 0));
        // Row 1 is D1, alarm 1, stored with distance 30 + 1.
        assertEquals("31mm", ((TextView) rowView(activity, 0, 1, R.id.item_distance)).getText().toString());

        ((RadioButton) activity.findViewById(R.id.rb_one)).performClick();
        // Alarm 1 has D1 and C1 on day 2 and A1 on day 1: three records and two headers.
        waitUntil(() -> rows(activity, 1).size() == 5);
        assertEquals(List.of("2024-05-02", "2:1:D", "3:1:C", "2024-05-01", "2:1:A"), rows(activity, 1));

        ((RadioButton) activity.findViewById(R.id.rb_four)).performClick();
        assertEquals(4, binding.viewPager.getCurrentItem());
        // Nothing is stored for alarm 4, so the manage button must hide on its tab.
        waitUntil(() -> binding.manageButton.getVisibility() == View.INVISIBLE);
        assertEquals(List.of("empty"), rows(activity, 4));
    }

    @Test
    public void manageModeSelectsADayAndDeletesItAfterConfirming() {
        AlarmRecordIndexActivity activity = open(0);
        AlarmRecordBinding binding = activity.binding;
        AllAlarmRecordFragment all = (AllAlarmRecordFragment) activity.fragments.get(0);
        // Entering manage mode relabels the button, shows the delete bar and disables the tab
        // buttons; with nothing ticked, delete is not clickable.
        binding.manageButton.performClick();
        assertEquals(app.getString(R.string.galtalor_alarm_manage_exit), binding.manageButton.getText().toString());
        assertEquals(View.VISIBLE, all.binding.deleteLayout.getVisibility());
        assertFalse(activity.findViewById(R.id.rb_one).isEnabled());
        assertFalse(all.binding.deleteButton.isClickable());

        // the header of 2024-05-01 selects its three records, a second tap none
        View dayHeader = rowView(activity, 0, 4, R.id.item_select_status);
        dayHeader.performClick();
        dayHeader.performClick();
        assertEquals(0, all.checkedRecords.size());
        assertFalse(all.binding.deleteButton.isClickable());
        dayHeader.performClick();
        assertEquals(3, all.checkedRecords.size());
        assertTrue(all.binding.deleteButton.isClickable());
        all.binding.deleteButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Four rows remain: the day 2 header and its three records.
        waitUntil(() -> rows(activity, 0).size() == 4);

        assertEquals(List.of("2024-05-02", "2:1:D", "3:2:C", "3:1:C"), rows(activity, 0));
        // Six stored records minus the three of day 1.
        assertEquals(3, stored().size());
        assertEquals(app.getString(R.string.galtalor_deleted), ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.galtalor_alarm_manage), binding.manageButton.getText().toString());
        assertEquals(View.GONE, all.binding.deleteLayout.getVisibility());
    }

    @Test
    public void selectAllOnAnAlarmTabDeletesOnlyThatAlarmsRecords() {
        AlarmRecordIndexActivity activity = open(1);
        AlarmRecordFragment one = (AlarmRecordFragment) activity.fragments.get(1);
        activity.binding.manageButton.performClick();
        assertEquals(View.VISIBLE, one.binding.deleteLayout.getVisibility());

        one.binding.selectAllCheckBox.performClick();
        assertEquals(3, one.selectedRecords.size());
        assertEquals(app.getString(R.string.galtalor_deselect_all), one.binding.selectAllCheckBox.getText().toString());
        // unticking one record leaves its day's header unticked and the others selected
        rowView(activity, 1, 1, R.id.content_layout).performClick();
        assertEquals(2, one.selectedRecords.size());
        assertEquals(app.getString(R.string.galtalor_select_all), one.binding.selectAllCheckBox.getText().toString());
        one.binding.deleteButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // C1 and A1 are deleted, leaving the day 2 header and D1.
        waitUntil(() -> rows(activity, 1).size() == 2);

        assertEquals(List.of("2024-05-02", "2:1:D"), rows(activity, 1));
        // Two of the six records are gone.
        assertEquals(4, stored().size());
        assertEquals(View.GONE, one.binding.deleteLayout.getVisibility());
    }

    /** Swipes a row left, opening its menu, and taps the menu's delete. */
    private static void swipeAndDelete(AlarmRecordIndexActivity activity, int tab, int index) {
        View row = rowView(activity, tab, index, R.id.item_swipe);
        long t = SystemClock.uptimeMillis();
        // Drags 300 px leftward along y 30 in one down, move and up sequence, then taps the delete
        // the swipe revealed.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 600, 30, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 400, 30, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 300, 30, 0));
        rowView(activity, tab, index, R.id.item_delete).performClick();
    }

    /** Ticks a row in manage mode, leaves manage mode, swipes the row away and enters manage mode again. */
    private static void tickThenSwipeAndDelete(AlarmRecordIndexActivity activity, int tab, int index) {
        // Manage mode is left before swiping and entered again afterwards so the caller can check
        // the delete button and select-all state.
        activity.binding.manageButton.performClick();
        rowView(activity, tab, index, R.id.content_layout).performClick();
        activity.binding.manageButton.performClick();
        swipeAndDelete(activity, tab, index);
        activity.binding.manageButton.performClick();
    }

    @Test
    public void swipedRowsDeleteButtonRemovesThatRecord() {
        AlarmRecordIndexActivity activity = open(0);
        // This id must be gone from the database after the swipe, while the other records stay.
        long id = stored().get(0).id;
        // a record ticked before it is swiped away leaves the selection
        tickThenSwipeAndDelete(activity, 0, 1);
        // D1 is gone but the day 2 header stays, because C2 and C1 remain under it.
        assertEquals(List.of("2024-05-02", "3:2:C", "3:1:C", "2024-05-01", "2:3:B", "3:2:A", "3:1:A"), rows(activity, 0));
        // The ticked record left the selection with its row, so nothing is selected and delete is
        // not clickable.
        assertFalse(((AllAlarmRecordFragment) activity.fragments.get(0)).binding.deleteButton.isClickable());
        // The database delete finishes off the main thread, so the count is polled.
        waitUntil(() -> stored().size() == 5);
        for (AlarmEntity entity : stored()) assertTrue(entity.id != id);

        // a day left without records loses its header
        AlarmRecordIndexActivity alarmTab = open(2);
        tickThenSwipeAndDelete(alarmTab, 2, 3);
        assertEquals(List.of("2024-05-02", "2:2:C"), rows(alarmTab, 2));
        // One more record gone from the five left by the first swipe.
        waitUntil(() -> stored().size() == 4);
        AlarmRecordFragment two = (AlarmRecordFragment) alarmTab.fragments.get(2);
        assertFalse(two.binding.deleteButton.isClickable());
        // With only C2 left, select all ticks every record and shows the deselect label.
        two.binding.selectAllCheckBox.performClick();
        assertEquals(app.getString(R.string.galtalor_deselect_all), two.binding.selectAllCheckBox.getText().toString());
    }

    @Test
    public void selectAllTicksEveryRecordBelowApi24() {
        AlarmRecordIndexActivity activity = open(0);
        AllAlarmRecordFragment all = (AllAlarmRecordFragment) activity.fragments.get(0);
        // Both screens are put into manage mode first, so their select-all boxes act on records.
        activity.binding.manageButton.performClick();
        AlarmRecordIndexActivity alarmTab = open(1);
        AlarmRecordFragment one = (AlarmRecordFragment) alarmTab.fragments.get(1);
        alarmTab.binding.manageButton.performClick();
        // Lowering SDK_INT makes select-all take the code path for versions below API 24; the
        // finally block sets it to 35 even if a click throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        try {
            all.binding.checkedAll.performClick();
            one.binding.selectAllCheckBox.performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // The all tab ticks all six records, and alarm 1's tab ticks its three.
        assertEquals(6, all.checkedRecords.size());
        assertEquals(3, one.selectedRecords.size());
    }
}
