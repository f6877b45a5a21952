package androidx.sqlite.db;

/** Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper, as the Room code calls it. */
public interface SupportSQLiteOpenHelper {

    SupportSQLiteDatabase getWritableDatabase();

    /** SupportSQLiteOpenHelper.Callback: what the helper runs when it creates or opens the file. */
    abstract class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion);

        public abstract void onOpen(SupportSQLiteDatabase db);
    }
}
