/*
 * Runs the alarm DAO's getAll on whatever thread subscribes, emits the whole result as one list
 * and completes. loadRecords subscribes it on the IO scheduler.
 */
package app.database.query;

import com.telrolio.database.TelrolioDatabase;
import com.telrolio.database.source.DbSourceManager;

import entity.AlarmEntity;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.List;

/**
 * Emits all alarm records, newest first.
 */
public class AllAlarmsQuery implements FlowableOnSubscribe<List<AlarmEntity>> {
    public final DbSourceManager source;

    public AllAlarmsQuery(DbSourceManager source) {
        this.source = source;
    }

    @Override
    public void subscribe(FlowableEmitter<List<AlarmEntity>> emitter) {
        // Flowable.create catches exceptions thrown in subscribe, so a database failure reaches
        // the subscriber as an error.
        emitter.onNext(TelrolioDatabase.getInstance(source.context).alarmDao().getAll());
        emitter.onComplete();
    }
}
