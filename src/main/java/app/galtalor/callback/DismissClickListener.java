/*
 * Any button press just dismisses the dialog. The host activity given to the constructor is
 * dropped.
 */
package app.galtalor.callback;

import android.content.DialogInterface;

import com.telrolio.galtalor.ui.activity.GaltaLorIndexActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(GaltaLorIndexActivity host) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
