/*
 * Dialog button listener that starts the system's location source settings screen from
 * MainActivity. The which argument is not checked, so any button it is set on opens that screen.
 * The dialog is not dismissed by this listener.
 */
package listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.telrolio.zywl.alarm.ui.activity.MainActivity;

/**
 * Opens the system's location settings so that GPS can be turned on.
 */
public class GpsSettingsListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public GpsSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
