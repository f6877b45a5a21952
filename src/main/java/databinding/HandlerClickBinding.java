/*
 * Base for bindings whose single variable is a click handler. setVariable stores the handler
 * through setHandler and marks the binding dirty. executeBindings, run by the data binding library
 * on a rebind, clears the dirty bits and attaches clickListener to clickView. dirtyFlags is only
 * read or written while holding this binding's own lock.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.ViewClickListener;

/**
 * A binding whose only variable (id 1) is a click handler owner and whose one clickable view hands
 * its clicks to onClick. The listener is attached at the first rebind.
 */
public abstract class HandlerClickBinding extends ViewDataBinding implements ViewClickListener.BindingCallback {
    public final View.OnClickListener clickListener = new ViewClickListener(this, 1);
    /**
     * Bit 0x2 means the listener still has to be attached, and bit 0x1 means the handler changed.
     * Only 0x2 leads to work, and nothing here sets it again, so the listener is attached once.
     */
    public long dirtyFlags = 0x2L;

    public HandlerClickBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** The view whose clicks go to onClick. */
    public abstract View clickView();

    public abstract void setHandler(Object handler);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 1) return false;
        setHandler(variable);
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // A handler change needs no re-attach, because the click path reads the handler at the
        // moment of the click.
        requestRebind();
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setVariable call that lands
            // during binding is kept for the next pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 0x2L) != 0) {
            clickView().setOnClickListener(clickListener);
        }
    }
}
