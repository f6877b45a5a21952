package androidx.room;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for androidx.room.InvalidationTracker: holds the tables it watches. The app registers
 * no observers, so there is nothing to notify.
 */
public class InvalidationTracker {
    public final RoomDatabase database;

    public final String[] tableNames;

    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTablesMap,
               Map<String, Set<String>> viewTables, String... tableNames) {
        this.database = database;
        this.tableNames = tableNames;
    }
}
