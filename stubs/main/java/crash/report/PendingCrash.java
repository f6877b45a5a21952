// Stand-in for the crash-report library's crash summary: one t_cr row without its record.
package crash.report;

public final class PendingCrash {
    public long id;
    public long time;
    public boolean reported;
    public boolean retained;
    public long retryCount;
    // bytes of the stored record; 0 means nothing can be sent
    public long size;
}
