// Stand-in for the crash-report library's SQLite store: t_sla (service-level events) and t_cr (crash records).
package crash.report;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.log.Logger;

public final class LocalDatabase extends SQLiteOpenHelper {
    public static LocalDatabase instance;

    public LocalDatabase(Context context) {
        super(context, "crash_report.db", null, 1);
    }

    public static synchronized LocalDatabase getInstance() {
        if (instance == null) {
            instance = new LocalDatabase(CrashUtils.context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE t_sla (_id TEXT PRIMARY KEY, _tm INTEGER, _dt TEXT)");
        // _tm crash time, _up reported, _me retained, _rc upload tries, _dt the parcelled record
        db.execSQL("CREATE TABLE t_cr (_id INTEGER PRIMARY KEY AUTOINCREMENT, _tm INTEGER, _up INTEGER DEFAULT 0,"
                + " _me INTEGER DEFAULT 0, _rc INTEGER DEFAULT 0, _dt BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // null when the table can't be read
    public Cursor query(String table, String[] columns, String where, String orderBy, String limit) {
        try {
            return getReadableDatabase().query(table, columns, where, null, null, null, orderBy, limit);
        } catch (Throwable th) {
            Logger.error(th);
            return null;
        }
    }

    public int delete(String table, String where, String[] args, Object listener) {
        return getWritableDatabase().delete(table, where, args);
    }

    // Inserts or replaces a row; returns its row id.
    public long insert(String table, ContentValues values) {
        return getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
