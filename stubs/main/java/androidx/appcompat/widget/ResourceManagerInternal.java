package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stands in for appcompat's ResourceManagerInternal: one shared manager that loads drawables through
 * the framework.
 */
public final class ResourceManagerInternal {
    private static ResourceManagerInternal instance;

    public static synchronized ResourceManagerInternal get() {
        if (instance == null) {
            instance = new ResourceManagerInternal();
        }
        return instance;
    }

    public Drawable getDrawable(Context context, int id) {
        // No appcompat tinting or vector fallback here, unlike the real manager.
        return context.getDrawable(id);
    }
}
