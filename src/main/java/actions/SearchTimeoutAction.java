/*
 * Hides or shows nothing on its own: on each Long tick from a timer, it checks its type and the
 * index screen's Bluetooth status and may show the screen's overtime tip view.
 */
package actions;

import android.view.View;

import com.telrolio.galtalor.ui.activity.GaltaLorIndexActivity;

import io.reactivex.functions.Consumer;

/**
 * Runs when a search has gone on for its time without a connection: type 2 shows the search
 * screen's overtime tip.
 */
public class SearchTimeoutAction implements Consumer<Long> {
    private final GaltaLorIndexActivity activity;
    private final int type;

    public SearchTimeoutAction(GaltaLorIndexActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void accept(Long tick) {
        // Both conditions must hold, and the status must not be 2. Any other type does nothing on
        // any tick, so the same class can serve other timers without side effects.
        if (type == 2 && activity.bleViewModel.status.getValue() != 2) {
            activity.overtimeTip.setVisibility(View.VISIBLE);
        }
    }
}
