package androidx.room.migration;

/** Stand-in for androidx.room.migration.AutoMigrationSpec (a type only; this schema has none). */
public interface AutoMigrationSpec {
}
