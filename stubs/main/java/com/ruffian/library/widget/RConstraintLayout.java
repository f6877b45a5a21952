// Stand-in for RWidget's RConstraintLayout: the plain view with RWidget's background helper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    /**
     * Unlike RWidget, this helper never reads the layout's XML attributes.
     */
    private final RBaseHelper helper = new RBaseHelper(this);

    public RConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
