/*
 * One Observer class serves two targets, chosen by type at construction. Type 1 treats target as
 * AlarmRecordIndexActivity and toggles its manage button. Every other type treats target as
 * AlarmRecordFragment and switches its record list's selection mode. The value is unboxed
 * directly, so it must be a non-null Boolean.
 */
package observer;

import android.view.View;

import androidx.lifecycle.Observer;

import com.telrolio.galtalor.ui.activity.AlarmRecordIndexActivity;

import alarm.ui.AlarmRecordFragment;

/**
 * Observers of the records screen's LiveData, told apart by type: 1 shows the manage button while
 * the shown tab has records, 4 turns an alarm number tab's manage (selection) mode on or off.
 */
public final class RecordsObserver implements Observer<Object> {

    public final Object target;
    public final int type;

    public RecordsObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        // A null value throws NullPointerException here. A target that does not match the type
        // throws ClassCastException at the cast below.
        boolean state = (boolean) value;
        switch (type) {
            case 1:
                AlarmRecordIndexActivity activity = (AlarmRecordIndexActivity) target;
                // INVISIBLE, unlike the GONE used for the delete layout, keeps the button's space
                // in the layout.
                activity.binding.manageButton.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
                break;
            default:
                AlarmRecordFragment fragment = (AlarmRecordFragment) target;
                // The adapter flag is set before the full refresh, so rows that are rebound read
                // the new mode.
                fragment.recordAdapter.selectionMode = state;
                fragment.binding.deleteLayout.setVisibility(state ? View.VISIBLE : View.GONE);
                fragment.updateSelectionUi();
                fragment.recordAdapter.notifyDataSetChanged();
                break;
        }
    }
}
