// Stand-in for RWidget's RImageView: the plain view with RWidget's background helper.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RImageView extends android.widget.ImageView {
    /**
     * Unlike RWidget, the helper here is built without the XML attributes, so they go unread.
     */
    private final RBaseHelper helper = new RBaseHelper(this);

    public RImageView(Context context) {
        this(context, null);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper getHelper() {
        return helper;
    }
}
