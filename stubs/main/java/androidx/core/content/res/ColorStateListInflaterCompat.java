package androidx.core.content.res;

import android.content.res.ColorStateList;
import android.content.res.Resources;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

/**
 * Stands in for androidx core's ColorStateListInflaterCompat: createFromXml inflates a colour list
 * from its XML with the framework's inflater.
 */
public final class ColorStateListInflaterCompat {
    public static ColorStateList createFromXml(Resources r, XmlPullParser parser, Resources.Theme theme)
            throws XmlPullParserException, IOException {
        // The framework inflater here ignores app:alpha, unlike androidx's own parser.
        return ColorStateList.createFromXml(r, parser, theme);
    }
}
