/*
 * Concrete binding for the delete layout. It maps the layout's views into slots and sets the
 * delete button's click listener on the first bind. On a click it shows a confirm dialog through
 * the fragment held by the current handler. A dirty-flag word, guarded by synchronized(this),
 * records the pending work between setVariable, requestRebind and executeBindings.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alarm.ui.AllAlarmRecordFragment;
import alarm.ui.AllAlarmRecordDeleteConfirmListener;
import alarm.ui.DialogDismissListener;

import callback.ViewClickListener;

import com.telrolio.galtalor.R;
import com.ruffian.library.widget.RTextView;

public class AlarmDeleteBindingImpl extends AbstractAlarmDeleteBinding implements ViewClickListener.BindingCallback {
    public final View.OnClickListener clickListener;
    /**
     * Maps view ids to slots in the array that mapBindings returns. Slot 0 is the root
     * LinearLayout and slot 1 is the delete button; neither has an entry here. The size passed to
     * mapBindings, 5, is the highest slot plus one.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.recycler, 2);
        viewIdMap.put(R.id.delete_layout, 3);
        viewIdMap.put(R.id.checked_all, 4);
    }

    /**
     * Bit 0x1 marks a handler change and bit 0x2 marks the initial bind. The field starts at -1
     * (all bits set) until the constructor narrows it.
     */
    public long dirtyFlags = -1L;

    public AlarmDeleteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, viewIdMap));
    }

    private AlarmDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox)bindings[4]
                , (RTextView)bindings[1], (ConstraintLayout)bindings[3]
                , (RecyclerView)bindings[2]);
        deleteButton.setTag(null);

        LinearLayout llRoot = (LinearLayout) bindings[0];
        llRoot.setTag(null);

        // Stores this binding on the root view under the dataBinding tag, where the data-binding
        // library looks it up for that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        clickListener = new ViewClickListener(this, 1);

        synchronized (this) {
            // Only bit 0x2 is set, so the first executeBindings attaches the click listener.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flag;
        synchronized (this) {
            flag = dirtyFlags;
            dirtyFlags = 0x0L;
        }

        // bit 2 is only set on construction: attach the click listener once
        if ((flag & 0x2L) != 0) {
            // A later handler change sets only bit 0x1, which attaches nothing. That works because
            // onClick reads this.handler when the click happens.
            deleteButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public void onClick(int viewId, View view) {
        AllAlarmRecordFragment.DeleteClickHandler handler = this.handler;
        // With no handler set, the click is ignored and no dialog is shown.
        if (handler == null ? false : true) {
            // ask for confirmation before deleting the selected alarms
            AllAlarmRecordFragment fragment = handler.fragment;
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
            String title = fragment.requireContext().getString(R.string.galtalor_delete_alarm_title);
            // The title and message are written straight into the builder's P params rather than
            // through setter calls.
            builder.P.mTitle = title;
            String message = fragment.requireContext().getString(R.string.galtalor_delete_alarm_message);
            builder.P.mMessage = message;
            builder.setNegativeButton(fragment.requireContext().getString(R.string.galtalor_cancel), new DialogDismissListener(fragment));
            builder.setPositiveButton(fragment.requireContext().getString(R.string.galtalor_delete), new AllAlarmRecordDeleteConfirmListener(fragment));
            builder.show();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean ret = true;
        // Only variable id 1 is accepted; any other id returns false and leaves the state
        // unchanged. A value that is not a DeleteClickHandler throws ClassCastException.
        if (1 == variableId) {
            this.handler = (AllAlarmRecordFragment.DeleteClickHandler)value;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            ret = false;
        }
        return ret;
    }
}
