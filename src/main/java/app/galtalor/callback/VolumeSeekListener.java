/*
 * Acts only when the touch on the volume seek bar is released. It sets the label from the final
 * progress and then calls sendSwitchCommand on the activity.
 */
package app.galtalor.callback;

import android.widget.SeekBar;

import com.telrolio.galtalor.R;
import com.telrolio.galtalor.ui.activity.GaltaLorIndexActivity;
import com.telrolio.galtalor.ui.view.SubsectionSeekbar;

import constants.AlarmConstants;

public class VolumeSeekListener implements SubsectionSeekbar.OnSeekBarChangeListener {
    private final GaltaLorIndexActivity activity;

    public VolumeSeekListener(GaltaLorIndexActivity host) {
        activity = host;
    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress indexes VOLUME_LABELS the same way CommandResponseObserver does for the device
        // volume, so both labels have the same form.
        activity.binding.volumeText.setText(AlarmConstants.VOLUME_LABELS[seekBar.getProgress()]
                + activity.getResources().getString(R.string.galtalor_volume_db));

        activity.sendSwitchCommand();
    }
}
