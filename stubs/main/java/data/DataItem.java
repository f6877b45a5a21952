// Stand-in for the crash-report library's plug-in entry kept in a crash record's maps (name and version).
package data;

import android.os.Parcel;

public class DataItem {
    public String name;
    public String version;

    public DataItem() {
    }

    public DataItem(Parcel in) {
        name = in.readString();
        version = in.readString();
    }

    public void writeToParcel(Parcel dest) {
        dest.writeString(name);
        dest.writeString(version);
    }
}
