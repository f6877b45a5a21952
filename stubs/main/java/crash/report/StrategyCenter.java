// Stand-in for the crash-report library's strategy center: holds the strategy last synced from the server (null before).
package crash.report;

import app.remote.RemoteStrategy;

public final class StrategyCenter {
    public static StrategyCenter instance;
    public RemoteStrategy remoteStrategy;

    public static synchronized StrategyCenter getInstance() {
        if (instance == null) {
            instance = new StrategyCenter();
        }
        return instance;
    }

    public RemoteStrategy getRemoteStrategy() {
        return remoteStrategy;
    }
}
