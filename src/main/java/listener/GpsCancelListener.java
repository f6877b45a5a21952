/*
 * Dialog button listener for MainActivity whose click only dismisses the dialog. The which
 * argument is ignored, so it behaves the same on any button.
 */
package listener;

import android.content.DialogInterface;

import com.telrolio.zywl.alarm.ui.activity.MainActivity;

public class GpsCancelListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public GpsCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
