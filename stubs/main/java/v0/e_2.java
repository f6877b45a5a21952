package v0;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in for androidx.room.EntityInsertionAdapter: a shared insert statement plus the binding
 * of one entity.
 */
public abstract class e_2 extends n_2 {

    public e_2(RoomDatabase database) {
        super(database);
    }

    /** bind: puts the entity's fields into the statement */
    public abstract void e(SupportSQLiteStatement statement, Object entity);
}
