package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.os.CancellationSignal;
import android.os.Looper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for androidx.room.RoomDatabase (Room runtime), under the shrunk member names that the
 * generated TelrolioDatabase_Impl and the DAO implementations call.
 */
public abstract class RoomDatabase {
    /** the open helper */
    public SupportSQLiteOpenHelper c;

    public InvalidationTracker invalidationTracker;

    public boolean allowMainThreadQueries;

    /** createInvalidationTracker */
    public abstract InvalidationTracker c();

    /** createOpenHelper */
    public abstract SupportSQLiteOpenHelper d(androidx.room.a_2 config);

    /** getAutoMigrations */
    public abstract List<Migration> e(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs);

    /** getRequiredAutoMigrationSpecs */
    public abstract Set<Class<? extends AutoMigrationSpec>> f();

    /** getRequiredTypeConverters */
    public abstract Map<Class<?>, List<Class<?>>> g();

    public void init(androidx.room.a_2 config) {
        c = d(config);
        invalidationTracker = c();
        allowMainThreadQueries = config.allowMainThreadQueries;
    }

    /** assertNotMainThread */
    public void a() {
        if (!allowMainThreadQueries && Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may"
                    + " potentially lock the UI for a long period of time.");
        }
    }

    /** assertNotSuspendingTransaction: Java callers never hold a suspending transaction */
    public void b() {
    }

    /** beginTransaction */
    public void i() {
        a();
        c.getWritableDatabase().beginTransaction();
    }

    /** setTransactionSuccessful */
    public void m() {
        c.getWritableDatabase().setTransactionSuccessful();
    }

    /** endTransaction */
    public void j() {
        c.getWritableDatabase().endTransaction();
    }

    public Cursor query(RoomSQLiteQuery query, CancellationSignal signal) {
        a();
        b();
        return c.getWritableDatabase().query(query, signal);
    }

    /** RoomDatabase.Builder */
    public static class a_2<T extends RoomDatabase> {
        public final Context context;

        public final Class<T> klass;

        public final String name;

        /** allowMainThreadQueries */
        public boolean f;

        public a_2(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        /** build: makes the generated klass + "_Impl" and opens it on the named file */
        public T a() {
            T database;
            try {
                database = klass.cast(Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create the implementation of " + klass.getName(), e);
            }
            database.init(new androidx.room.a_2(context, name, f));
            return database;
        }
    }
}
