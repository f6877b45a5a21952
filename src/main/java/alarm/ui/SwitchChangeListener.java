/*
 * Forwards a SwitchView's open and close events to TransmitterInfoFragment. Each event first sets
 * the switch to the matching state and then calls the static sendSettingsCommand with the owner,
 * so both directions send the same command.
 */
package alarm.ui;

import com.telrolio.galtalor.ui.widget.SwitchView;

public class SwitchChangeListener implements SwitchView.OnStateChangedListener{
    public final TransmitterInfoFragment owner;

    public SwitchChangeListener(TransmitterInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onOpened(SwitchView view) {
        view.setOpened(true);
        TransmitterInfoFragment.sendSettingsCommand(owner);
    }

    @Override
    public void onClosed(SwitchView view) {
        view.setOpened(false);
        TransmitterInfoFragment.sendSettingsCommand(owner);
    }
}
