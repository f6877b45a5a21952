package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stands in for appcompat's ResourceManagerInternal: one shared manager (d() = get()) that loads
 * drawables (f = getDrawable) through the framework.
 */
public final class b0_2 {
    private static b0_2 instance;

    public static synchronized b0_2 d() {
        if (instance == null) {
            instance = new b0_2();
        }
        return instance;
    }

    public Drawable f(Context context, int id) {
        return context.getDrawable(id);
    }
}
