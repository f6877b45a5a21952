// Stand-in for RWidget's RRadioButton: the plain view with RWidget's background helper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RRadioButton extends android.widget.RadioButton {
    /**
     * RWidget hands the helper the XML attributes; this helper never reads them.
     */
    private final RBaseHelper helper = new RBaseHelper(this);

    public RRadioButton(Context context) {
        this(context, null);
    }

    public RRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
