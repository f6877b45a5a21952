/*
 * Reacts to a boolean from LiveData by delaying the device prompt. When the value is true and the
 * view model's mode is 0, it sets connectionPending and starts a three second RxJava timer on the
 * main thread; the timer's tick goes to GaltaLorRecordObserver.accept. As the notification
 * permission callback it acts only on a denial, showing a dialog with cancel and confirm buttons.
 */
package app.galtalor.callback;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.telrolio.galtalor.R;
import com.telrolio.galtalor.ui.activity.GaltaLorIndexActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import permission.PermissionResultCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class GaltaLorNotificationPermissionCallback implements Observer<Object>, PermissionResultCallback {

    public final GaltaLorIndexActivity activity;

    public GaltaLorNotificationPermissionCallback(GaltaLorIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object newState) {
        // The value must be a non-null Boolean and mode must hold a value, since both are unboxed.
        boolean state = (boolean) newState;
        //3秒后处理搜索到的设备
        if (state && activity.bleViewModel.mode.getValue() == 0) {
            // The flag is set before the 3 second delay. It keeps GaltaLorRecordObserver.onChanged
            // from opening the device dialog until accept clears the flag and shows the first
            // pending device.
            activity.connectionPending = true;
            // Each qualifying true starts a separate timer whose subscription is not kept here, so
            // several trues in a row each lead to their own accept call.
            Observable
                    .timer(3L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GaltaLorRecordObserver(activity));
        }
    }

    @Override
    public void onPermissionResult(boolean allGranted, List granted, List denied) {
        if (!allGranted) {
            // The message stays empty unless POST_NOTIFICATIONS is still not granted.
            String message = "";
            if (activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                message = activity.getResources().getString(R.string.galtalor_no_permission_notice);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.P.mMessage = message;
            builder.setNegativeButton(activity.getResources().getString(R.string.galtalor_dialog_negative), new CancelClickListener(activity));
            builder.setPositiveButton(activity.getResources().getString(R.string.galtalor_dialog_positive), new ConfirmClickListener(activity));
            builder.show();
        }
    }
}
