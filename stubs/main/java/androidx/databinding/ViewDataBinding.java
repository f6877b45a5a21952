// Stand-in for androidx.databinding.ViewDataBinding (the data binding runtime is an AAR): the views of
// one bound layout, found by their tags and ids, rebound at once when a variable changes.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    public final View mRoot;
    public LifecycleOwner lifecycleOwner;

    public ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    public abstract void executeBindings();

    public void requestRebind() {
        // Runs the bindings at once on the calling thread; androidx posts the rebind to the next
        // frame.
        executePendingBindings();
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) executeBindings();
    }

    /**
     * Does nothing here; androidx notifies the binding's registered property callbacks.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        lifecycleOwner = owner;
    }

    public void unbind() {
        mRoot.setTag(androidx.databinding.library.R.id.dataBinding, null);
    }

    /**
     * Collects the views of a bound layout: the root and each view tagged "binding_N" go to slot N
     * (the root's "layout/..._0" tag gives slot 0), and each view whose id is in viewsWithIds goes to
     * the slot it maps to.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        collect(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void collect(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout")) {
                // A root tag with no number after its last underscore throws here; androidx skips
                // it.
                index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
            } else if (text.startsWith("binding_")) {
                index = Integer.parseInt(text.substring("binding_".length()));
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) bindings[index] = view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), bindings, viewsWithIds, false);
        }
    }
}
