/*
 * Writes distance into the record with the given id through one DAO call, then emits true and
 * completes. The true does not show whether any row had that id. A DAO exception reaches the
 * subscriber as an error.
 */
package db;

import com.telrolio.database.TelrolioDatabase;
import com.telrolio.database.source.DbSourceManager;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

/**
 * Sets the distance of one alarm record and emits true once it is stored.
 */
public class UpdateDistanceTask implements FlowableOnSubscribe<Boolean> {
    public final DbSourceManager source;

    public final long id;

    public final int distance;

    public UpdateDistanceTask(DbSourceManager source, long id, int distance) {
        this.source = source;
        this.id = id;
        this.distance = distance;
    }

    @Override
    public void subscribe(FlowableEmitter<Boolean> emitter) {
        TelrolioDatabase.getInstance(source.context).alarmDao().updateDistance(id, distance);
        emitter.onNext(true);
        emitter.onComplete();
    }
}
