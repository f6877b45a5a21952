/*
 * One listener instance per view lets a single BindingCallback serve many views: each listener is
 * built with its own id, and the callback switches on that id.
 */
package callback;

import android.view.View;

/**
 * A binding's click listener: hands the click to the binding with the id of the listener.
 */
public class ViewClickListener implements View.OnClickListener {
    public final BindingCallback callback;
    public final int id;

    public interface BindingCallback {
        void onClick(int id, View view);
    }

    public ViewClickListener(BindingCallback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(id, view);
    }
}
