/*
 * Asks the alarm DAO for the records whose alarm number is serial and emits them as a single list,
 * then completes. Any DAO failure reaches the subscriber as an error instead.
 */
package query;

import com.telrolio.database.TelrolioDatabase;
import com.telrolio.database.source.DbSourceManager;

import entity.AlarmEntity;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.List;

/**
 * Emits the records of one alarm number, newest first.
 */
public class AlarmRecordQuery implements FlowableOnSubscribe<List<AlarmEntity>> {
    public final DbSourceManager source;

    public final int serial;

    public AlarmRecordQuery(DbSourceManager source, int serial) {
        this.source = source;
        this.serial = serial;
    }

    @Override
    public void subscribe(FlowableEmitter<List<AlarmEntity>> emitter) {
        emitter.onNext(TelrolioDatabase.getInstance(source.context).alarmDao().getByAlarmNo(serial));
        emitter.onComplete();
    }
}
