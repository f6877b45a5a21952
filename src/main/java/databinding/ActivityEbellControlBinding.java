/*
 * Binds the control screen's layout to named view fields and turns clicks on them into actions on
 * the hosting GaltaLorIndexActivity and its view models. mapBindings fills 34 slots: 11 to 33 are
 * found through the ids in sViewsWithIds, and the lower ones come from the layout itself. The
 * constructor casts each slot to its field. Dirty bits record pending work (0x1 handler, 0x2 view
 * model, 0x4 one-time listener setup), and executeBindings takes and clears them under the lock.
 * Every click passes through a ViewClickListener id into onClick.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrolio.galtalor.R;
import com.telrolio.galtalor.ui.activity.GaltaLorIndexActivity;
import com.telrolio.galtalor.ui.view.SubsectionSeekbar;
import com.telrolio.galtalor.ui.widget.SwitchView;

import java.nio.charset.StandardCharsets;

import app.ui.databinding.ActivityBinding;
import callback.ViewClickListener;
import router.Router;
import viewmodel.AlarmRepositoryHolder;

/**
 * Binding of activity_galtalor_control. Its clicks: exit closes the screen; setting opens
 * /galtalor/setting with the four rounds' colours; alarm record marks the records seen and opens
 * /galtalor/recordIndex; reconnect (icon or retry button) searches for the saved receiver again
 * for another 120 s; disconnect tells the receiver and drops the link. deviceLayout is deviceView,
 * controlLayout is deviceControlView and connectStatus is connectionStateText, so the connected
 * state undoes the reconnecting look.
 */
