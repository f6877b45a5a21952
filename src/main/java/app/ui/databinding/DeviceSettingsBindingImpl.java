/*
 * Concrete binding for the device settings layout. It maps the 18 listed view ids to slots 1–18,
 * with the root in slot 0. It then passes each slot, cast, into the base constructor. It has no
 * expressions or variables, so a rebind only clears the dirty flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrolio.galtalor.R;
import com.telrolio.galtalor.ui.view.SubsectionSeekbar;
import com.telrolio.galtalor.ui.widget.SwitchView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRadioButton;

public class DeviceSettingsBindingImpl extends AbstractDeviceSettingsBinding {

    public long dirtyFlags = -1;

    /**
     * Each id maps to a distinct slot, 1 through 18, and slot 0 is the root. The size passed to
     * mapBindings, 19, is the highest slot plus one.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.dismiss, 1);
        viewIdMap.put(R.id.connect_status, 2);
        viewIdMap.put(R.id.connect_status_img, 3);
        viewIdMap.put(R.id.info_volume, 4);
        viewIdMap.put(R.id.volume_switch, 5);
        viewIdMap.put(R.id.volume_seekbar, 6);
        viewIdMap.put(R.id.info_tone, 7);
        viewIdMap.put(R.id.tone_seekbar, 8);
        viewIdMap.put(R.id.info_sensitivity, 9);
        viewIdMap.put(R.id.sensitivity_seekbar, 10);
        viewIdMap.put(R.id.light_img, 11);
        viewIdMap.put(R.id.info_light_color, 12);
        viewIdMap.put(R.id.rg_light, 13);
        viewIdMap.put(R.id.info_light_red, 14);
        viewIdMap.put(R.id.info_light_green, 15);
        viewIdMap.put(R.id.info_light_yellow, 16);
        viewIdMap.put(R.id.info_light_blue, 17);
        viewIdMap.put(R.id.info_light_purple, 18);
    }

    public DeviceSettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19
                , viewIdMap));
    }

    private DeviceSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot from the id map. For example, slot 17 (info_light_blue) becomes
        // blueRadio and slot 12 (info_light_color) becomes lightColorLabel. The order must match
        // the base constructor's parameter list.
        super(bindingComponent, root, 0, (TextView)bindings[2]
                , (ImageView)bindings[3], (ImageView)bindings[1]
                , (RRadioButton)bindings[17], (TextView)bindings[12]
                , (RRadioButton)bindings[15], (RRadioButton)bindings[18]
                , (RRadioButton)bindings[14], (RRadioButton)bindings[16]
                , (TextView)bindings[9], (TextView)bindings[7]
                , (TextView)bindings[4], (ImageView)bindings[11]
                , (RadioGroup)bindings[13], (SubsectionSeekbar)bindings[10]
                , (SubsectionSeekbar)bindings[8], (SubsectionSeekbar)bindings[6]
                , (SwitchView)bindings[5]);
        RLinearLayout rlRoot = (RLinearLayout) bindings[0];
        rlRoot.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        synchronized (this) {
            // The single flag bit marks the initial bind that requestRebind schedules.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so executing only clears the pending flag.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns true for every id and value, storing nothing and leaving dirtyFlags unchanged.
        return true;
    }
}
