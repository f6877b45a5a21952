// Stand-in for heaton Android-BLE's BleLog: the library's debug (d) and error (e) log lines, all under
// TAG, written only while isDebug is on.
package cn.com.heaton.blelibrary.ble;

import android.util.Log;

public class BleLog {
    public static String TAG = "AndroidBLE";
    public static boolean isDebug = true;

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(TAG, tag + ": " + msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug) Log.e(TAG, tag + ": " + msg);
    }
}
