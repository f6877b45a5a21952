/*
 * Deletes one alarm record by id through the alarm DAO of the database opened from the source's
 * context, then emits true and completes. Under Flowable.create, an exception from the DAO reaches
 * the subscriber as an error, and true is never emitted.
 */
package db;

import com.telrolio.database.TelrolioDatabase;
import com.telrolio.database.source.DbSourceManager;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Deletes one alarm record by id and emits true once it is gone.
 */
public class DeleteAlarmTask implements FlowableOnSubscribe<Boolean> {
    public final DbSourceManager source;

    public final long id;

    public DeleteAlarmTask(DbSourceManager source, long id) {
        this.source = source;
        this.id = id;
    }

    @Override
    public void subscribe(FlowableEmitter<Boolean> emitter) {
        TelrolioDatabase.getInstance(source.context).alarmDao().deleteById(id);
        emitter.onNext(true);
        emitter.onComplete();
    }
}
