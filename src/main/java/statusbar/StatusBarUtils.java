/*
 * Tints the status bar. Translucency is cleared and system bar backgrounds are enabled first,
 * because setStatusBarColor has no effect without that.
 */
package statusbar;

import android.app.Activity;
import android.view.WindowManager;

public class StatusBarUtils {
    public static void setColor(Activity activity, int color) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
