/*
 * One observer class serves several LiveData streams. type picks the branch, and target is cast to
 * the screen class that branch expects.
 */
package app.observer;

import androidx.lifecycle.Observer;

import alarm.ui.TransmitterInfoFragment;

import com.telrolio.galtalor.ui.activity.GaltalorSettingActivity;

/**
 * Observers of the screens' LiveData, told apart by type: 3 puts the settings screen's chosen
 * sounds into its list, 5 closes the transmitter sheet.
 */
public final class FragmentEventObserver implements Observer<Object> {
    public final Object target;
    public final int type;

    public FragmentEventObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onChanged(Object value) {
        // Any type other than 3 or 5 ignores the value. A target of the wrong class throws
        // ClassCastException.
        switch (type) {
            case 3:
                ((GaltalorSettingActivity) target).adapter.setList((java.util.List) value);
                break;
            case 5:
                ((TransmitterInfoFragment) target).dismissInternal(false, false);
                break;
        }
    }
}
