/*
 * Holds what a binding screen needs: the layout id, an optional view model with its binding
 * variable id, and extra binding variables keyed by id.
 */
package app.binding;

import android.util.SparseArray;

import androidx.lifecycle.ViewModel;

public class BindingParams {

    public final int layoutId;
    public int variableId = 0;
    public ViewModel viewModel = null;
    public final SparseArray<Object> extras = new SparseArray<>();

    public BindingParams(
            int layoutId,
            Integer variableId,
            ViewModel viewModel) {
        this.layoutId = layoutId;
        this.variableId = variableId;
        this.viewModel = viewModel;
    }

    public BindingParams addExtra(Integer variableId, Object data) {
        // The first value added for an id is kept, and later ones for that id are ignored.
        if (extras.get(variableId) == null)
            extras.put(variableId, data);
        return this;
    }

    public BindingParams(int layoutId) {
        this.layoutId = layoutId;
    }
}
