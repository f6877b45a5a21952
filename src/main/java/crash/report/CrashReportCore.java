/*
 * Builds the crash-reporting components around one application context and links them: a data
 * manager, an uploader built on it, a native crash handler and an exception monitor. The native
 * handler and monitor live in static fields and are created only while those are null, so a later
 * construction reuses the first objects along with the first listener and native flag. The
 * constructor also gives the strategy manager the same native handler and publishes itself as the
 * static instance, which getInstance returns; until a construction finishes that is null.
 */
package crash.report;

import android.content.Context;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

public final class CrashReportCore {
    public static CrashReportCore instance;
    public final Context context;
    public final CrashUploader uploader;
    public final CrashDataManager crashDataManager;
    public final ExceptionMonitor anrMonitor;
    public final NativeCrashHandler nativeHandler;
    public static int sdkVersion;
    public static boolean enabled = true;
    public int moduleId = 31;
    public static boolean debugMode;

    public CrashReportCore(Context context, CrashListener userListener, boolean isNative) {
        this.sdkVersion = 1004;
        this.context = CrashUtils.getApplicationContext(context);
        StrategyCenter strategyCenter = StrategyCenter.getInstance();
        DeviceInfoProvider deviceDataProvider = DeviceInfoProvider.getInstance();
        LocalDatabase localDatabase = LocalDatabase.getInstance();
        this.crashDataManager = new CrashDataManager(this.context, deviceDataProvider, localDatabase, strategyCenter);
        StrategyManager strategyManager = StrategyManager.getInstance(this.context);
        this.uploader = new CrashUploader(this.context, crashDataManager, strategyCenter, strategyManager);
        NativeCrashHandler handler;
        // The null check and the creation share one lock, so the handler is built at most once
        // even when two constructions run at the same time.
        synchronized (NativeCrashHandler.class) {
            if (NativeCrashHandler.instance == null) {
                NativeCrashHandler.instance = new NativeCrashHandler(this.context, strategyManager, crashDataManager, userListener, isNative, null);
            }
            handler = NativeCrashHandler.instance;
        }
        this.nativeHandler = handler;
        strategyManager.nativeHandler = this.nativeHandler;
        // The monitor is created the same way but without a lock around the check.
        if (ExceptionMonitor.instance == null) {
            ExceptionMonitor.instance = new ExceptionMonitor(this.context, strategyCenter, strategyManager, userListener, crashDataManager);
        }
        this.anrMonitor = ExceptionMonitor.instance;
        instance = this;
    }

    public static synchronized CrashReportCore getInstance() {
        return instance;
    }
}
