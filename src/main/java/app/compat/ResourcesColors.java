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

import androidx.appcompat.widget.b0_2;

import java.util.WeakHashMap;

import y.b_2;

import z.f_2;

@SuppressLint("RestrictedAPI")
public final class ResourcesColors {

    public static ColorStateList loadColorStateList(Context context, int id) {
        Object sharedObject = b_2.a;
        Resources r = context.getResources();
        Resources.Theme theme = context.getTheme();
        // The key pairs Resources with Theme, so the same id under different themes gets separate
        // entries.
        f_2.b_2 cacheKey = new f_2.b_2(r, theme);
        ColorStateList result = null;
        // Look up a cached list that was inflated for the current configuration
        synchronized (f_2.c) {
            SparseArray<f_2.a_2> entries = f_2.b.get(cacheKey);
            if (entries != null && entries.size() > 0) {
                f_2.a_2 entry = entries.get(id);
                if (entry != null) {
                    // An entry is valid only for the configuration it was stored with. A stale one
                    // is removed and the list is reloaded below.
                    if (entry.b.equals(r.getConfiguration())) {
                        result = entry.a;
                    } else {
                        entries.remove(id);
                    }
                }
            }
        }
        if (result == null) {
            // One TypedValue per thread is reused across calls. Being thread-local, it needs no
            // lock.
            ThreadLocal<TypedValue> valuePool = f_2.a;
            TypedValue value = valuePool.get();
            if (value == null) {
                value = new TypedValue();
                valuePool.set(value);
            }
            // resolveRefs is true, so a reference to another resource resolves to its final value.
            r.getValue(id, value, true);
            boolean isColorInt = value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                    && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
            // A plain color int is not parsed as XML. result stays null and the framework builds
            // the list uncached.
            if (!isColorInt) {
                final XmlResourceParser res = r.getXml(id);
                try {
                    result = z.b_2.a(r, res, theme);
                } catch (Exception e) {
                    // A failed inflation is logged and swallowed. The null result falls through to
                    // the framework below.
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
                }
            }
            if (result != null) {
                synchronized (f_2.c) {
                    WeakHashMap<f_2.b_2, SparseArray<f_2.a_2>> cache = f_2.b;
                    SparseArray<f_2.a_2> entries = cache.get(cacheKey);
                    // The first list cached for a key creates that key's array.
                    if (entries == null) {
                        entries = new SparseArray<>();
                        cache.put(cacheKey, entries);
                    }
                    entries.append(id, new f_2.a_2(result, cacheKey.a.getConfiguration()));
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                result = r.getColorStateList(id, theme);
            } else {
                result = r.getColorStateList(id);
            }
        }
        return result;
    }

    public static Drawable loadDrawable(Context context, int id) {
        b0_2 resourceManagerInternal = b0_2.d();
        return resourceManagerInternal.f(context, id);
    }
}
