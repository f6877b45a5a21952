/*
 * Carries a chosen audio setting (no, id, color, audioName) between Android components as a
 * Parcelable.
 */
package com.telrolio.galtalor.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChooseAudioBean implements Parcelable {
    private int no;
    private int id;
    private int color;
    private String audioName;

    /**
     * Leaves the three ints at 0 and audioName null.
     */
    public ChooseAudioBean() {
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getAudioName() {
        return audioName;
    }

    public void setAudioName(String audioName) {
        this.audioName = audioName;
    }

    public ChooseAudioBean(int no, int id, int color, String audioName) {
        this.no = no;
        this.id = id;
        this.color = color;
        this.audioName = audioName;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in the order no, id, color, audioName. The Parcel constructor
        // must read them in the same order, or values land in the wrong fields.
        dest.writeInt(this.no);
        dest.writeInt(this.id);
        dest.writeInt(this.color);
        // writeString accepts null, and readString gives it back as null.
        dest.writeString(this.audioName);
    }

    public ChooseAudioBean(Parcel in) {
        this.no = in.readInt();
        this.id = in.readInt();
        this.color = in.readInt();
        this.audioName = in.readString();
    }

    /**
     * The platform finds this field by the name CREATOR when it unparcels a ChooseAudioBean.
     */
    public static final Creator<ChooseAudioBean> CREATOR = new Creator<ChooseAudioBean>() {
        @Override
        public ChooseAudioBean createFromParcel(Parcel source) {
            return new ChooseAudioBean(source);
        }

        @Override
        public ChooseAudioBean[] newArray(int size) {
            return new ChooseAudioBean[size];
        }
    };
}
