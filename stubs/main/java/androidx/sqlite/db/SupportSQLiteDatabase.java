package androidx.sqlite.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;

/**
 * Stand-in for androidx.sqlite.db.SupportSQLiteDatabase with its framework implementation over
 * android.database.sqlite.SQLiteDatabase, as the Room code calls it.
 */
public class SupportSQLiteDatabase {
    public final SQLiteDatabase database;

    public SupportSQLiteDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        return new SupportSQLiteStatement(database.compileStatement(sql));
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public Cursor query(String sql) {
        return database.rawQuery(sql, null);
    }

    /** Runs a Room query, binding its arguments with their own types. */
    public Cursor query(final RoomSQLiteQuery query, CancellationSignal signal) {
        return database.rawQueryWithFactory((db, driver, editTable, sqLiteQuery) -> {
            query.bindTo(sqLiteQuery);
            return new SQLiteCursor(driver, editTable, sqLiteQuery);
        }, query.sql, new String[0], null, signal);
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }
}
