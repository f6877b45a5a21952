/*
 * Receives one database result for a round, casts it to Long and stores it as the alarm id of that
 * round's RoundAlarm in activity.roundAlarms, after setting records viewed to false.
 */
package app.galtalor.callback;

import com.telrolio.galtalor.repository.DbRepository;
import com.telrolio.galtalor.ui.activity.GaltaLorIndexActivity;

public class AlarmIdCallback implements DbRepository.ResultCallback {
    private final GaltaLorIndexActivity activity;
    private final int round;

    public AlarmIdCallback(GaltaLorIndexActivity host, int round) {
        activity = host;
        this.round = round;
    }

    @Override
    public void onResult(Object result) {
        Long id = (Long) result;
        activity.galtalorViewModel.setRecordsViewed(false);
        activity.roundAlarms.get(round).setAlarmId(id);
    }
}
