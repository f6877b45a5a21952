/*
 * Declares the stored-alarm operations: insert returning a row id, a distance update, deletes by
 * one or many ids, and two list reads.
 */
package app.alarm.data;

import entity.AlarmEntity;

import java.util.List;

public abstract interface AlarmDao {

    public abstract long insert(AlarmEntity entity);

    public abstract void updateDistance(long id, int distance);

    public abstract void deleteById(long id);

    public abstract void deleteByIds(List<Long> ids);

    public abstract List<AlarmEntity> getByAlarmNo(int alarmNo);

    public abstract List<AlarmEntity> getAll();
}
