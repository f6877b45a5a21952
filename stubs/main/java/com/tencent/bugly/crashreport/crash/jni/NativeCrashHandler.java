// Stand-in for the crash-report library's native crash handler: no native code on a host; it holds the record
// directory and what NativeRecordTask reads.
package com.tencent.bugly.crashreport.crash.jni;

import android.content.Context;

import crash.report.CrashDataManager;
import crash.report.CrashListener;
import crash.report.StrategyManager;

import strategy.CrashStrategy;

import java.io.File;
import java.util.Comparator;

public final class NativeCrashHandler {
    // the one handler
    public static NativeCrashHandler instance;
    // the native record directory
    public static String recordDir;
    public final Context context;
    public final CrashStrategy strategy;
    public final CrashDataManager dataManager;

    public NativeCrashHandler(Context context, StrategyManager strategyManager, CrashDataManager dataManager, CrashListener listener, boolean isNative, String recordDir) {
        this.context = context;
        this.strategy = strategyManager;
        this.dataManager = dataManager;
        File dir = recordDir != null ? new File(recordDir) : new File(context.getFilesDir(), "native_record");
        dir.mkdirs();
        NativeCrashHandler.recordDir = dir.getAbsolutePath();
    }

    // newest first, so the size sweep keeps the newest files
    public static final class NewestFirst implements Comparator<File> {
        public NewestFirst(NativeCrashHandler handler) {
        }

        @Override
        public int compare(File f1, File f2) {
            return Long.compare(f2.lastModified(), f1.lastModified());
        }
    }
}
