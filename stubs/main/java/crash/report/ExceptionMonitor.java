// Stand-in for the crash-report library's ANR monitor: nothing to watch on a host.
package crash.report;

import android.content.Context;

public final class ExceptionMonitor {
    public static ExceptionMonitor instance;

    public ExceptionMonitor(Context context, StrategyCenter strategyCenter, StrategyManager strategyManager, CrashListener listener, CrashDataManager dataManager) {
    }
}
