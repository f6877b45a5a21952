package v0;

import androidx.room.RoomDatabase;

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
    public volatile y0.e_2 c;

    public n_2(RoomDatabase database) {
        this.b = database;
    }

    /** createQuery */
    public abstract String c();

    /** acquire */
    public y0.e_2 a() {
        b.a();
        if (!a.compareAndSet(false, true)) {
            return b.c.v().m(c());
        }
        if (c == null) {
            c = b.c.v().m(c());
        }
        return c;
    }

    /** release */
    public void d(y0.e_2 statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
