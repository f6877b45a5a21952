/*
 * Holds one call entry within a round. The constructor fixes roundId and serial. count, time,
 * direction, distance and alarmId stay 0 until their setters run.
 */
package com.telrolio.galtalor.domain.bean;

public class RoundAlarm {
    /**
     * 呼号次数
     */
    private int count;

    /**
     * 报警时间
     */
    private long time;

    /**
     * 呼号方向
     */
    private int direction;
    /**
     * 呼号距离
     */
    private int distance;

    /**
     * 呼号信息关联的轮次ID
     */
    private String roundId;
    /**
     * 序号
     */
    private int serial;
    /***
     * 关联的报警ID
     */
    private long alarmId;

    /**
     * Every other field starts at its Java default of 0.
     */
    public RoundAlarm( String roundId,int serial) {

        this.roundId = roundId;
        this.serial = serial;
    }


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getRoundId() {
        return roundId;
    }

    public void setRoundId(String roundId) {
        this.roundId = roundId;
    }

    public int getSerial() {
        return serial;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    /**
     * alarmId is a primitive long, unlike AlarmRecord's boxed id, so an unset value reads as 0
     * rather than null.
     */
    public long getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(long alarmId) {
        this.alarmId = alarmId;
    }
}
