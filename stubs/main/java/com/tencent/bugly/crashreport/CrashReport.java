// Stand-in for Bugly's CrashReport entry point: remembers the app id and, once, puts a handler in front
// of the default uncaught-exception handler that logs and stores the crash before passing it on, builds the
// crash module (crash.report), reads the native crash record an earlier run left and starts the upload of
// the crashes stored earlier (to the server stand-in), both off the main thread.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

import app.crash.nativerecord.NativeRecordTask;
import app.model.DeviceInfo;

import crash.report.CrashReportCore;
import crash.report.CrashUtils;
import crash.report.LocalCrashUploader;
import crash.report.StrategyManager;

public class CrashReport {
    public static volatile String appId;
    private static boolean installed;

    /**
     * debug is never read here; in Bugly it switches on the SDK's debug logging.
     */
    public static synchronized void initCrashReport(Context context, String id, boolean debug) {
        appId = id;
        if (installed) return;
        installed = true;
        Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Log.e("CrashReport", "crash in " + thread.getName(), error);
            // a Java crash (crashType 0), stored for the next start's upload
            DeviceInfo info = new DeviceInfo();
            info.appVersion = StrategyManager.getInstance().appVersion;
            info.exceptionType = error.getClass().getName();
            info.exceptionMessage = error.getMessage();
            info.stackTrace = Log.getStackTraceString(error);
            info.crashTime = CrashUtils.currentTime();
            CrashReportCore.getInstance().crashDataManager.saveCrash(info, false);
            if (next != null) next.uncaughtException(thread, error);
        });
        CrashReportCore core = new CrashReportCore(context, null, false);
        new Thread(new NativeRecordTask(core.nativeHandler)).start();
        new LocalCrashUploader(core).start();
    }
}
