package alarm.ui;

import android.view.View;

public class PanelCloseClickListener implements View.OnClickListener {
    public final TransmitterInfoFragment owner;
    public PanelCloseClickListener(TransmitterInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Any click calls dismissInternal(false, false) on the owner. The clicked view is ignored.
        owner.dismissInternal(false,false);
    }
}
