package alarm.ui;

import com.telrolio.galtalor.ui.widget.SwitchView;

/**
 * Both directions first set the switch's visible state, then send the settings command.
 */
public class SwitchChangeListener implements SwitchView.OnSwitchListener{
    public final TransmitterInfoFragment owner;

    public SwitchChangeListener(TransmitterInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSwitchOn(SwitchView view) {
        view.setSwitchOn(true);
        TransmitterInfoFragment.sendSettingsCommand(owner);
    }

    @Override
    public void onSwitchOff(SwitchView view) {
        view.setSwitchOn(false);
        TransmitterInfoFragment.sendSettingsCommand(owner);
    }
}
