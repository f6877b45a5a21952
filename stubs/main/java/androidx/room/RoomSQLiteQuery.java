package androidx.room;

import android.database.sqlite.SQLiteProgram;

/**
 * Stand-in for androidx.room.RoomSQLiteQuery: SQL text plus its arguments, bound with their own
 * types when the query runs.
 */
public class RoomSQLiteQuery {
    public final String sql;

    public Object[] args;

    public RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void bindLong(int index, long value) {
        args[index - 1] = value;
    }

    public void bindTo(SQLiteProgram program) {
        for (int index = 1; index <= args.length; index++) {
            Object arg = args[index - 1];
            if (arg == null) {
                program.bindNull(index);
            } else {
                program.bindLong(index, (Long) arg);
            }
        }
    }

    /** drops the bound arguments */
    public void release() {
        args = new Object[args.length];
    }
}
