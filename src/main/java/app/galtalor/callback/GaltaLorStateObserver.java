/*
 * Drives GaltaLorIndexActivity from an integer connection state and chains the startup permission
 * requests. On a full grant it asks for Bluetooth, schedules a scan and, on Android 13 or later,
 * runs a second PermissionRequest whose result goes to GaltaLorNotificationPermissionCallback. On
 * a denial it shows a dialog naming the first missing group. Connection states 0 to 4 update the
 * activity's views, the Bluetooth manager, the zone list and the widget broadcast. Other observer
 * types reload an AlarmRecordFragment when the serial matches.
 */
package app.galtalor.callback;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.telrolio.galtalor.R;
import com.telrolio.galtalor.ui.activity.GaltaLorIndexActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import model.BleDevice;
import alarm.ui.AlarmRecordFragment;
import model.AlarmItem;
import permission.PermissionResultCallback;
import prefs.PreferenceStore;
import permission.PermissionRequest;

/**
 * Serves as the permission callback for GaltaLorIndexActivity. As an observer, type 0 handles
 * connection states for GaltaLorIndexActivity, and any other type handles serials for an
 * AlarmRecordFragment.
 */
public final class GaltaLorStateObserver implements Observer<Object>, PermissionResultCallback {

    /**
     * Cast by type in onChanged, and always cast to GaltaLorIndexActivity in onPermissionResult,
     * so an instance used as a permission callback must wrap that activity.
     */
    public final Object target;
    public final int type;

