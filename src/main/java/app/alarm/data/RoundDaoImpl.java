package app.alarm.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.RoundEntity;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RoundDaoImpl implements RoundDao {
    public final RoomDatabase database;

    public final EntityInsertionAdapter insertionAdapter;

    public RoundDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter(db) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Whatever id the entity holds is ignored. Only round_id and create_time are taken
                // from it.
                RoundEntity roundEntity = (RoundEntity) entity;
                // id is always bound as NULL
                statement.bindNull(1);
                String roundId = roundEntity.roundId;
                if (roundId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, roundId);
                }
                Long createTime = roundEntity.createTime;
                if (createTime == null) {
                    statement.bindNull(3);
                    return;
                }
                statement.bindLong(3, createTime);
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `RoundEntity` (`id`,`round_id`,`create_time`) VALUES (?,?,?)";
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public Long[] insertAll(List<RoundEntity> roundEntities) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        Long[] rowIds;
        // All rows run inside one try. If any row throws, setTransactionSuccessful() is skipped and
        // the exception propagates, while endTransaction() still runs.
        try {
            // An empty list returns an empty array. Slot k holds the row id of the k-th entity.
            rowIds = this.insertionAdapter.insertAndReturnIdsArrayBox(roundEntities);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return rowIds;
    }
}
