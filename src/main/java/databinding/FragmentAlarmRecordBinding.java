/*
 * Binds the alarm-record fragment's layout and answers taps on its delete button. The constructor
 * maps five slots: the recycler, delete layout and select-all checkbox by id, and the delete
 * button by tag. It then clears the tags and requests a rebind so that HandlerClickBinding
 * attaches the click listener. A tap builds a confirmation dialog from the fragment held by the
 * current DeleteClickHandler. Its cancel button goes to DismissListener and its delete button to
 * DeleteConfirmListener, which carry out whatever follows.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ruffian.library.widget.RTextView;
import com.telrolio.galtalor.R;

import alarm.ui.AlarmRecordFragment;
import alarm.ui.DeleteConfirmListener;
import alarm.ui.DismissListener;

/**
 * Binding of fragment_alarm_record: slot 1 is the delete button (tag binding_1), which asks before
 * the selected records are deleted.
 */
public class FragmentAlarmRecordBinding extends app.ui.databinding.FragmentAlarmRecordBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.recycler, 2);
        viewIdMap.put(R.id.delete_layout, 3);
        viewIdMap.put(R.id.checked_all, 4);
    }

    public FragmentAlarmRecordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, viewIdMap));
    }

    private FragmentAlarmRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[4], (RTextView) bindings[1],
                (ConstraintLayout) bindings[3], (RecyclerView) bindings[2]);
        // The tag was only needed for mapBindings to find the button. Both tags are cleared before
        // the root receives the binding tag.
        deleteButton.setTag(null);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // dirtyFlags starts with bit 0x2 set, so the first executeBindings call attaches
        // clickListener to deleteButton.
        requestRebind();
    }

    @Override
    public void onClick(int id, View view) {
        // The handler is read once into a local. With no handler set, the tap is ignored; id and
        // view are never used.
        AlarmRecordFragment.DeleteClickHandler handler = this.handler;
        if (handler != null) {
            AlarmRecordFragment fragment = handler.fragment;
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            // The title and message are written straight into the builder's parameters. All texts
            // come from the fragment's context, which requires the fragment to be attached.
            builder.P.mTitle = fragment.requireContext().getString(R.string.galtalor_delete_alarm_title);
            builder.P.mMessage = fragment.requireContext().getString(R.string.galtalor_delete_alarm_message);
            builder.setNegativeButton(fragment.requireContext().getString(R.string.galtalor_cancel), new DismissListener(fragment));
            builder.setPositiveButton(fragment.requireContext().getString(R.string.galtalor_delete), new DeleteConfirmListener(fragment));
            builder.show();
        }
    }

    @Override
    public void setHandler(Object handler) {
        // Called by HandlerClickBinding.setVariable. Any other type fails the cast with
        // ClassCastException.
        this.handler = (AlarmRecordFragment.DeleteClickHandler) handler;
    }

    @Override
    public View clickView() {
        return deleteButton;
    }
}
