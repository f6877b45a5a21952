package y0;

import android.database.sqlite.SQLiteStatement;

/**
 * Stand-in for androidx.sqlite.db.SupportSQLiteStatement (framework implementation), under the
 * shrunk name the DAO implementations call.
 */
public class e_2 {
    public final SQLiteStatement statement;

    public e_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindNull */
    public void r(int index) {
        statement.bindNull(index);
    }

    /** bindLong */
    public void i(int index, long value) {
        statement.bindLong(index, value);
    }

    /** bindString */
    public void h(int index, String value) {
        statement.bindString(index, value);
    }

    /** executeInsert: the new row id */
    public long w() {
        return statement.executeInsert();
    }

    /** executeUpdateDelete: the number of rows changed */
    public int l() {
        return statement.executeUpdateDelete();
    }
}
