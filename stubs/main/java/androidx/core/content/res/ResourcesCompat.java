package androidx.core.content.res;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Stands in for androidx core's ResourcesCompat colour-list cache: a per-thread TypedValue, the
 * inflated lists per (Resources, Theme) and the lock guarding them.
 */
public final class ResourcesCompat {
    public static final ThreadLocal<TypedValue> sTempTypedValue = new ThreadLocal<>();
    public static final WeakHashMap<ColorStateListCacheKey, SparseArray<ColorStateListCacheEntry>> sColorStateCaches =
            new WeakHashMap<>(0);
    public static final Object sColorStateCacheLock = new Object();

    /** A cached list with the configuration it was inflated for. */
    public static final class ColorStateListCacheEntry {
        public final ColorStateList mValue;
        public final Configuration mConfiguration;

        public ColorStateListCacheEntry(ColorStateList value, Configuration configuration) {
            mValue = value;
            mConfiguration = new Configuration(configuration);
        }
    }

    /** The cache key: one Resources under one Theme. */
    public static final class ColorStateListCacheKey {
        public final Resources mResources;
        public final Resources.Theme mTheme;

        public ColorStateListCacheKey(Resources resources, Resources.Theme theme) {
            mResources = resources;
            mTheme = theme;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ColorStateListCacheKey && mResources.equals(((ColorStateListCacheKey) o).mResources)
                    && Objects.equals(mTheme, ((ColorStateListCacheKey) o).mTheme);
        }

        @Override
        public int hashCode() {
            return Objects.hash(mResources, mTheme);
        }
    }
}
