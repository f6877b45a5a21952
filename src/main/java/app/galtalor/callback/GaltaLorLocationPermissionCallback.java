/*
 * Handles two jobs for GaltaLorIndexActivity. As a LiveData observer it takes the list of alarm
 * zones and counts how many are enabled, muted and at the default light color. From those counts
 * it decides whether the round adapter shows activity.rounds or nothing, sets the view model's
 * switch state to 1, 2 or 3, and refreshes the widget. As a permission callback it starts
 * Bluetooth enable and scanning on a full grant, or otherwise shows a dialog about the missing
 * location permission.
 */
package app.galtalor.callback;

import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.telrolio.galtalor.R;
import com.telrolio.galtalor.ui.activity.GaltaLorIndexActivity;

import java.util.List;

import model.AlarmItem;
import permission.PermissionResultCallback;

public final class GaltaLorLocationPermissionCallback implements Observer<Object>, PermissionResultCallback {

    public final GaltaLorIndexActivity activity;

    public GaltaLorLocationPermissionCallback(GaltaLorIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object newState) {
        // Unchecked cast; a null or empty list skips all work, including the widget broadcast.
        List<AlarmItem> roundList = (List<AlarmItem>) newState;
        if (roundList != null && roundList.size() > 0) {
            int defaultCount = 0, stateOffCount = 0, stateOnCount = 0, openedCount = 0, closedCount = 0;
            for (AlarmItem round : roundList) {
                // Enabled zones (state not 0) are split by muted: muted counts as opened and
                // unmuted as closed, so openedCount plus closedCount always equals stateOnCount.
                if (round.state != 0) {
                    if (round.muted)
                        openedCount++;
                    else
                        closedCount++;
                }
                if (round.state != 0)
                    stateOnCount++;
                else stateOffCount++;

                // A light color of 0xff counts as the default value.
                if (round.lightColor == 0xff)
                    defaultCount++;
            }

            // Both tests need exactly four matches; for example, four items that all have state 0
            // clear the adapter.
            if (defaultCount == 4 || stateOffCount == 4) {//四个防区均为默认值或均未启用
                activity.roundAdapter.setList(null);
            } else {
                activity.roundAdapter.setList(activity.rounds);
            }
            activity.roundAdapter.notifyDataSetChanged();
            //已启用的防区全部开启
            if (openedCount == stateOnCount && activity.bleViewModel.muteState.getValue()) {
                // Reached when every enabled zone is muted and muteState is true. For example,
                // states 1, 1, 2, 0 with the first three muted give openedCount 3, which equals
                // stateOnCount 3. With no enabled zones both counts are 0, so muteState alone
                // picks this branch or the next. muteState must hold a value, since it is unboxed.
                activity.bleViewModel.setSwitchState(1);
                activity.binding.silence.setOpened(true);
                activity.binding.delayTimeView.setVisibility(View.GONE);
            }
            //已启用的防区全部关闭
            else if (closedCount == stateOnCount && !activity.bleViewModel.muteState.getValue()) {
                activity.bleViewModel.setSwitchState(2);
                activity.binding.silence.setOpened(false);
                activity.binding.delayTimeView.setVisibility(View.GONE);
            } else {
                // Mixed case: some enabled zones are muted and some are not, or the zones disagree
                // with muteState; the delay view is shown.
                activity.bleViewModel.setSwitchState(3);
                activity.binding.delayTimeView.setVisibility(View.VISIBLE);
            }
            activity.sendWidgetBroadcast();
        }
    }

    @Override
    public void onPermissionResult(boolean allGranted, List granted, List denied) {
        // Bluetooth enable is requested before the scan is scheduled.
        if (allGranted) {
            activity.requestBluetoothEnable();
            activity.scheduleScan();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // The message is set directly on the builder's AlertParams, with the text resolved
            // through the params' context.
            AlertController.AlertParams params = builder.P;
            params.mMessage = params.mContext.getText(R.string.galtalor_no_permission_location);
            builder.setNegativeButton(activity.getResources().getString(R.string.galtalor_dialog_negative), new CancelClickListener(activity));
            builder.setPositiveButton(activity.getResources().getString(R.string.galtalor_dialog_positive), new ConfirmClickListener(activity));
            builder.show();
        }
    }
}
