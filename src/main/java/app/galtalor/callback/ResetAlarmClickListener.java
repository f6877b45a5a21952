/*
 * Confirm handler for a round's reset dialog. It zeroes the item's roundCount, installs a fresh
 * RoundAlarm under the round key, redraws the list, shows a success toast and closes the dialog.
 */
package app.galtalor.callback;

import android.content.DialogInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.telrolio.galtalor.R;
import com.telrolio.galtalor.domain.bean.RoundAlarm;
import com.telrolio.galtalor.ui.activity.GaltaLorIndexActivity;

import model.AlarmItem;

import java.util.UUID;

public class ResetAlarmClickListener implements DialogInterface.OnClickListener {
    private final GaltaLorIndexActivity activity;
    private final AlarmItem alarm;
    private final int round;

    public ResetAlarmClickListener(GaltaLorIndexActivity host, AlarmItem alarmItem, int round) {
        activity = host;
        alarm = alarmItem;
        this.round = round;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // roundCount is the per-round tally that CommandResponseObserver raises for each new alarm
        // record.
        alarm.roundCount = 0;
        // The new roundId is the round plus a random UUID, such as "2-<uuid>". Later alarms are
        // grouped apart from earlier ones.
        activity.roundAlarms.put(round, new RoundAlarm(round + "-" + UUID.randomUUID(), round));
        // The adapter redraws all rows so the zeroed count shows.
        activity.roundAdapter.notifyDataSetChanged();
        ToastUtils.showShort(activity.getResources().getString(R.string.galtalor_reset_start_success));
        dialog.dismiss();
    }
}
