package v0;

import android.database.sqlite.SQLiteProgram;

/**
 * Stand-in for androidx.room.RoomSQLiteQuery: SQL text plus its arguments, bound with their own
 * types when the query runs.
 */
public class l_2 {
    public final String sql;

    public Object[] args;

    public l_2(String sql, int argCount) {
        this.sql = sql;
        this.args = new Object[argCount];
    }

    /** acquire */
    public static l_2 z(String sql, int argCount) {
        return new l_2(sql, argCount);
    }

    /** bindLong */
    public void i(int index, long value) {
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

    /** release: drops the bound arguments */
    public void A() {
        args = new Object[args.length];
    }
}
