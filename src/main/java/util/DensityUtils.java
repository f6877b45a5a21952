package util;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels of the device's display.
 */
public class DensityUtils {
    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5, which becomes 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
