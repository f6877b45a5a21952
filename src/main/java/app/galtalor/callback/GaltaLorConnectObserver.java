/*
 * Serves two sources for GaltaLorIndexActivity. As an RxJava Consumer it switches the screen to
 * the no-device state whenever it receives an item. As a LiveData observer it saves a boolean
 * record-viewed flag and toggles the record dot.
 */
package app.galtalor.callback;

import android.view.View;

import androidx.lifecycle.Observer;

import com.telrolio.galtalor.R;
import com.telrolio.galtalor.ui.activity.GaltaLorIndexActivity;

import prefs.PreferenceStore;
import io.reactivex.functions.Consumer;

/**
 * 未连接设备提示及记录查看状态
 */
public final class GaltaLorConnectObserver implements Observer<Object>, Consumer<Object> {

    public final GaltaLorIndexActivity activity;

    public GaltaLorConnectObserver(GaltaLorIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object tick) {
        //显示无连接设备
        activity.binding.noDeviceView.setVisibility(View.VISIBLE);
        // The search indicator is hidden while the no-device image, retry button and message are
        // shown; the received item itself is not read.
        activity.binding.searchingView.setVisibility(View.GONE);
        activity.binding.noDeviceImage.setVisibility(View.VISIBLE);
        activity.binding.retryButton.setVisibility(View.VISIBLE);
        activity.binding.noDeviceText.setText(activity.getResources().getString(R.string.galtalor_no_connect_device));
    }

    @Override
    public void onChanged(Object newState) {
        boolean isViewRecord = (boolean) newState;
        // Stored under view_record with apply, which writes asynchronously; the value must be a
        // non-null Boolean or the cast throws.
        PreferenceStore.getInstance().preferences.edit().putBoolean("view_record", isViewRecord).apply();
        activity.binding.recordDot.setVisibility(isViewRecord ? View.GONE : View.VISIBLE);
    }
}
