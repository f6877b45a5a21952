/*
 * Holds one alarm settings record for a list with several row types. The fields match, one for
 * one, the columns of the AlarmEntity table, plus two extras: a checked flag and an itemType. The
 * list adapter reads itemType through getItemType to choose a row layout. Both extras live only in
 * memory.
 */
package com.telrolio.galtalor.domain.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AlarmRecord implements MultiItemEntity {

    /**
     * id
     */
    private Long id;

    /**
     * The boxed id and createTime may be null, like the nullable id and create_time columns. The
     * int fields match the NOT NULL columns and default to 0.
     */
    private String roundId;
    /**
     * 报警呼号或点名
     */
    private int alarmNo;
    /**
     * 电子钟灯光
     */
    private int lightColor;

    /**
     * 电子钟音量
     */
    private int volume;
    /**
     * 电子钟音调
     */
    private int tone;

    /**
     * 发射机灵敏度
     */
    private int sensitivity;

    /**
     * 发射机距离
     */
    private int distance;
    /**
     * 报警类型
     */
    private int type;

    /**
     * 设置时间
     */
    private Long createTime;


    /**
     * 是否勾选
     */
    private boolean isChecked;

    /**
     * 当前item类型
     */
    private int itemType;

    /**
     * These are the values for itemType. itemType starts at 0, which is none of them, until
     * setItemType is called.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_CONTENT_1 = 2;
    public static final int TYPE_CONTENT_2 = 3;


    /**
     * isChecked has no database column; it tracks selection on screen only.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRoundId() {
        return roundId;
    }

    public void setRoundId(String roundId) {
        this.roundId = roundId;
    }

    public int getAlarmNo() {
        return alarmNo;
    }

    public void setAlarmNo(int alarmNo) {
        this.alarmNo = alarmNo;
    }

    public int getLightColor() {
        return lightColor;
    }

    public void setLightColor(int lightColor) {
        this.lightColor = lightColor;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getTone() {
        return tone;
    }

    public void setTone(int tone) {
        this.tone = tone;
    }

    public int getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The multi-item adapter calls this through MultiItemEntity to pick the row layout for this
     * record.
     */
    @Override
    public int getItemType() {
        return itemType;
    }
}
