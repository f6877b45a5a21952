package androidx.room;

import android.content.Context;

/** Stand-in for androidx.room.DatabaseConfiguration: what the builder hands to the database. */
public class DatabaseConfiguration {
    public final Context context;

    /** name of the database file */
    public final String name;

    public final boolean allowMainThreadQueries;

    public DatabaseConfiguration(Context context, String name, boolean allowMainThreadQueries) {
        this.context = context;
        this.name = name;
        this.allowMainThreadQueries = allowMainThreadQueries;
    }
}
