// Stand-in for androidx.appcompat.app.AlertDialog on the framework dialog. Builder members keep the short
// names the code calls: a = params, b = setNegativeButton, c = setPositiveButton, d() = show.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.AlertParams a = new AlertController.AlertParams();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
            a.a = context;
        }

        public Builder b(CharSequence text, DialogInterface.OnClickListener listener) {
            a.negativeText = text;
            a.negativeListener = listener;
            return this;
        }

        public Builder c(CharSequence text, DialogInterface.OnClickListener listener) {
            a.positiveText = text;
            a.positiveListener = listener;
            return this;
        }

        public AlertDialog d() {
            AlertDialog dialog = new AlertDialog(context);
            if (a.d != null) dialog.setTitle(a.d);
            if (a.f != null) dialog.setMessage(a.f);
            if (a.positiveText != null) dialog.setButton(BUTTON_POSITIVE, a.positiveText, a.positiveListener);
            if (a.negativeText != null) dialog.setButton(BUTTON_NEGATIVE, a.negativeText, a.negativeListener);
            dialog.show();
            return dialog;
        }
    }
}
