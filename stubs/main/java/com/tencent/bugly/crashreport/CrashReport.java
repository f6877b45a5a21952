// Stand-in for Bugly's CrashReport entry point: remembers the app id and, once, puts a handler in front
// of the default uncaught-exception handler that logs the crash before passing it on. No upload.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    public static volatile String appId;
    private static boolean installed;

    public static synchronized void initCrashReport(Context context, String id, boolean debug) {
        appId = id;
        if (installed) return;
        installed = true;
        Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Log.e("CrashReport", "crash in " + thread.getName(), error);
            if (next != null) next.uncaughtException(thread, error);
        });
    }
}
