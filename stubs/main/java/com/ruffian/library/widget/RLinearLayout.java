// Stand-in for RWidget's RLinearLayout: the plain view with RWidget's background helper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RLinearLayout extends android.widget.LinearLayout {
    /**
     * Unlike RWidget's helper, this one never sees the layout attributes passed in.
     */
    private final RBaseHelper helper = new RBaseHelper(this);

    public RLinearLayout(Context context) {
        this(context, null);
    }

    public RLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
