/*
 * Consumes an RxJava stream and stores its Disposable on activity.pendingSubscription at subscribe
 * time, so the activity holds the handle to it. Tick values are not read, and errors and
 * completion take no action.
 */
package app.galtalor.callback;

import android.util.Log;

import app.manager.ConnectionState;

import com.telrolio.galtalor.ui.activity.GaltaLorIndexActivity;

import java.nio.charset.StandardCharsets;

/**
 * Timer observer that pings the device on each tick. Ticks are skipped unless the connection state
 * is 2 and startCount > stopCount.
 */
public class PingObserver implements io.reactivex.Observer<Object> {
    private final GaltaLorIndexActivity activity;

    public PingObserver(GaltaLorIndexActivity host) {
        activity = host;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable subscription) {
        activity.pendingSubscription = subscription;
    }

    @Override
    public void onNext(Object tick) {
        // Status 2 is the value CommandResponseObserver sets on every non-empty frame it receives.
        if (2 == activity.bleViewModel.status.getValue().intValue()) {

            ConnectionState connectionState = ConnectionState.ConnectionStateHolder.INSTANCE;
            // Example: startCount 3 and stopCount 2 sends a ping. With equal counts no ping is
            // sent, and CommandResponseObserver posts alarm notifications instead.
            if (connectionState.startCount > connectionState.stopCount) {
                Log.d("GaltaLorIndexActivity", "ping");
                activity.bleViewModel.sendCommand(
                        "COMMAND PING".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {

    }
}
