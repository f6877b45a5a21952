// Stand-in for the crash-report library's network sender and its server: no network, the server keeps what it is sent
// and, like the real one on first contact, syncs a strategy with reporting on.
package crash.report;

import android.content.Context;

import app.model.DeviceInfo;
import app.remote.RemoteStrategy;

import java.util.ArrayList;
import java.util.List;

public final class CrashUploader {
    // records the server stand-in received
    public final List<DeviceInfo> received = new ArrayList<>();

    public CrashUploader(Context context, CrashDataManager dataManager, StrategyCenter strategyCenter, StrategyManager strategyManager) {
        dataManager.uploader = this;
        if (strategyCenter.getRemoteStrategy() == null) {
            strategyCenter.remoteStrategy = new RemoteStrategy();
        }
    }

    // true when the server took the records
    public synchronized boolean send(List<DeviceInfo> infos) {
        received.addAll(infos);
        return true;
    }
}
