/*
 * Both switch callbacks go through setAlarmStatus. It sets the switch to the new state, saves the
 * state under alarm_status, shows or hides the tip and posts the sticky event. The activity's
 * binding must exist and PreferenceStore must be initialised before the switch first changes.
 */
package helper;

import android.view.View;

import com.telrolio.galtalor.ui.activity.GaltalorSettingActivity;
import com.telrolio.galtalor.ui.widget.SwitchView;

import org.greenrobot.eventbus.EventBus;

import event.AlarmStatusEvent;
import prefs.PreferenceStore;

/**
 * The settings screen's phone-alarm switch: turns, stores alarm_status, shows its tip only while
 * on, and tells the control screen (sticky AlarmStatusEvent).
 */
public class SwitchStateListener implements SwitchView.OnStateChangedListener {
    public final GaltalorSettingActivity activity;

    public SwitchStateListener(GaltalorSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOpened(SwitchView view) {
        setAlarmStatus(view, true);
    }

    @Override
    public void onClosed(SwitchView view) {
        setAlarmStatus(view, false);
    }

    private void setAlarmStatus(SwitchView view, boolean enabled) {
        view.setOpened(enabled);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // A read right after this already sees the new value.
        PreferenceStore.getInstance().preferences.edit().putBoolean("alarm_status", enabled).apply();
        activity.binding.alarmTips.setVisibility(enabled ? View.VISIBLE : View.GONE);
        EventBus.getDefault().postSticky(new AlarmStatusEvent(enabled));
    }
}
