/*
 * Applies a LiveData value to one of two targets chosen by type. With type 0 the target is an
 * AlarmRecordIndexActivity, and the value is a boolean manage-mode flag that restyles the manage
 * buttons and locks the other tabs. With any other type the target is a TransmitterInfoFragment
 * that redraws itself, and the value is not read.
 */
package app.galtalor.callback;

import android.widget.RadioButton;

import androidx.lifecycle.Observer;

import com.telrolio.galtalor.R;
import com.telrolio.galtalor.ui.activity.AlarmRecordIndexActivity;

import alarm.ui.TransmitterInfoFragment;

/***
 * 根据type分发LiveData的变化
 */
public final class AlarmManageObserver implements Observer<Object> {

    /**
     * Cast in onChanged to the class that type selects, so a mismatched pair throws
     * ClassCastException on the first change.
     */
    public final Object target;
    public final int type;

    public AlarmManageObserver(Object target, int type) {

        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object newState) {
        switch (type) {
            case 0:
                //管理模式切换
                AlarmRecordIndexActivity activity = (AlarmRecordIndexActivity) target;
                // The value must be a non-null Boolean, since it is cast and unboxed.
                boolean state = (boolean) newState;
                if (state) {
                    activity.binding.manageButton.setText(activity.getResources().getString(R.string.galtalor_alarm_manage_exit));
                    activity.binding.manageButton.setTextColor(activity.getResources().getColor(R.color._F23530));
                    activity.binding.manageActionButton.setEnabled(true);
                } else {
                    activity.binding.manageButton.setText(activity.getResources().getString(R.string.galtalor_alarm_manage));
                    activity.binding.manageButton.setTextColor(activity.getResources().getColor(R.color._333333));
                    activity.binding.manageActionButton.setEnabled(false);
                }
                //管理模式下禁用未选中的Tab
                for (int i = 0; i < 5; i++) {
                    // currentSerial must hold a value, because unboxing a null Integer throws.
                    int index = activity.viewModel.currentSerial.getValue();
                    // Every tab except the current one gets enabled set to the opposite of state.
                    // For example, currentSerial 2 with state true disables tabs 0, 1, 3 and 4 and
                    // leaves tab 2 as it was.
                    if (i != index) {
                        ((RadioButton) activity.findViewById(AlarmRecordIndexActivity.tabIds[i])).setEnabled(!state);
                    }
                }

                break;
            default:
                TransmitterInfoFragment fragment = (TransmitterInfoFragment) target;
                fragment.updateViews();
                break;
        }
    }
}
