/*
 * Button handler that passes its host activity to BleHelper. The button index is ignored, so any
 * button wired to it behaves the same.
 */
package app.galtalor.callback;

import android.content.DialogInterface;

import com.telrolio.galtalor.ui.activity.GaltaLorIndexActivity;

import app.bluetooth.BleHelper;

/**
 * Closes the dialog, then calls BleHelper.openAppSettings with false, the same as
 * SecondConfirmClickListener.
 */
public class ConfirmClickListener implements DialogInterface.OnClickListener {
    private final GaltaLorIndexActivity activity;

    public ConfirmClickListener(GaltaLorIndexActivity host) {
        activity = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog is dismissed first, so it is already gone when the settings call runs.
        dialog.dismiss();
        BleHelper.openAppSettings(activity, false);
    }
}
