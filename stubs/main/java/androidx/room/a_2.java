package androidx.room;

import android.content.Context;

/** Stand-in for androidx.room.DatabaseConfiguration: what the builder hands to the database. */
public class a_2 {
    /** context */
    public final Context b;

    /** name of the database file */
    public final String c;

    public final boolean allowMainThreadQueries;

    public a_2(Context context, String name, boolean allowMainThreadQueries) {
        this.b = context;
        this.c = name;
        this.allowMainThreadQueries = allowMainThreadQueries;
    }
}
