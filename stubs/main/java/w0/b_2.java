package w0;

/** Stand-in for androidx.room.migration.Migration (a type only; this schema has none). */
public abstract class b_2 {
}
