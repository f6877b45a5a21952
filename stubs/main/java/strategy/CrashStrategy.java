// Stand-in for the crash-report library's app/crash info handed to the native handler (crash.report.StrategyManager is the one instance).
package strategy;

public class CrashStrategy {
    // the app version that crash records are saved under
    public String appVersion = "";
}
