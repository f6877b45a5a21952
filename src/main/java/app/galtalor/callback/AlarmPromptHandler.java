/*
 * Handles messages on the looper passed in. For message code 1 it logs the name of the first entry
 * in activity.pendingDevices and shows the device dialog for it. Other codes, and a null or empty
 * list, change nothing.
 */
package app.galtalor.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.telrolio.galtalor.ui.activity.GaltaLorIndexActivity;

public class AlarmPromptHandler extends Handler {
    private final GaltaLorIndexActivity activity;

    public AlarmPromptHandler(GaltaLorIndexActivity host, Looper looper) {
        super(looper);
        activity = host;
    }

    @Override
    public void handleMessage(Message msg) {

        if (1 == msg.what) {
            if (null != activity.pendingDevices && activity.pendingDevices.size() > 0) {
                Log.d("GaltaLorIndexActivity", activity.pendingDevices.get(0).name);
                activity.showDeviceDialog(activity.pendingDevices.get(0));
            }
        }
    }
}
