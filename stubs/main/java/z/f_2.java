package z;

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
public final class f_2 {
    public static final ThreadLocal<TypedValue> a = new ThreadLocal<>();
    public static final WeakHashMap<b_2, SparseArray<a_2>> b = new WeakHashMap<>(0);
    public static final Object c = new Object();

    /** A cached list with the configuration it was inflated for. */
    public static final class a_2 {
        public final ColorStateList a;
        public final Configuration b;

        public a_2(ColorStateList value, Configuration configuration) {
            a = value;
            b = new Configuration(configuration);
        }
    }

    /** The cache key: one Resources under one Theme. */
    public static final class b_2 {
        public final Resources a;
        public final Resources.Theme b;

        public b_2(Resources resources, Resources.Theme theme) {
            a = resources;
            b = theme;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof b_2 && a.equals(((b_2) o).a) && Objects.equals(b, ((b_2) o).b);
        }

        @Override
        public int hashCode() {
            return Objects.hash(a, b);
        }
    }
}
