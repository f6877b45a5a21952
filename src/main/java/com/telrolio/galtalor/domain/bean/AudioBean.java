/*
 * Describes one selectable audio entry. An id, a display name and a sourcePosition are given at
 * construction; a checked flag and an audio string are set later.
 */
package com.telrolio.galtalor.domain.bean;

public class AudioBean {


    private int id;
    private String name;
    private int sourcePosition;
    private boolean isChecked;
    private String audio;

    /**
     * audio stays null and isChecked stays false until their setters run.
     */
    public AudioBean(int id, String name, int sourcePosition) {
        this.id = id;
        this.name = name;
        this.sourcePosition = sourcePosition;
    }


    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSourcePosition() {
        return sourcePosition;
    }

    public void setSourcePosition(int sourcePosition) {
        this.sourcePosition = sourcePosition;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
