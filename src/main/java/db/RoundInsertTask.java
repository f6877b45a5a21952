/*
 * Inserts all rounds with one roundDao call and emits the returned id array as a single item. The
 * array is in the same order as the list. An empty list is passed to the DAO unchanged. A DAO
 * exception ends the stream with an error.
 */
package db;

import com.telrolio.database.TelrolioDatabase;
import com.telrolio.database.source.DbSourceManager;

import entity.RoundEntity;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.List;

/**
 * Inserts the rounds and emits their row ids in the list's order.
 */
public class RoundInsertTask implements FlowableOnSubscribe<Long[]> {
    public final DbSourceManager source;

    public final List<RoundEntity> rounds;

    public RoundInsertTask(DbSourceManager source, List<RoundEntity> rounds) {
        this.source = source;
        this.rounds = rounds;
    }

    @Override
    public void subscribe(FlowableEmitter<Long[]> emitter) {
        emitter.onNext(TelrolioDatabase.getInstance(source.context).roundDao().insertAll(rounds));
        emitter.onComplete();
    }
}
