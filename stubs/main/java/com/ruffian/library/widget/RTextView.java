// Stand-in for RWidget's RTextView: the plain view with RWidget's background helper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RTextView extends android.widget.TextView {
    /**
     * Unlike RWidget, the helper here never reads the layout's attributes.
     */
    private final RBaseHelper helper = new RBaseHelper(this);

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
