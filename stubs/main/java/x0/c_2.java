package x0;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/** Stand-in for androidx.room.util.DBUtil. */
public final class c_2 {

    /** query: runs the query on the database; maybeCopy is only a memory hint, not needed here */
    public static Cursor a(RoomDatabase db, RoomSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
        return db.query(query, signal);
    }
}
