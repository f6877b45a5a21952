/*
 * Wires the record-index screen's views into the AlarmRecordBinding fields and routes the manage
 * click to the activity's view model. mapBindings fills 5 slots; viewIdMap places the manage view,
 * the radio group and the view pager in slots 2 to 4. The constructor then hands slots 1 to 4 to
 * the superclass, marks root with this binding and requests a rebind.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.telrolio.galtalor.R;
import com.telrolio.galtalor.ui.activity.AlarmRecordIndexActivity;

import app.ui.databinding.AlarmRecordBinding;

/**
 * Binding of activity_alarm_record_index: slot 1 is the manage box (tag binding_1), the others are
 * found by id. A click on the manage button turns manage mode on or off.
 */
public class ActivityAlarmRecordIndexBinding extends AlarmRecordBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.manage, 2);
        viewIdMap.put(R.id.rg_no, 3);
        viewIdMap.put(R.id.viewPager, 4);
    }

    public ActivityAlarmRecordIndexBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, viewIdMap));
    }

    private ActivityAlarmRecordIndexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (TextView) bindings[2], (RadioGroup) bindings[3],
                (ViewPager2) bindings[4]);
        // Layout tags used only to locate views are cleared once the views are mapped.
        manageActionButton.setTag(null);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        requestRebind();
    }

    @Override
    public void onClick(int id, View view) {
        AlarmRecordIndexActivity.RecordIndexBinding handler = this.handler;
        if (handler != null) {
            AlarmRecordIndexActivity activity = handler.activity;
            // Toggles editing from the current editState; for example, false sets editing to true.
            // getValue is unboxed here, so editState must already hold a value.
            activity.viewModel.setEditing(!activity.viewModel.editState.getValue());
        }
    }

    @Override
    public void setHandler(Object handler) {
        this.handler = (AlarmRecordIndexActivity.RecordIndexBinding) handler;
    }

    @Override
    public View clickView() {
        return manageButton;
    }
}