public class ActivityEbellControlBinding extends ActivityBinding implements ViewClickListener.BindingCallback {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to consecutive slots from 11, so reordering this array moves every later view
        // into another field. For example, R.id.exit is slot 11 (exitButton) and R.id.recycler is
        // slot 33 (roundList).
        int[] ids = {R.id.exit, R.id.connect_status, R.id.disconnect_img, R.id.alarm_record, R.id.alarm_record_point,
                R.id.setting, R.id.voltage_img, R.id.volume_img, R.id.volume, R.id.layout_connect, R.id.light_num_1,
                R.id.light_num_2, R.id.light_num_3, R.id.light_num_4, R.id.lamp, R.id.shock, R.id.silence_half,
                R.id.silence, R.id.volume_seekbar, R.id.loading, R.id.reconnect, R.id.reconnect_tip, R.id.recycler};
        for (int i = 0; i < ids.length; i++) {
            sViewsWithIds.put(ids[i], 11 + i);
        }
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor narrows
     * the value to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ActivityEbellControlBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sViewsWithIds));
    }

    private ActivityEbellControlBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        rootLayout = (ViewGroup) bindings[0];
        connectedStateView = (View) bindings[1];
        deviceView = (View) bindings[2];
        deviceLayout = (View) bindings[2];
        deviceControlView = (View) bindings[4];
        controlLayout = (View) bindings[4];
        connectStatus = (TextView) bindings[12];
        noDeviceView = (View) bindings[7];
        noDeviceImage = (ImageView) bindings[8];
        searchingView = (TextView) bindings[9];
        retryButton = (Button) bindings[10];
        exitButton = (ImageView) bindings[11];
        connectionStateText = (TextView) bindings[12];
        disconnectButton = (ImageView) bindings[13];
        recordButton = (View) bindings[14];
        recordDot = (View) bindings[15];
        settingButton = (ImageView) bindings[16];
        batteryIcon = (ImageView) bindings[17];
        voiceIcon = (ImageView) bindings[18];
        volumeText = (TextView) bindings[19];
        connectPromptView = (View) bindings[20];
        roundIcon1 = (ImageView) bindings[21];
        roundIcon2 = (ImageView) bindings[22];
        roundIcon3 = (ImageView) bindings[23];
        roundIcon4 = (ImageView) bindings[24];
        lamp = (SwitchView) bindings[25];
        shock = (SwitchView) bindings[26];
        delayTimeView = (ImageView) bindings[27];
        silence = (SwitchView) bindings[28];
        volumeSeekBar = (SubsectionSeekbar) bindings[29];
        reconnectProgress = (ProgressBar) bindings[30];
        reconnectIcon = (ImageView) bindings[31];
        noDeviceText = (TextView) bindings[32];
        roundList = (RecyclerView) bindings[33];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x4 attaches the click listeners once, in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including the constructor's 0x4, counts as pending.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 sets the handler and id 2 the view model; any other id returns false without
        // requesting a rebind.
        if (1 == variableId) {
            mHandler = (GaltaLorIndexActivity.EmptyStateHolder) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        } else if (2 == variableId) {
            mViewModel = (AlarmRepositoryHolder) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
        } else {
            return false;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Because the flags are copied and cleared under the same lock, bits set during this
            // pass wait for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the constructor sets 0x4 and it is cleared here, so the listeners are attached
        // once; the 0x1 and 0x2 bits from setVariable change no views in this method.
        if ((dirtyFlags & 0x4L) != 0) {
            exitButton.setOnClickListener(new ViewClickListener(this, 1));
            settingButton.setOnClickListener(new ViewClickListener(this, 2));
            recordButton.setOnClickListener(new ViewClickListener(this, 3));
            // The reconnect icon and the retry button share id 4, so both run the same reconnect
            // steps.
            reconnectIcon.setOnClickListener(new ViewClickListener(this, 4));
            retryButton.setOnClickListener(new ViewClickListener(this, 4));
            disconnectButton.setOnClickListener(new ViewClickListener(this, 5));
        }
    }

    @Override
    public final void onClick(int id, View view) {
        // A click with no handler set is ignored.
        if (mHandler == null) return;
        // Assumes the root view's context is the GaltaLorIndexActivity; any other context makes
        // this cast throw.
        GaltaLorIndexActivity activity = (GaltaLorIndexActivity) mRoot.getContext();
        switch (id) {
            case 1:
                activity.finish();
                break;
            case 2:
                // The colours are read at click time, so the setting screen gets the rounds'
                // current values.
                Router.getInstance().build("/galtalor/setting")
                        .withInt("one", activity.firstRound.lightColor).withInt("two", activity.secondRound.lightColor)
                        .withInt("three", activity.thirdRound.lightColor).withInt("four", activity.fourthRound.lightColor)
                        .navigation();
                break;
            case 3:
                activity.galtalorViewModel.setRecordsViewed(true);
                Router.getInstance().build("/galtalor/recordIndex").navigation();
                break;
            case 4:
                // The no-device state is swapped for the searching text first, so the screen shows
                // a search in progress while the scan restarts.
                noDeviceView.setVisibility(View.GONE);
                noDeviceImage.setVisibility(View.GONE);
                retryButton.setVisibility(View.GONE);
                searchingView.setVisibility(View.VISIBLE);
                // The timeout is scheduled before the scan restarts, and stopScan runs before
                // startScan so that any running scan ends before the new one begins.
                activity.scheduleDisconnectTimeout();
                activity.bleViewModel.bluetoothManager.stopScan();
                activity.bleViewModel.startScan();
                break;
            case 5:
                // Status 0 first, so the dropped link reads as a chosen disconnect, not a loss.
                activity.bleViewModel.updateStatus(0);
                activity.bleViewModel.mode.setValue(0);
                // The command is written before disconnectAll, because nothing can be sent once
                // the link is down; UTF-8 gives the plain ASCII bytes of the text.
                activity.bleViewModel.bluetoothManager.write("BEL DISCONNECT".getBytes(StandardCharsets.UTF_8));
                activity.bleViewModel.bluetoothManager.disconnectAll();
                break;
            default:
                break;
        }
    }
}
