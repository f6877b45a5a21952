package y0;

/**
 * Stand-in for androidx.sqlite.db.SupportSQLiteOpenHelper, under the shrunk name the Room code
 * calls.
 */
public interface b_2 {

    /** getWritableDatabase */
    a_2 v();

    /** SupportSQLiteOpenHelper.Callback: what the helper runs when it creates or opens the file. */
    abstract class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(a_2 db);

        public abstract void onUpgrade(a_2 db, int oldVersion, int newVersion);

        public abstract void onOpen(a_2 db);
    }
}
