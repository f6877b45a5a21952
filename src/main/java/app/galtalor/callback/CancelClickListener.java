/*
 * Dialog button listener that only dismisses its dialog. The host passed to the constructor is not
 * stored.
 */
package app.galtalor.callback;

import android.content.DialogInterface;

import com.telrolio.galtalor.ui.activity.GaltaLorIndexActivity;

public class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(GaltaLorIndexActivity host) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
