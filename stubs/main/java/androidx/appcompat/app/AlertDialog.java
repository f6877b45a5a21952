// Stand-in for androidx.appcompat.app.AlertDialog on the framework dialog; its Builder fills the
// AlertController params P and shows the dialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.AlertParams P = new AlertController.AlertParams();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
            P.mContext = context;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mNegativeButtonText = text;
            P.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = text;
            P.mPositiveButtonListener = listener;
            return this;
        }

        /**
         * Only the title, the message and the two buttons reach the dialog here; the library's
         * show calls create, which applies every AlertParams field through AlertController.
         */
        public AlertDialog show() {
            AlertDialog dialog = new AlertDialog(context);
            if (P.mTitle != null) dialog.setTitle(P.mTitle);
            if (P.mMessage != null) dialog.setMessage(P.mMessage);
            if (P.mPositiveButtonText != null) dialog.setButton(BUTTON_POSITIVE, P.mPositiveButtonText, P.mPositiveButtonListener);
            if (P.mNegativeButtonText != null) dialog.setButton(BUTTON_NEGATIVE, P.mNegativeButtonText, P.mNegativeButtonListener);
            dialog.show();
            return dialog;
        }
    }
}
