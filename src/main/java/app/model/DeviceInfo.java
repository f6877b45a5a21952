/*
 * Holds one crash record along with device details, connection timestamps and traffic counters,
 * and carries it between Android components as a Parcelable. The Parcel stores no field names, so
 * writeToParcel and the Parcel constructor must handle the fields in the same order and with the
 * same types. Adding a field means changing both in step. CREATOR hands each Parcel to that
 * constructor. Maps go through CrashUtils helpers, and byte arrays through writeByteArray and
 * createByteArray.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;
import java.util.UUID;

import crash.report.CrashUtils;
import data.DataItem;

/**
 * Parcelable crash record. compareTo orders instances by crashTime, ascending.
 */
public class DeviceInfo implements Parcelable, Comparable {

    /**
     * Neither id nor configMap is written to the Parcel, so a copy read back has id -1 and
     * configMap null.
     */
    public long id = -1L;

    public int crashType = 0;

    /**
     * A random UUID gives each crash a distinct id. A copy read from a Parcel takes the
     * written id instead.
     */
    public String crashId = UUID.randomUUID().toString();

    public boolean bonded = false;

    public String address = "";

    public String appVersion = "";

    public String exceptionType = "";

    public Map<String, DataItem> serviceMap = null;

    public Map<String, DataItem> characteristicMap = null;

    public boolean connected = false;

    public boolean enabled = false;

    public int rssi = 0;

    public String manufacturer = "";

    public String model = "";

    public String firmware = "";

    public String hardware = "";

    public String software = "";

    /**
     * Timestamps and counters default to -1, so an instance never given a crashTime sorts before
     * any with a non-negative one.
     */
    public long crashTime = -1;

    public String origin = null;

    public int priority = 0;

    public String profile = "";

    public String vendor = "";

    public String serial = null;

    public String stackTrace = null;

    public byte[] payload = null;

    public Map<String, String> nativeRecordValues = null;

    public String category = "";

    public String exceptionMessage = "";

    public long firstSeen = -1;

    public long connectTime = -1;

    public long disconnectTime = -1;

    public long pairTime = -1;

    public long lastConnectTime = -1;

    public long lastDisconnectTime = -1;

    public long rxCount = -1;

    public long txCount = -1;

    public long errorCount = -1;

    public String tag = "";

    public String group = "";

    public String label = "";

    public String locale = "";

    public String revision = "";

    public long version = -1;

    public boolean flag = false;

    public Map<String, String> metadata = null;

    public Map<String, String> configMap = null;

    public int rank = -1;

    public int level = -1;

    public Map<String, String> attributes = null;

    public Map<String, String> properties = null;

    public byte[] rawData = null;

    public String checksum = null;

    public String signature = null;

    public DeviceInfo() {
    }

