/*
 * Carries a set of fields between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor reads them back in exactly that order. A
 * field that is added, removed or moved must change in both places, or every later value is read
 * into the wrong field. The instance initializer sets the defaults that a no-argument instance
 * keeps.
 */
package app.alarm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import crash.report.CrashUtils;

public class AlarmPayload implements Parcelable {

    /**
     * Android calls createFromParcel to rebuild an instance from a parcel, and newArray to make a
     * typed array of the requested size.
     */
    public static final Creator<AlarmPayload> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new AlarmPayload(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new AlarmPayload[size];
        }
    };
    public int kind;
    public String url;
    public String title;
    public long startTime;
    public long endTime;
    public long duration;
    public long size;
    public long length;
    public String hash;
    public long offset;
    public boolean enabled;
    public String status;
    public String message;
    public int errorCode;
    public int retryCount;
    public Map<String, String> headers;
    public Map<String, String> params;
    public long id;
    public int priority;

    {
        offset = 0;
        enabled = false;
        status = "unknown";
        errorCode = -1;
        retryCount = -1;
        headers = null;
        params = null;
    }

    public AlarmPayload() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // title is written before url. The reader follows the same order, so the two strings do
        // not swap.
        parcel.writeInt(this.kind);
        parcel.writeString(this.title);
        parcel.writeString(this.url);
        parcel.writeLong(this.startTime);
        parcel.writeLong(this.endTime);
        parcel.writeLong(this.duration);
        parcel.writeLong(this.size);
        parcel.writeLong(this.length);
        parcel.writeString(this.hash);
        parcel.writeLong(this.offset);
        parcel.writeByte(this.enabled ? (byte) 1 : 0);
        parcel.writeString(this.status);
        parcel.writeInt(this.errorCode);
        parcel.writeInt(this.retryCount);
        CrashUtils.writeStringMap(parcel, this.headers);
        CrashUtils.writeStringMap(parcel, this.params);
        parcel.writeString(this.message);
        parcel.writeInt(this.priority);
        parcel.writeLong(this.id);
    }

    /**
     * Reads each value in the same order writeToParcel wrote it, so every field ends up set from
     * the parcel.
     */
    public AlarmPayload(Parcel parcel) {
        enabled = false;
        status = "unknown";
        errorCode = -1;
        retryCount = -1;
        headers = null;
        params = null;
        this.kind = parcel.readInt();
        this.title = parcel.readString();
        this.url = parcel.readString();
        this.startTime = parcel.readLong();
        this.endTime = parcel.readLong();
        this.duration = parcel.readLong();
        this.size = parcel.readLong();
        this.length = parcel.readLong();
        this.hash = parcel.readString();
        this.offset = parcel.readLong();
        this.enabled = parcel.readByte() == 1;
        this.status = parcel.readString();
        this.errorCode = parcel.readInt();
        this.retryCount = parcel.readInt();
        this.headers = CrashUtils.readStringMap(parcel);
        this.params = CrashUtils.readStringMap(parcel);
        this.message = parcel.readString();
        this.priority = parcel.readInt();
        this.id = parcel.readLong();
    }
}
