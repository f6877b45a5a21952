package z0;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import y0.a_2;

/**
 * Stand-in for androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper: a SQLiteOpenHelper that
 * hands its events to the Room callback.
 */
public class b_2 implements y0.b_2 {
    public final SQLiteOpenHelper helper;

    public a_2 wrapper;

    public b_2(Context context, String name, final y0.b_2.Callback callback, boolean useNoBackupDirectory) {
        helper = new SQLiteOpenHelper(context, name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(wrap(db));
            }
        };
    }

    synchronized a_2 wrap(SQLiteDatabase db) {
        if (wrapper == null || wrapper.database != db) {
            wrapper = new a_2(db);
        }
        return wrapper;
    }

    @Override
    public a_2 v() {
        return wrap(helper.getWritableDatabase());
    }
}