    @Override
    public int compareTo(Object other) {
        // An argument that is not a DeviceInfo throws ClassCastException. A null argument returns
        // 1, which places this instance after null.
        DeviceInfo info = (DeviceInfo) other;
        if (info == null) return 1;
        // Only -1, 0 or 1 is returned. Equal crashTime values compare as 0 even when other fields
        // differ, so a TreeSet would keep just one of them.
        long diff = this.crashTime - info.crashTime;
        // For example, crashTime 500 against 200 gives a diff of 300 and returns 1, so the later
        // crash sorts second.
        if (diff > 0) {
            return 1;
        } else if (diff < 0) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public int describeContents() {
        // Returning 0 declares no special objects, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(crashType);
        dest.writeString(crashId);
        // Each boolean takes one byte, 1 or 0, and the constructor reads it back as true only for
        // 1.
        dest.writeByte((byte) (bonded ? 1 : 0));
        dest.writeString(address);
        dest.writeString(appVersion);

        dest.writeString(exceptionType);


        dest.writeByte((byte) (connected ? 1 : 0));
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeInt(rssi);

        dest.writeString(manufacturer);
        dest.writeString(model);
        dest.writeString(firmware);
        dest.writeString(hardware);
        dest.writeString(software);
        dest.writeLong(crashTime);

        dest.writeString(origin);
        dest.writeInt(priority);
        dest.writeString(profile);
        dest.writeString(vendor);
        dest.writeString(serial);
        // Written between serial and category rather than where the field is declared; the
        // constructor reads it at that same point.
        CrashUtils.writeStringMap(dest, nativeRecordValues);
        dest.writeString(category);
        dest.writeString(exceptionMessage);
        dest.writeLong(firstSeen);

        dest.writeLong(connectTime);
        dest.writeLong(disconnectTime);
        dest.writeLong(pairTime);
        dest.writeLong(lastConnectTime);
        dest.writeLong(lastDisconnectTime);
        dest.writeString(tag);
        dest.writeString(group);
        dest.writeString(label);
        dest.writeString(locale);
        dest.writeString(revision);
        dest.writeLong(version);

        dest.writeByte((byte) (flag ? 1 : 0));
        CrashUtils.writeStringMap(dest, metadata);
        // The two DataItem maps come after metadata in the stream, not in declaration order.
        CrashUtils.writeDataItemMap(dest, serviceMap);
        CrashUtils.writeDataItemMap(dest, characteristicMap);
        dest.writeInt(rank);
        dest.writeInt(level);
        CrashUtils.writeStringMap(dest, attributes);
        CrashUtils.writeStringMap(dest, properties);
        // rawData precedes payload, and the constructor's two createByteArray calls must keep that
        // order.
        dest.writeByteArray(rawData);
        dest.writeByteArray(payload);
        dest.writeString(checksum);
        dest.writeString(signature);
        dest.writeString(stackTrace);
        dest.writeLong(rxCount);
        dest.writeLong(txCount);
        dest.writeLong(errorCount);
    }

    public static final Creator<DeviceInfo> CREATOR = new Parcelable.Creator<DeviceInfo>() {
        @Override
        public DeviceInfo createFromParcel(Parcel parcel) {
            // Rebuilds the instance by reading the Parcel in the order writeToParcel wrote it.
            return new DeviceInfo(parcel);
        }

        @Override
        public DeviceInfo[] newArray(int size) {
            // Used by the framework to create typed arrays of this class.
            return new DeviceInfo[size];
        }
    };

    /**
     * Field initializers run before these reads, so each default, including the random crashId, is
     * replaced by the stored value. Only id and configMap keep their initial values.
     */
    public DeviceInfo(Parcel in) {
        crashType = in.readInt();
        crashId = in.readString();
        bonded = in.readByte() == 1;
        address = in.readString();
        appVersion = in.readString();
        exceptionType = in.readString();
        connected = in.readByte() == 1;
        enabled = in.readByte() == 1;
        rssi = in.readInt();

        manufacturer = in.readString();
        model = in.readString();
        firmware = in.readString();
        hardware = in.readString();
        software = in.readString();
        crashTime = in.readLong();

        origin = in.readString();
        priority = in.readInt();
        profile = in.readString();
        vendor = in.readString();
        serial = in.readString();
        // The read mirrors the CrashUtils write placed between serial and category.
        nativeRecordValues = CrashUtils.readStringMap(in);
        category = in.readString();
        exceptionMessage = in.readString();
        firstSeen = in.readLong();

        connectTime = in.readLong();
        disconnectTime = in.readLong();
        pairTime = in.readLong();
        lastConnectTime = in.readLong();
        lastDisconnectTime = in.readLong();
        tag = in.readString();
        group = in.readString();
        label = in.readString();
        locale = in.readString();
        revision = in.readString();
        version = in.readLong();

        flag = in.readByte() == 1;
        metadata = CrashUtils.readStringMap(in);
        serviceMap = CrashUtils.readDataItemMap(in);
        characteristicMap = CrashUtils.readDataItemMap(in);
        rank = in.readInt();
        level = in.readInt();
        attributes = CrashUtils.readStringMap(in);
        properties = CrashUtils.readStringMap(in);
        // Order matches the writer: rawData first, then payload.
        rawData = in.createByteArray();
        payload = in.createByteArray();
        checksum = in.readString();
        signature = in.readString();
        stackTrace = in.readString();
        rxCount = in.readLong();
        txCount = in.readLong();
        errorCount = in.readLong();
    }

}
