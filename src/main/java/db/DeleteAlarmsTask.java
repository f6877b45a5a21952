/*
 * Removes every alarm record whose id is in ids with a single DAO call, then emits one true and
 * completes. That happens however many rows matched, an empty list included. A DAO exception ends
 * the stream with an error instead.
 */
package db;

import com.telrolio.database.TelrolioDatabase;
import com.telrolio.database.source.DbSourceManager;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.List;

/**
 * Deletes the alarm records with the given ids and emits true once they are gone.
 */
public class DeleteAlarmsTask implements FlowableOnSubscribe<Boolean> {
    public final DbSourceManager source;

    public final List<Long> ids;

    public DeleteAlarmsTask(DbSourceManager source, List<Long> ids) {
        this.source = source;
        this.ids = ids;
    }

    @Override
    public void subscribe(FlowableEmitter<Boolean> emitter) {
        TelrolioDatabase.getInstance(source.context).alarmDao().deleteByIds(ids);
        emitter.onNext(true);
        emitter.onComplete();
    }
}
