// Stand-in for Bugly's CrashReport entry point: remembers the app id and, once, puts a handler in front
// of the default uncaught-exception handler that logs the crash before passing it on, builds the crash
// module (crash.report) and starts its upload of the crashes stored earlier (to the server stand-in).
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import crash.report.CrashReportCore;
import crash.report.LocalCrashUploader;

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
        new LocalCrashUploader(new CrashReportCore(context, null, false)).start();
    }
}
