// Stand-in for the crash-report library's strategy bean as its server sends it; enabled is the server's switch for reporting.
package app.remote;

public class RemoteStrategy {
    public boolean enabled = true;
}
