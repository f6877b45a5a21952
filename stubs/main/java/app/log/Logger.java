// Stand-in for the crash-report library's internal log (also called as logging.Logger): writes to android.util.Log.
package app.log;

import android.util.Log;

import java.util.Locale;

public final class Logger {
    private static final String TAG = "CrashReport";

    private static String format(String msg, Object... args) {
        return args.length == 0 ? msg : String.format(Locale.US, msg, args);
    }

    public static void info(String msg, Object... args) {
        Log.i(TAG, format(msg, args));
    }

    public static void warn(String msg, Object... args) {
        Log.w(TAG, format(msg, args));
    }

    public static void notice(String msg, Object... args) {
        Log.e(TAG, format(msg, args));
    }

    public static void debug(String msg, Object... args) {
        Log.d(TAG, format(msg, args));
    }

    public static void error(Throwable th) {
        handled(th);
    }

    // True once the throwable is in the log, so the caller need not print it too.
    public static boolean handled(Throwable th) {
        Log.w(TAG, th);
        return true;
    }
}
