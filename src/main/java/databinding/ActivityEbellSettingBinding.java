/*
 * Binds the settings layout. The public constructor has ViewDataBinding.mapBindings fill a
 * four-slot array: the switch and the list are found through viewIdMap, and the tip is found
 * through its tag. The private constructor then casts those slots into the base class's final
 * fields. The handler variable is only stored; no view is ever bound from it, so the binding never
 * has work pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrolio.galtalor.R;
import com.telrolio.galtalor.ui.activity.GaltalorSettingActivity;
import com.telrolio.galtalor.ui.widget.SwitchView;

/**
 * Binding of activity_galtalor_setting: slot 1 the switch, 2 the list (by id), 3 the tip (tag
 * binding_3). Variable 1 is the screen's SettingBinding, which binds nothing.
 */
public class ActivityEbellSettingBinding extends EbellSettingBinding {
    /**
     * Maps layout view ids to binding slots. Slot 3 is missing because the tip is located by its
     * tag, not its id.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.phone_alarm, 1);
        viewIdMap.put(R.id.recycler, 2);
    }

    public ActivityEbellSettingBinding(DataBindingComponent bindingComponent, View root) {
        // The array has four slots, so indices 1 to 3 are the ones cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, viewIdMap));
    }

    private ActivityEbellSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (SwitchView) bindings[1],
                (RecyclerView) bindings[2]);
        // Tagging the root with this binding lets the data binding library return it for that root
        // later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other variable id is refused with false and leaves handler unchanged.
        if (1 != variableId) return false;
        handler = (GaltalorSettingActivity.SettingBinding) value;
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
