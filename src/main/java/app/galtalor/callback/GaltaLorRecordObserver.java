/*
 * Offers the first pending BLE device to the user through activity.showDeviceDialog. The LiveData
 * path refreshes pendingDevices from the view model's device list and shows the dialog only while
 * connectionPending is false. The timer path clears that flag and shows the dialog from the stored
 * list.
 */
package app.galtalor.callback;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.telrolio.galtalor.ui.activity.GaltaLorIndexActivity;

import io.reactivex.functions.Consumer;

public final class GaltaLorRecordObserver implements Observer<Object>, Consumer<Object> {

    public final GaltaLorIndexActivity activity;

    public GaltaLorRecordObserver(GaltaLorIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object newState) {
        // Acts only while connectDialog exists and its isShown() returns false.
        if (activity.connectDialog != null && !activity.connectDialog.isShown()) {
            // newState is not read. The list is taken from deviceList and stored even while
            // connectionPending is true, so accept later uses the latest list.
            activity.pendingDevices = activity.bleViewModel.deviceList.getValue();
            if (activity.pendingDevices != null && activity.pendingDevices.size() > 0) {
                Log.d("GaltaLorIndexActivity", activity.pendingDevices.get(0).name);
                if (!activity.connectionPending)
                    activity.showDeviceDialog(activity.pendingDevices.get(0));
            }
        }
    }

    @Override
    public void accept(Object tick) {
        // Cleared before the dialog checks, so later list changes may open the dialog directly.
        activity.connectionPending = false;

        if (activity.connectDialog != null && !activity.connectDialog.isShown()) {
            if (activity.pendingDevices != null && activity.pendingDevices.size() > 0) {
                Log.d("GaltaLorIndexActivity", activity.pendingDevices.get(0).name);
                activity.showDeviceDialog(activity.pendingDevices.get(0));
            }
        }
    }
}
