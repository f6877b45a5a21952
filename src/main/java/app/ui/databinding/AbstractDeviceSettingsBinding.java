/*
 * Abstract data-binding base for a device settings layout. It exposes typed references to the
 * connection status views, the dismiss button, five colour radio buttons with their group and
 * image, and the volume, tone and sensitivity labels with their seek bars and volume switch.
 * Unlike the alarm bindings, it declares no data variable.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.telrolio.galtalor.ui.view.SubsectionSeekbar;
import com.telrolio.galtalor.ui.widget.SwitchView;
import com.ruffian.library.widget.RRadioButton;

public abstract class AbstractDeviceSettingsBinding extends ViewDataBinding {
    public final TextView connectStatus;
    public final ImageView connectStatusImg;
    public final ImageView dismissButton;
    /**
     * The five colour radio buttons are filled from the light_red, light_green, light_yellow,
     * light_blue and light_purple ids.
     */
    public final RRadioButton blueRadio;
    public final TextView lightColorLabel;
    public final RRadioButton greenRadio;
    public final RRadioButton purpleRadio;
    public final RRadioButton redRadio;
    public final RRadioButton yellowRadio;
    public final TextView sensitivityLabel;
    public final TextView toneLabel;
    public final TextView volumeLabel;
    public final ImageView lightImage;
    public final RadioGroup lightRadioGroup;
    /**
     * SubsectionSeekbar and SwitchView are app widgets whose behaviour is not defined here; this
     * class only stores the references.
     */
    public final SubsectionSeekbar sensitivitySeekBar;
    public final SubsectionSeekbar toneSeekBar;
    public final SubsectionSeekbar volumeSeekBar;
    public final SwitchView volumeSwitch;

    /**
     * The parameter order does not follow the id order. DeviceSettingsBindingImpl passes array
     * slots to it by position, so any reordering here must be matched there cast by cast.
     */
    public AbstractDeviceSettingsBinding(Object _bindingComponent, View _root
            , int _localFieldCount, TextView connectStatus, ImageView connectStatusImg
            , ImageView dismissButton, RRadioButton blueRadio
            , TextView lightColorLabel, RRadioButton greenRadio
            , RRadioButton purpleRadio, RRadioButton redRadio
            , RRadioButton yellowRadio, TextView sensitivityLabel
            , TextView toneLabel, TextView volumeLabel
            , ImageView lightImage, RadioGroup lightRadioGroup
            , SubsectionSeekbar sensitivitySeekBar
            , SubsectionSeekbar toneSeekBar, SubsectionSeekbar volumeSeekBar
            , SwitchView volumeSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.connectStatus = connectStatus;
        this.connectStatusImg = connectStatusImg;
        this.dismissButton = dismissButton;
        this.blueRadio = blueRadio;
        this.lightColorLabel = lightColorLabel;
        this.greenRadio = greenRadio;
        this.purpleRadio = purpleRadio;
        this.redRadio = redRadio;
        this.yellowRadio = yellowRadio;
        this.sensitivityLabel = sensitivityLabel;
        this.toneLabel = toneLabel;
        this.volumeLabel = volumeLabel;
        this.lightImage = lightImage;
        this.lightRadioGroup = lightRadioGroup;
        this.sensitivitySeekBar = sensitivitySeekBar;
        this.toneSeekBar = toneSeekBar;
        this.volumeSeekBar = volumeSeekBar;
        this.volumeSwitch = volumeSwitch;
    }
}
