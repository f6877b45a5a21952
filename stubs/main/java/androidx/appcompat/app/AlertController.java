// Stand-in for androidx.appcompat.app.AlertController: only its AlertParams, under the short field names
// the code sets (a = context, d = title, f = message).
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public static class AlertParams {
        public Context a;
        public CharSequence d;
        public CharSequence f;
        CharSequence positiveText;
        DialogInterface.OnClickListener positiveListener;
        CharSequence negativeText;
        DialogInterface.OnClickListener negativeListener;
    }
}
