/*
 * Dismisses the dialog on any button click; the fragment passed to the constructor is not kept.
 */
package alarm.ui;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(AllAlarmRecordFragment fragment) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