    public GaltaLorStateObserver(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onPermissionResult(boolean allGranted, List granted, List denied) {
        GaltaLorIndexActivity activity = (GaltaLorIndexActivity) target;
        if (allGranted) {
            activity.requestBluetoothEnable();
            activity.scheduleScan();
            // Runs only after the first request is fully granted, so notification permission is
            // asked for second.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//Android 13及以上申请通知权限
                String[] permissions = {Manifest.permission.POST_NOTIFICATIONS};
                ArrayList<String> permissionList = new ArrayList<>(Arrays.asList(permissions));
                // The set removes duplicates; skippedPermissions collects permissions that are
                // left out of the request.
                HashSet<String> normalPermissions = new HashSet<>(permissionList);
                HashSet<String> skippedPermissions = new HashSet<>();
                boolean requestBackgroundLocation;
                //后台定位权限不放入普通权限集合
                if (normalPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                    // Background location is requested separately only when both the device and
                    // the target SDK are at Android 11 (R) or higher. Below Android 10 (Q) it is
                    // dropped and marked skipped. In all other cases it stays in the normal set
                    // with the flag false.
                    int targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && targetSdkVersion >= Build.VERSION_CODES.R) {
                        normalPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                        requestBackgroundLocation = true;
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            normalPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                            skippedPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                        }
                        requestBackgroundLocation = false;
                    }
                } else {
                    requestBackgroundLocation = false;
                }
                // The result of this second request goes to
                // GaltaLorNotificationPermissionCallback, which reacts only to a denial.
                new PermissionRequest(activity, null, normalPermissions, requestBackgroundLocation, skippedPermissions)
                        .request(new GaltaLorNotificationPermissionCallback(activity));
            }
        } else {
            // Bluetooth scan or connect is checked before location, so only one reason is shown.
            // For example, with both Bluetooth permissions granted and fine location denied, the
            // location text is used; with nothing missing the message stays empty.
            String message = "";
            if (activity.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED ||
                    activity.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                message = activity.getResources().getString(R.string.galtalor_no_permission_tip);
            } else if (activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                message = activity.getResources().getString(R.string.galtalor_no_permission_location);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.P.mMessage = message;
            builder.setNegativeButton(activity.getResources().getString(R.string.galtalor_dialog_negative), new CancelClickListener(activity));
            builder.setPositiveButton(activity.getResources().getString(R.string.galtalor_dialog_positive), new ConfirmClickListener(activity));
            builder.show();
        }
    }

    @Override
    public void onChanged(Object newState) {//连接状态改变
        switch (type) {
            case 0:
                GaltaLorIndexActivity activity = (GaltaLorIndexActivity) target;
                // The state is unboxed, so a null value throws; codes outside 0 to 4 fall to
                // default and change nothing.
                switch ((Integer) newState) {
                    case 1://连接中
                        if (activity.connectDialog != null) {
                            // An open device prompt is closed once connecting starts.
                            activity.connectDialog.dismiss(true);
                        }
                        activity.searchTip.setText(activity.getResources().getString(R.string.galtalor_connecting));
                        activity.sendWidgetBroadcast();
                        break;
                    case 2://连接成功
                        // onConnected runs before currentDevice is read for the saved name; when
                        // there is no current device, nothing is saved.
                        activity.bleViewModel.bluetoothManager.onConnected();
                        //保存设备名称
                        BleDevice bleDevice = activity.bleViewModel.bluetoothManager.currentDevice;
                        if (bleDevice != null) {
                            String deviceName = bleDevice.name;
                            PreferenceStore.getInstance().preferences.edit().putString("device_name", deviceName).apply();
                        }

                        activity.binding.connectedStateView.setVisibility(View.VISIBLE);
                        activity.binding.delayTimeView.setEnabled(true);
                        activity.binding.volumeSeekBar.getSeekBar().setEnabled(true);
                        activity.binding.connectionStateText.setText(activity.getResources().getString(R.string.galtalor_device_connection_ok));
                        activity.binding.connectionStateText.setTextColor(Color.WHITE);
                        activity.binding.connectPromptView.setVisibility(View.GONE);
                        activity.binding.deviceView.setVisibility(View.VISIBLE);
                        activity.binding.noDeviceView.setVisibility(View.GONE);
                        activity.binding.deviceControlView.setVisibility(View.VISIBLE);
                        activity.binding.disconnectButton.setVisibility(View.VISIBLE);

                        // Disposing the pending timeout keeps it from firing after the connection
                        // has succeeded.
                        if (activity.timeoutSubscription != null)
                            activity.timeoutSubscription.dispose();

                        activity.sendWidgetBroadcast();
                        break;
                    case 3:
                        // A new search starts only when mode is 0; otherwise this state
                        // only updates the widget.
                        if (activity.bleViewModel.mode.getValue() == 0) {
                            activity.bleViewModel.startScan();
                            // LiveData setValue notifies mode's observers even though the value is
                            // already 0.
                            activity.bleViewModel.mode.setValue(0);
                            //提示搜索中
                            activity.searchTip.setText(activity.getResources().getString(R.string.galtalor_searching));
                        }
                        activity.sendWidgetBroadcast();
                        break;
                    // Unlike state 4, this hides the device view, the control panel and the record
                    // dot. It does not call onDisconnected or schedule a timeout.
                    case 0:
                        //断开连接
                        activity.binding.connectionStateText.setText(activity.getResources().getString(R.string.galtalor_device_connection_disconnected));
                        activity.binding.connectionStateText.setTextColor(activity.getResources().getColor(R.color._F23530));
                        activity.binding.connectPromptView.setVisibility(View.VISIBLE);
                        activity.binding.deviceView.setVisibility(View.GONE);
                        activity.binding.noDeviceView.setVisibility(View.GONE);
                        activity.binding.deviceControlView.setVisibility(View.GONE);
                        activity.binding.disconnectButton.setVisibility(View.GONE);
                        activity.binding.recordDot.setVisibility(View.GONE);
                        activity.sendWidgetBroadcast();
                        break;
                    case 4://连接断开后
                        activity.binding.connectionStateText.setText(activity.getResources().getString(R.string.galtalor_device_connection_disconnected));
                        activity.binding.connectionStateText.setTextColor(activity.getResources().getColor(R.color._F23530));
                        activity.binding.connectedStateView.setVisibility(View.GONE);
                        activity.bleViewModel.bluetoothManager.onDisconnected();
                        activity.binding.connectPromptView.setVisibility(View.GONE);
                        activity.binding.deviceControlView.setVisibility(View.VISIBLE);
                        activity.binding.disconnectButton.setVisibility(View.VISIBLE);
                        if (activity.infoFragment != null)
                            activity.infoFragment.dismissInternal(false, false);

                        //更新防区状态
                        List<AlarmItem> roundList = activity.roundAdapter.data;
                        // Every enabled zone is set to state 3 in place, and zones with state 0
                        // keep it; for example, states 1, 0, 2 become 3, 0, 3. The change is then
                        // signalled through the adapter's mObservable.
                        if (roundList != null && roundList.size() > 0) {
                            for (AlarmItem round : roundList) {
                                if (round.state != 0) {
                                    round.state = 3;
                                }
                            }
                            activity.roundAdapter.mObservable.notifyChanged();
                        }

                        // The delay and volume controls stay disabled until state 2 enables them
                        // again.
                        activity.binding.delayTimeView.setEnabled(false);
                        activity.binding.volumeSeekBar.getSeekBar().setEnabled(false);
                        activity.showReconnecting();
                        activity.scheduleDisconnectTimeout();
                        activity.sendWidgetBroadcast();

                        if (activity.resetDialog != null && activity.resetDialog.isShowing())
                            activity.resetDialog.dismiss();
                        break;
                    default:
                        break;
                }
                break;
            default:
                AlarmRecordFragment fragment = (AlarmRecordFragment) target;
                // For other types the value is a serial, and only the fragment whose serial equals
                // it reloads; a fragment with serial 2 ignores 3. A null value throws when
                // unboxed.
                int newSerial = (int) newState;
                if (newSerial == fragment.serial)
                    fragment.loadRecords();
                break;
        }
    }
}
