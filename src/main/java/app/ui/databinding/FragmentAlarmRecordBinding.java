/*
 * The record list's binding base. Its constructor passes the binding arguments up and keeps the
 * four views it receives in final fields, so they cannot be swapped later.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import alarm.ui.AlarmRecordFragment;

import com.ruffian.library.widget.RTextView;

import databinding.HandlerClickBinding;

/**
 * Views of fragment_alarm_record; handler is the bound variable 1.
 */
public abstract class FragmentAlarmRecordBinding extends HandlerClickBinding {
    /**
     * Select-all box, delete button, the layout holding them, and the list below.
     */
    public final CheckBox selectAllCheckBox;
    public final RTextView deleteButton;
    public final ConstraintLayout deleteLayout;
    public final RecyclerView recyclerView;

    /**
     * Not set by the constructor, so it stays null until assigned, unlike the final view fields.
     */
    public AlarmRecordFragment.DeleteClickHandler handler;

    public FragmentAlarmRecordBinding(Object bindingComponent, View root, int localFieldCount,
            CheckBox selectAllCheckBox, RTextView deleteButton, ConstraintLayout deleteLayout, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.selectAllCheckBox = selectAllCheckBox;
        this.deleteButton = deleteButton;
        this.deleteLayout = deleteLayout;
        this.recyclerView = recyclerView;
    }
}
