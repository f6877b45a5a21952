/*
 * Inserts the entity through the alarm DAO and emits the row id the DAO returns, then completes.
 * The work runs on whichever scheduler the Flowable is subscribed on. A failed insert reaches the
 * subscriber as an error, not as an id.
 */
package db;

import com.telrolio.database.TelrolioDatabase;
import com.telrolio.database.source.DbSourceManager;

import entity.AlarmEntity;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Inserts one alarm record and emits its row id.
 */
public class InsertAlarmTask implements FlowableOnSubscribe<Long> {
    public final DbSourceManager source;

    public final AlarmEntity entity;

    public InsertAlarmTask(DbSourceManager source, AlarmEntity entity) {
        this.source = source;
        this.entity = entity;
    }

    @Override
    public void subscribe(FlowableEmitter<Long> emitter) {
        emitter.onNext(TelrolioDatabase.getInstance(source.context).alarmDao().insert(entity));
        emitter.onComplete();
    }
}
