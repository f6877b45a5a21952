// Stand-in for the crash-report library's user crash callback.
package crash.report;

public interface CrashListener {
}
