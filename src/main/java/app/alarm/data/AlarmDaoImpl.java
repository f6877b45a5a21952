/*
 * Implements AlarmDao with fixed SQL against the AlarmEntity table of a Room database. The
 * constructor builds one insertion adapter and two shared statements, all bound to the same
 * database. Each write checks its thread and transaction state, binds its values, and runs one
 * statement inside its own transaction that is always ended in finally. The two reads map every
 * column of each cursor row into a new AlarmEntity, newest create_time first, and always close the
 * cursor and release the pooled query.
 */
package app.alarm.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import entity.AlarmEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;


public final class AlarmDaoImpl implements AlarmDao {
    /**
     * Every statement, transaction and query in this class goes through this one database.
     */
    public final RoomDatabase database;

    /**
     * Builds and binds the insert statement for insert(); the bind order is set in the anonymous
     * class below.
     */
    public final EntityInsertionAdapter insertionAdapter;

    /**
     * Reusable compiled UPDATE. acquire() and release() must stay paired in updateDistance.
     */
    public final SharedSQLiteStatement updateDistanceStatement;

    /**
     * Reusable compiled single-row DELETE, paired with acquire() and release() in deleteById.
     */
    public final SharedSQLiteStatement deleteStatement;

    public AlarmDaoImpl(RoomDatabase db) {
        this.database = db;
        this.insertionAdapter = new EntityInsertionAdapter(db) {
            // Bind positions 1 to 10 follow the column list in createQuery(). Reordering only
            // one side shifts values into the wrong columns. A null id or create_time is bound as
            // NULL, never as 0.
            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                AlarmEntity alarmEntity = (AlarmEntity) entity;
                Long value = alarmEntity.id;
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value);
                }
                String roundId = alarmEntity.roundId;
                if (roundId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, roundId);
                }
                statement.bindLong(3, alarmEntity.alarmNo);
                statement.bindLong(4, alarmEntity.lightColor);
                statement.bindLong(5, alarmEntity.volume);
                statement.bindLong(6, alarmEntity.tone);
                statement.bindLong(7, alarmEntity.sensitivity);
                statement.bindLong(8, alarmEntity.distance);
                statement.bindLong(9, alarmEntity.type);
                value = alarmEntity.createTime;
                if (value == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, value);
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a row that breaks a table constraint fail this statement with an
                // exception, which insert() lets propagate after ending the transaction.
                return "INSERT OR ABORT INTO `AlarmEntity` (`id`,`round_id`,`alarm_no`,`light_color`,`volume`,`tone`,`sensitivity`,`distance`,`type`,`create_time`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
        this.updateDistanceStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Placeholder 1 is the new distance and placeholder 2 the id; updateDistance binds
                // them in that order.
                return "UPDATE AlarmEntity SET distance=? WHERE id = ?";
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM AlarmEntity WHERE id = ?";
            }
        };
    }

    /**
     * Returns the row id that the adapter reports for the new row. The checks run before
     * beginTransaction, so a call on the main thread fails without opening a transaction.
     */
    @Override
    public long insert(AlarmEntity entity) {
        this.database.assertNotSuspendingTransaction();
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        long rowId;
        // setTransactionSuccessful() is reached only if the insert finishes without throwing, and
        // endTransaction() in finally runs on every path.
        try {
            rowId = this.insertionAdapter.insertAndReturnId(entity);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return rowId;
    }

    /**
     * Binds the values before opening the transaction. An id that matches no row changes nothing
     * and raises no error, because the affected-row count is discarded.
     */
    @Override
    public void updateDistance(long id, int distance) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateDistanceStatement.acquire();
        statement.bindLong(1, distance);
        statement.bindLong(2, id);
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // The count of changed rows is not returned to the caller.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return;
        } finally {
            // The statement goes back in finally, on success and on failure alike.
            this.database.endTransaction();
            this.updateDistanceStatement.release(statement);
        }
    }

    /**
     * Deletes at most the one row with this id. A missing id is not an error.
     */
    @Override
    public void deleteById(long id) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        statement.bindLong(1, id);
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return;
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(statement);
        }
    }

    /**
     * Builds one IN list sized to the input. For ids [4, 9, 12] the SQL is "DELETE FROM
     * AlarmEntity WHERE id in ( ?,?,?)" and the values bind to positions 1 to 3. An empty list
     * gives "( )" with nothing bound.
     */
    @Override
    public void deleteByIds(List<Long> ids) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("DELETE FROM AlarmEntity WHERE id in ( ");
        int size = ids.size();
        // one placeholder per id
        for (int index = 0; index < size; index++) {
            sqlBuilder.append("?");
            // Puts a comma after every placeholder but the last, so size 3 gives "?,?,?".
            if (index < size - 1)
                sqlBuilder.append(",");
        }
        sqlBuilder.append(")");
        String sql = sqlBuilder.toString();
        this.database.assertNotMainThread();
        this.database.assertNotSuspendingTransaction();
        // The placeholder count changes from call to call, so this statement is compiled fresh
        // here rather than taken from a shared one.
        SupportSQLiteStatement statement = this.database.getOpenHelper().getWritableDatabase().compileStatement(sql);
        // SQLite bind positions start at 1. This counter advances once per element, in the list's
        // iteration order, and stays in step with the placeholders.
        int index = 1;
        for (Long id : ids) {
            if (id == null) {
                // A null element binds NULL, and under SQL rules "id in (NULL)" matches no row, so
                // that element deletes nothing.
                statement.bindNull(index);
            } else {
                statement.bindLong(index, id);
            }
            index++;
        }
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns every alarm with this alarm_no, ordered by create_time from largest to smallest.
     * SQLite sorts NULL lowest, so rows with no create_time come last. No match gives an empty
     * list, never null.
     */
    @Override
    public List<AlarmEntity> getByAlarmNo(int alarmNo) {
        // The second argument is the number of placeholders, here the one alarm_no value.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AlarmEntity WHERE alarm_no = ? order by create_time DESC", 1);
        query.bindLong(1, alarmNo);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        ArrayList<AlarmEntity> entities;
        try {
            // Column positions are looked up once by name before the loop. A missing column throws
            // before any row is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int roundIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "round_id");
            int alarmNoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "alarm_no");
            int lightColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "light_color");
            int volumeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "volume");
            int toneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tone");
            int sensitivityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sensitivity");
            int distanceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int createTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            // The list is presized to the row count, so adding rows does not grow it again.
            entities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                AlarmEntity alarmEntity = new AlarmEntity();
                // id and create_time are nullable Longs, so a NULL column becomes null and never
                // 0.
                if (cursor.isNull(idColumn))
                    alarmEntity.id = null;
                else
                    alarmEntity.id = Long.valueOf(cursor.getLong(idColumn));
                if (cursor.isNull(roundIdColumn)) {
                    alarmEntity.roundId = null;
                } else {
                    alarmEntity.roundId = cursor.getString(roundIdColumn);
                }
                // The int fields read straight from their columns with no null check, in contrast
                // to id, round_id and create_time.
                alarmEntity.alarmNo = cursor.getInt(alarmNoColumn);
                alarmEntity.lightColor = cursor.getInt(lightColorColumn);
                alarmEntity.volume = cursor.getInt(volumeColumn);
                alarmEntity.tone = cursor.getInt(toneColumn);
                alarmEntity.sensitivity = cursor.getInt(sensitivityColumn);
                alarmEntity.distance = cursor.getInt(distanceColumn);
                alarmEntity.type = cursor.getInt(typeColumn);
                if (cursor.isNull(createTimeColumn)) {
                    alarmEntity.createTime = null;
                } else {
                    alarmEntity.createTime = Long.valueOf(cursor.getLong(createTimeColumn));
                }
                entities.add(alarmEntity);
            }
        } finally {
            // Runs even if mapping throws. After release() the pooled query may be reused, so it
            // must not be touched again.
            cursor.close();
            query.release();
        }
        return entities;
    }

    /**
     * Maps rows exactly as getByAlarmNo does. A change to the columns must be made in both methods
     * and in the insert binding.
     */
    @Override
    public List<AlarmEntity> getAll() {
        // No placeholders, so the argument count is 0 and nothing is bound.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AlarmEntity order by create_time DESC", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        ArrayList<AlarmEntity> entities;
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int roundIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "round_id");
            int alarmNoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "alarm_no");
            int lightColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "light_color");
            int volumeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "volume");
            int toneColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tone");
            int sensitivityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sensitivity");
            int distanceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int createTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            entities = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                AlarmEntity alarmEntity = new AlarmEntity();
                if (cursor.isNull(idColumn))
                    alarmEntity.id = null;
                else
                    alarmEntity.id = Long.valueOf(cursor.getLong(idColumn));
                if (cursor.isNull(roundIdColumn)) {
                    alarmEntity.roundId = null;
                } else {
                    alarmEntity.roundId = cursor.getString(roundIdColumn);
                }
                alarmEntity.alarmNo = cursor.getInt(alarmNoColumn);
                alarmEntity.lightColor = cursor.getInt(lightColorColumn);
                alarmEntity.volume = cursor.getInt(volumeColumn);
                alarmEntity.tone = cursor.getInt(toneColumn);
                alarmEntity.sensitivity = cursor.getInt(sensitivityColumn);
                alarmEntity.distance = cursor.getInt(distanceColumn);
                alarmEntity.type = cursor.getInt(typeColumn);
                if (cursor.isNull(createTimeColumn)) {
                    alarmEntity.createTime = null;
                } else {
                    alarmEntity.createTime = Long.valueOf(cursor.getLong(createTimeColumn));
                }
                entities.add(alarmEntity);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return entities;
    }
}
