/*
 * Declares one batch insert of round entities that returns Long ids.
 */
package app.alarm.data;

import entity.RoundEntity;

import java.util.List;

public abstract interface RoundDao {

    public abstract Long[] insertAll(List<RoundEntity> roundEntities);
}
