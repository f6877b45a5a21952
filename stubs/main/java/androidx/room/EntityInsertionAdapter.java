package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Stand-in for androidx.room.EntityInsertionAdapter: a shared insert statement plus the binding
 * of one entity.
 */
public abstract class EntityInsertionAdapter extends SharedSQLiteStatement {

    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /** puts the entity's fields into the statement */
    public abstract void bind(SupportSQLiteStatement statement, Object entity);
}
