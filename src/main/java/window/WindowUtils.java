/*
 * Sets the activity's system UI flags to control the status bar icon colour and whether layout
 * extends under the status bar.
 */
package window;

import android.app.Activity;
import android.view.View;

public class WindowUtils {
    /**
     * Dark status bar icons when darkIcons is set; with fullScreen the layout reaches under the status bar.
     */
    public static void setup(Activity activity, boolean darkIcons, boolean fullScreen) {
        View decor = activity.getWindow().getDecorView();
        // Starts from the current flags so unrelated bits are kept. fullScreen only adds its two
        // flags and never clears them when false.
        int flags = decor.getSystemUiVisibility();
        flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (fullScreen) flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decor.setSystemUiVisibility(flags);
    }
}
