/*
 * Dialog button handler that only dismisses the dialog; the fragment argument is not kept.
 */
package alarm.ui;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {

    public DismissListener(AlarmRecordFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int whichButton) {
        dialogInterface.dismiss();
    }
}
