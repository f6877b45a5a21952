package x0;

import android.database.Cursor;

/** Stand-in for androidx.room.util.CursorUtil. */
public final class b_2 {

    /** getColumnIndexOrThrow */
    public static int a(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
