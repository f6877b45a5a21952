/*
 * Declares the control screen's view fields and its two bound variable fields, which the screen
 * reads directly instead of looking views up. It assigns none of them itself. Its constructor only
 * passes the binding component, root view and local field count up to ViewDataBinding.
 */
package app.ui.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrolio.galtalor.ui.activity.GaltaLorIndexActivity;
import com.telrolio.galtalor.ui.view.SubsectionSeekbar;
import com.telrolio.galtalor.ui.widget.SwitchView;

import viewmodel.AlarmRepositoryHolder;

/**
 * Views of activity_galtalor_control: the status bar, the receiver lights, the lamp, shock and
 * silence switches with the volume bar, the reconnect and no-device views, and the round list.
 * Variable 1 is the click handler, variable 2 the repository holder.
 */
public abstract class ActivityBinding extends ViewDataBinding {
    /**
     * All view fields are public and non-final. They stay null until something assigns them.
     */
    public ViewGroup rootLayout;
    public View connectedStateView;
    public View deviceView;
    public View deviceLayout;
    public View deviceControlView;
    public View controlLayout;
    public TextView connectStatus;
    public View noDeviceView;
    public ImageView noDeviceImage;
    public TextView searchingView;
    public Button retryButton;
    public ImageView exitButton;
    public TextView connectionStateText;
    public ImageView disconnectButton;
    public View recordButton;
    public View recordDot;
    public ImageView settingButton;
    public ImageView batteryIcon;
    public ImageView voiceIcon;
    public TextView volumeText;
    public View connectPromptView;
    public ImageView roundIcon1;
    public ImageView roundIcon2;
    public ImageView roundIcon3;
    public ImageView roundIcon4;
    public SwitchView lamp;
    public SwitchView shock;
    public ImageView delayTimeView;
    public SwitchView silence;
    public SubsectionSeekbar volumeSeekBar;
    public ProgressBar reconnectProgress;
    public ImageView reconnectIcon;
    public TextView noDeviceText;
    public RecyclerView roundList;

    /**
     * Unlike the views, the two variable fields hold the objects the layout's expressions read.
     */
    public GaltaLorIndexActivity.EmptyStateHolder mHandler;
    public AlarmRepositoryHolder mViewModel;

    /**
     * _localFieldCount is the number of observable fields the binding tracks for change, as
     * ViewDataBinding expects.
     */
    public ActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
