package v0;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for androidx.room.SharedSQLiteStatement: one compiled statement shared between calls;
 * a caller that finds it in use gets a fresh one.
 */
public abstract class n_2 {
    /** set while the cached statement is handed out */
    public final AtomicBoolean a = new AtomicBoolean(false);

    public final RoomDatabase b;

    /** the cached statement */
    public volatile SupportSQLiteStatement c;

    public n_2(RoomDatabase database) {
        this.b = database;
    }

    /** createQuery */
    public abstract String c();

    /** acquire */
    public SupportSQLiteStatement a() {
        b.a();
        if (!a.compareAndSet(false, true)) {
            return b.c.getWritableDatabase().compileStatement(c());
        }
        if (c == null) {
            c = b.c.getWritableDatabase().compileStatement(c());
        }
        return c;
    }

    /** release */
    public void d(SupportSQLiteStatement statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
