// Stand-in for the crash-report library's common app info: the app version and the native handler.
package crash.report;

import android.content.Context;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

import strategy.CrashStrategy;

public final class StrategyManager extends CrashStrategy {
    public static StrategyManager instance;
    public NativeCrashHandler nativeHandler;

    public static synchronized StrategyManager getInstance(Context context) {
        if (instance == null) {
            instance = new StrategyManager();
            try {
                instance.appVersion = String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            } catch (Exception e) {
                app.log.Logger.error(e);
            }
        }
        return instance;
    }

    public static StrategyManager getInstance() {
        return getInstance(CrashUtils.context);
    }
}
