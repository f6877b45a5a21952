package w0;

/** Stand-in for androidx.room.migration.AutoMigrationSpec (a type only; this schema has none). */
public interface a_2 {
}
