package androidx.core.content.res;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Stands in for androidx core's ResourcesCompat colour-list cache: a per-thread TypedValue (a),
 * the inflated lists per (Resources, Theme) (b) and the lock guarding them (c).
 */
public final class ResourcesCompat {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();
    public static final WeakHashMap<ColorStateListCacheKey, SparseArray<ColorStateListCacheEntry>> b = new WeakHashMap<>(0);
    public static final Object c = new Object();

    /** A cached list with the configuration it was inflated for. */
    public static final class ColorStateListCacheEntry {
        public final ColorStateList a;
        public final Configuration b;

        public ColorStateListCacheEntry(ColorStateList value, Configuration configuration) {
            a = value;
            b = new Configuration(configuration);
        }
    }

    /** The cache key: one Resources under one Theme. */
    public static final class ColorStateListCacheKey {
        public final Resources a;
        public final Resources.Theme b;

        public ColorStateListCacheKey(Resources resources, Resources.Theme theme) {
            a = resources;
            b = theme;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ColorStateListCacheKey && a.equals(((ColorStateListCacheKey) o).a) && Objects.equals(b, ((ColorStateListCacheKey) o).b);
        }

        @Override
        public int hashCode() {
            return Objects.hash(a, b);
        }
    }
}
