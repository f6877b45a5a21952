// Stand-in for the crash-report library's utilities: app context, named file locks, the clock, Parcel map helpers.
package crash.report;

import android.content.Context;
import android.os.Parcel;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.Map;

import data.DataItem;

public final class CrashUtils {
    // the application context the store and strategy singletons open with
    public static Context context;
    private static final Map<String, FileLock> locks = new HashMap<>();

    public static Context getApplicationContext(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
        return context;
    }

    // Takes the lock file <files>/<name>.lock; false while this or another process holds it.
    public static synchronized boolean tryLock(Context ctx, String name) {
        if (locks.containsKey(name)) return false;
        try {
            FileChannel channel = new RandomAccessFile(new File(ctx.getFilesDir(), name + ".lock"), "rw").getChannel();
            FileLock lock = channel.tryLock();
            if (lock == null) {
                channel.close();
                return false;
            }
            locks.put(name, lock);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static synchronized void unlock(Context ctx, String name) {
        FileLock lock = locks.remove(name);
        if (lock == null) return;
        try {
            lock.release();
            lock.channel().close();
        } catch (Exception ignored) {
        }
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    // A null map is written as size -1.
    public static void writeStringMap(Parcel dest, Map<String, String> map) {
        dest.writeInt(map == null ? -1 : map.size());
        if (map == null) return;
        for (Map.Entry<String, String> e : map.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeString(e.getValue());
        }
    }

    public static Map<String, String> readStringMap(Parcel in) {
        int size = in.readInt();
        if (size < 0) return null;
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            map.put(in.readString(), in.readString());
        }
        return map;
    }

    public static void writeDataItemMap(Parcel dest, Map<String, DataItem> map) {
        dest.writeInt(map == null ? -1 : map.size());
        if (map == null) return;
        for (Map.Entry<String, DataItem> e : map.entrySet()) {
            dest.writeString(e.getKey());
            e.getValue().writeToParcel(dest);
        }
    }

    public static Map<String, DataItem> readDataItemMap(Parcel in) {
        int size = in.readInt();
        if (size < 0) return null;
        Map<String, DataItem> map = new HashMap<>();
        for (int i = 0; i < size; i++) {
            map.put(in.readString(), new DataItem(in));
        }
        return map;
    }
}
