// Stand-in for the crash-report library's crash store over t_cr, and its hand-over to the uploader.
package crash.report;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;

import app.model.DeviceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CrashDataManager {
    public static int reportFlag;
    // crash type (DeviceInfo.crashType) -> SLA event type
    public static final Map<Integer, String> eventTypeMap = new HashMap<>();

    static {
        eventTypeMap.put(0, "java");
        eventTypeMap.put(1, "native");
        eventTypeMap.put(3, "anr");
    }

    public CrashUploader uploader;

    public CrashDataManager(Context context, DeviceInfoProvider deviceInfoProvider, LocalDatabase database, StrategyCenter strategyCenter) {
    }

    public static List<PendingCrash> loadPendingCrashes() {
        List<PendingCrash> list = new ArrayList<>();
        Cursor cursor = LocalDatabase.getInstance().query("t_cr", new String[]{"_id", "_tm", "_up", "_me", "_rc", "length(_dt)"}, null, null, null);
        if (cursor == null) return list;
        try {
            while (cursor.moveToNext()) {
                PendingCrash crash = new PendingCrash();
                crash.id = cursor.getLong(0);
                crash.time = cursor.getLong(1);
                crash.reported = cursor.getInt(2) == 1;
                crash.retained = cursor.getInt(3) == 1;
                crash.retryCount = cursor.getLong(4);
                crash.size = cursor.getLong(5);
                list.add(crash);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    // rows whose record is missing: they can never be sent
    public static List<PendingCrash> collectStale(List<PendingCrash> crashes) {
        List<PendingCrash> stale = new ArrayList<>();
        for (PendingCrash crash : crashes) {
            if (crash.size <= 0) stale.add(crash);
        }
        return stale;
    }

    private static String[] ids(List<PendingCrash> crashes) {
        String[] ids = new String[crashes.size()];
        for (int i = 0; i < ids.length; i++) ids[i] = String.valueOf(crashes.get(i).id);
        return ids;
    }

    private static String idIn(int count) {
        return "_id IN (" + String.join(",", Collections.nCopies(count, "?")) + ")";
    }

    // The stored records of these rows, each with its row id.
    public static List<DeviceInfo> queryInfos(List<PendingCrash> crashes) {
        List<DeviceInfo> infos = new ArrayList<>();
        if (crashes.isEmpty()) return infos;
        try (Cursor cursor = LocalDatabase.getInstance().getReadableDatabase()
                .query("t_cr", new String[]{"_id", "_dt"}, idIn(crashes.size()), ids(crashes), null, null, null)) {
            while (cursor.moveToNext()) {
                byte[] data = cursor.getBlob(1);
                Parcel parcel = Parcel.obtain();
                parcel.unmarshall(data, 0, data.length);
                parcel.setDataPosition(0);
                DeviceInfo info = DeviceInfo.CREATOR.createFromParcel(parcel);
                parcel.recycle();
                info.id = cursor.getLong(0);
                infos.add(info);
            }
        }
        return infos;
    }

    public static void deleteCrashes(List<PendingCrash> crashes) {
        LocalDatabase.getInstance().delete("t_cr", idIn(crashes.size()), ids(crashes), null);
    }

    // Sends the records; each row counts a try, and is marked reported when the server took it.
    public void uploadCrashes(List<DeviceInfo> infos, long timeout, boolean now, boolean byUser, boolean record) {
        boolean sent = uploader.send(infos);
        for (DeviceInfo info : infos) {
            LocalDatabase.getInstance().getWritableDatabase().execSQL("UPDATE t_cr SET _rc = _rc + 1, _up = ? WHERE _id = ?",
                    new Object[]{sent ? 1 : 0, info.id});
        }
    }

    // Sends one crash straight away (the native record path); true when the server took it.
    public boolean uploadCrash(DeviceInfo info, boolean now) {
        return now && uploader.send(Collections.singletonList(info));
    }

    // Saves one crash in t_cr, for LocalCrashUploader to send at a later start.
    public void saveCrash(DeviceInfo info, boolean now) {
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        ContentValues values = new ContentValues();
        values.put("_tm", info.crashTime);
        values.put("_dt", parcel.marshall());
        parcel.recycle();
        info.id = LocalDatabase.getInstance().insert("t_cr", values);
    }
}
