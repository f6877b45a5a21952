package app.bluetooth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Sends the user to this app's system settings page, where the permissions the screen was refused
 * can be granted. newTask starts the page in a task of its own.
 */
public class BleHelper {
    public static void openAppSettings(Activity activity, boolean newTask) {
        // The package URI is built from the activity's own package name, which selects whose
        // details page opens.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        // Without this flag, the settings page opens in the calling activity's task.
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
