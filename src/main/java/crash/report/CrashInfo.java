/*
 * Plain mutable holder for one crash's type, process, time, version, payload, stack and duration.
 */
package crash.report;

// Crash information model
public final class CrashInfo {
    public int type;
    public String processName;
    public long timestamp;
    public String versionName;
    public byte[] payload;
    public String stack;
    public long duration;
}
