/*
 * Abstract data-binding base for a layout with a select-all check box, a delete button, its
 * container and a list. It holds typed view references plus the click handler variable that
 * AlarmDeleteBindingImpl reads when the button is clicked.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import alarm.ui.AllAlarmRecordFragment;

import com.ruffian.library.widget.RTextView;

public abstract class AbstractAlarmDeleteBinding extends ViewDataBinding {
    public final CheckBox checkedAll;
    public final RTextView deleteButton;
    public final ConstraintLayout deleteLayout;
    public final RecyclerView recycler;

    /**
     * Set through setVariable with id 1. While it is null, clicks on the delete button do nothing.
     */
    public AllAlarmRecordFragment.DeleteClickHandler handler;

    public AbstractAlarmDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox checkedAll, RTextView deleteButton, ConstraintLayout deleteLayout
            , RecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkedAll = checkedAll;
        this.deleteButton = deleteButton;
        this.deleteLayout = deleteLayout;
        this.recycler = recycler;
    }
}
