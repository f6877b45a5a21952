package app.galtalor.callback;

import android.util.Log;

import c5.ConnectionState;

import com.telrolio.galtalor.ui.activity.GaltaLorIndexActivity;

import java.nio.charset.StandardCharsets;

/**
 * Timer observer that pings the device on each tick. Ticks are skipped unless the connection state
 * is 2 and activeCount > inactiveCount.
 */
public class PingObserver implements n6.i_2 {
    private final GaltaLorIndexActivity activity;

    public PingObserver(GaltaLorIndexActivity host) {
        activity = host;
    }

    @Override
    public void onSubscribe(p6.b_2 subscription) {
        // The subscription is kept on the activity so it can be reached outside this observer.
        activity.pendingSubscription = subscription;
    }

    @Override
    public void onNext(Object tick) {
        if (2 == activity.bleViewModel.connectionState.d().intValue()) {

            ConnectionState connectionState = ConnectionState.ConnectionStateHolder.INSTANCE;
            if (connectionState.activeCount > connectionState.inactiveCount) {
                Log.d("GaltaLorIndexActivity", "ping");
                activity.bleViewModel.sendCommand(
                        "COMMAND PING".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /**
     * Errors are ignored; nothing is retried or logged.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {

    }
}
