// Stand-in for RWidget's view helper: setBackgroundColorNormal(color) paints the view's background in a
// rounded solid colour.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RBaseHelper {
    private final View view;

    public RBaseHelper(View view) {
        this.view = view;
    }

    public RBaseHelper setBackgroundColorNormal(int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // The radius is fixed at 8dp here; RWidget takes it from the helper's corner settings.
        background.setCornerRadius(8 * view.getResources().getDisplayMetrics().density);
        view.setBackground(background);
        return this;
    }
}
