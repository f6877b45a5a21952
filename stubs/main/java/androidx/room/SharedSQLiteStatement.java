package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for androidx.room.SharedSQLiteStatement: one compiled statement shared between calls;
 * a caller that finds it in use gets a fresh one.
 */
public abstract class SharedSQLiteStatement {
    /** set while the cached statement is handed out */
    public final AtomicBoolean lock = new AtomicBoolean(false);

    public final RoomDatabase database;

    /** the cached statement */
    public volatile SupportSQLiteStatement stmt;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public SupportSQLiteStatement acquire() {
        database.assertNotMainThread();
        if (!lock.compareAndSet(false, true)) {
            return database.openHelper.getWritableDatabase().compileStatement(createQuery());
        }
        if (stmt == null) {
            stmt = database.openHelper.getWritableDatabase().compileStatement(createQuery());
        }
        return stmt;
    }

    public void release(SupportSQLiteStatement statement) {
        if (statement == stmt) {
            lock.set(false);
        }
    }
}
