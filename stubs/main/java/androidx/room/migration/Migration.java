package androidx.room.migration;

/** Stand-in for androidx.room.migration.Migration (a type only; this schema has none). */
public abstract class Migration {
}
