/*
 * Room maps each public field to a column of the AlarmEntity table. It uses the ColumnInfo name
 * where one is given and the field name otherwise.
 */
package entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One alarm record (table AlarmEntity).
 */
@Entity
public class AlarmEntity {
    /**
     * Inserting with a null id lets Room assign the next row id.
     */
    @PrimaryKey(autoGenerate = true)
    public Long id;

    @ColumnInfo(name = "round_id")
    public String roundId;

    @ColumnInfo(name = "alarm_no")
    public int alarmNo;

    @ColumnInfo(name = "light_color")
    public int lightColor;

    public int volume;

    public int tone;

    public int sensitivity;

    public int distance;

    public int type;

    @ColumnInfo(name = "create_time")
    public Long createTime;
}
