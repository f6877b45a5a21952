/*
 * Room row for a round. It carries the same round_id text column as AlarmEntity, and its id is
 * assigned by Room when it is inserted as null.
 */
package entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One round of alarms (table RoundEntity).
 */
@Entity
public class RoundEntity {
    @PrimaryKey(autoGenerate = true)
    public Long id;

    @ColumnInfo(name = "round_id")
    public String roundId;

    @ColumnInfo(name = "create_time")
    public Long createTime;
}
