package androidx.sqlite.db;

import android.database.sqlite.SQLiteStatement;

/**
 * Stand-in for androidx.sqlite.db.SupportSQLiteStatement with its framework implementation, as the
 * DAO implementations call it.
 */
public class SupportSQLiteStatement {
    public final SQLiteStatement statement;

    public SupportSQLiteStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    /** the new row id */
    public long executeInsert() {
        return statement.executeInsert();
    }

    /** the number of rows changed */
    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }
}
