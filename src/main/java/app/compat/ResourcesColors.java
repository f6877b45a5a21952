/*
 * Loads a color state list through AndroidX ResourcesCompat's static cache, so results are shared
 * with that library's own lookups. A cached entry for the current resources and theme is used only
 * when it was stored under the current configuration. Otherwise the resource is resolved, XML
 * color lists are inflated with the theme and cached, and plain colors or failed inflations fall
 * back to the framework's getColorStateList. Drawables go through AppCompat's shared resource
 * manager.
 */
package app.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.res.ResourcesCompat.ColorStateListCacheEntry;
import androidx.core.content.res.ResourcesCompat.ColorStateListCacheKey;

import java.util.WeakHashMap;

/**
 * Needed because the ResourcesCompat and ResourceManagerInternal members used here are restricted
 * to the AndroidX library group.
 */
@SuppressLint("RestrictedAPI")
public final class ResourcesColors {

    public static ColorStateList loadColorStateList(Context context, int id) {
        Object sharedObject = ContextCompat.sLock;
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        // The key pairs Resources with Theme, so the same id under another theme gets its own
        // entry.
        ColorStateListCacheKey cacheKey = new ColorStateListCacheKey(resources, theme);
        ColorStateList result = null;
        // Look up a cached list that was inflated for the current configuration
        synchronized (ResourcesCompat.sColorStateCacheLock) {
            SparseArray<ColorStateListCacheEntry> entries = ResourcesCompat.sColorStateCaches.get(cacheKey);
            if (entries != null && entries.size() > 0) {
                ColorStateListCacheEntry entry = entries.get(id);
                if (entry != null) {
                    if (entry.mConfiguration.equals(resources.getConfiguration())) {
                        result = entry.mValue;
                    } else {
                        // An entry from an older configuration, such as one from before a
                        // night-mode or locale change, is dropped so a fresh list is built.
                        entries.remove(id);
                    }
                }
            }
        }
        if (result == null) {
            // One TypedValue per thread is reused, which avoids allocating on each lookup.
            ThreadLocal<TypedValue> valuePool = ResourcesCompat.sTempTypedValue;
            TypedValue value = valuePool.get();
            if (value == null) {
                value = new TypedValue();
                valuePool.set(value);
            }
            // resolveRefs is true, so a reference to another resource is followed to its final
            // value before the type check.
            resources.getValue(id, value, true);
            boolean isColorInt = value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                    && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
            // Only values that are not color ints are treated as XML. A plain color int leaves
            // result null, so it reaches the framework call below.
            if (!isColorInt) {
                final XmlResourceParser parser = resources.getXml(id);
                try {
                    result = ColorStateListInflaterCompat.createFromXml(resources, parser, theme);
                } catch (Exception e) {
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
                }
            }
            if (result != null) {
                synchronized (ResourcesCompat.sColorStateCacheLock) {
                    WeakHashMap<ColorStateListCacheKey, SparseArray<ColorStateListCacheEntry>> cache =
                            ResourcesCompat.sColorStateCaches;
                    SparseArray<ColorStateListCacheEntry> entries = cache.get(cacheKey);
                    if (entries == null) {
                        entries = new SparseArray<>();
                        cache.put(cacheKey, entries);
                    }
                    // Stores the configuration with the entry so that the lookup above can reject
                    // it after a configuration change.
                    entries.append(id, new ColorStateListCacheEntry(result, cacheKey.mResources.getConfiguration()));
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                result = resources.getColorStateList(id, theme);
            } else {
                result = resources.getColorStateList(id);
            }
        }
        return result;
    }

    public static Drawable loadDrawable(Context context, int id) {
        return ResourceManagerInternal.get().getDrawable(context, id);
    }
}
