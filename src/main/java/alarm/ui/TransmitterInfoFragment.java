/*
 * Bottom-docked dialog panel that shows the selected alarm device's state and turns slider, switch
 * and light-colour edits into Bluetooth writes. initData fetches a fragment-scoped status model
 * and the activity-scoped DeviceListViewModel. initViews fills the widgets through updateViews and
 * wires the listeners, and initViewModel sizes the dialog window. Each edit reads every widget
 * back in sendCommand, clones the current status into statusBeforeCommand, builds an eight-byte
 * frame and writes it through the shared Bluetooth manager. When updateViews runs again, it
 * compares the new status with that clone for new-protocol devices, then redraws or dismisses the
 * panel.
 */
package alarm.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProvider;

import app.binding.BindingFragment;
import app.binding.BindingParams;
import app.galtalor.callback.AlarmManageObserver;
import app.ui.databinding.AbstractDeviceSettingsBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.telrolio.galtalor.R;
import com.telrolio.galtalor.ui.view.SubsectionSeekbar;

import java.util.Locale;

import app.bluetooth.BluetoothManager;
import app.compat.PendingSettings;
import app.compat.SettingsParams;
import app.observer.FragmentEventObserver;
import app.viewmodel.DeviceStatusViewModel;
import constants.AlarmConstants;
import model.AlarmItem;
import util.ByteUtils;
import viewmodel.DeviceListViewModel;

/**
 * Registered as listener for the three sliders and the light radio group; only a slider release or
 * a colour change triggers a write.
 */
public class TransmitterInfoFragment extends BindingFragment<AbstractDeviceSettingsBinding> implements SubsectionSeekbar.OnSeekBarChangeListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Fragment-scoped; createBindingParams passes whatever is here to the layout, so it is null
     * until initData has run.
     */
    public DeviceStatusViewModel statusModel;
    /**
     * Activity-scoped, so every fragment of the same activity gets this instance; it supplies
     * selectedRound, muteState and the Bluetooth manager.
     */
    public DeviceListViewModel commandModel;
    /**
     * Last status taken from selectedRound; its round is sent as the device id, so both send paths
     * need updateViews to have found a selected device first.
     */
    public AlarmItem deviceStatus;
    /**
     * One instance, created in initViews and refilled in place by sendCommand for every frame.
     */
    public PendingSettings pendingSettings;
    /**
     * Snapshot taken just before each write and compared with the next status in updateViews.
     */
    public AlarmItem statusBeforeCommand;
    /**
     * Refilled by sendSettingsCommand for each switch command; created in initViews.
     */
    public SettingsParams settingsParams;

    public static final int DEFAULT_STATE = 0;


    @Override
    public BindingParams createBindingParams() {
        // 2 is the data binding variable id of the status model
        return new BindingParams(R.layout.fragment_transmitter_info, 2, statusModel);

    }

    /**
     * Sets the label and small light image for the chosen colour, then sends all settings. Any
     * other id, such as -1 after clearCheck, changes nothing and sends nothing. updateViews
     * detaches this listener while it checks radios itself, so only user taps get here.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.info_light_red) {

            binding.lightColorLabel.setText(requireContext().getString(R.string.galtalor_light_red));
            binding.lightImage.setImageResource(R.mipmap.bell_ic_light_small_red);
            sendCommand();
        } else if (checkedId == R.id.info_light_green) {

            binding.lightColorLabel.setText(requireContext().getString(R.string.galtalor_light_green));
            binding.lightImage.setImageResource(R.mipmap.bell_ic_light_small_green);
            sendCommand();
        } else if (checkedId == R.id.info_light_yellow) {

            binding.lightColorLabel.setText(requireContext().getString(R.string.galtalor_light_yellow));
            binding.lightImage.setImageResource(R.mipmap.bell_ic_light_small_yellow);
            sendCommand();
        } else if (checkedId == R.id.info_light_blue) {

            binding.lightColorLabel.setText(requireContext().getString(R.string.galtalor_light_blue));
            binding.lightImage.setImageResource(R.mipmap.bell_ic_light_small_blue);
            sendCommand();
        } else if (checkedId == R.id.info_light_purple) {

            binding.lightColorLabel.setText(requireContext().getString(R.string.galtalor_light_purple));
            binding.lightImage.setImageResource(R.mipmap.bell_ic_light_small_purple);
            sendCommand();
        }
    }

    /**
     * Settings go out only when a drag ends, so one frame carries the final slider value.
     */
    @Override
    public void onStopTrackingTouch(
            SeekBar seekBar) {
        sendCommand();
    }

    @Override
    public void initViews() {

        // The sliders and the switch have no listeners yet, so this first redraw cannot send a
        // command.
        updateViews();
        binding.volumeSwitch.setOnStateChangedListener(new SwitchChangeListener(TransmitterInfoFragment.this));
        binding.lightRadioGroup.setOnCheckedChangeListener(this);
        binding.dismissButton.setOnClickListener(new PanelCloseClickListener(this));
        binding.volumeSeekBar.setOnSeekBarChangeListener(this);
        binding.toneSeekBar.setOnSeekBarChangeListener(this);
        binding.sensitivitySeekBar.setOnSeekBarChangeListener(this);
        pendingSettings = new PendingSettings();
        settingsParams = new SettingsParams();

        // Both observers are tied to this fragment's lifecycle, so LiveData stops delivering to
        // them once it is destroyed.
        commandModel.roundsState.observe(this, new AlarmManageObserver(this, 1));
        commandModel.fragmentEvent.observe(this, new FragmentEventObserver(this, 5));
    }

    /**
     * Sends the on/off state with command type 2. deviceStatus must be non-null. With no Bluetooth
     * manager nothing is written, but statusBeforeCommand is still replaced.
     */
    public static void sendSettingsCommand(TransmitterInfoFragment transmitterInfoFragment) {
        // Every field is rewritten on each call, so nothing from an earlier command carries into
        // the bytes toBytes produces.
        transmitterInfoFragment.settingsParams.enabled = transmitterInfoFragment.commandModel.muteState.getValue();
        transmitterInfoFragment.settingsParams.deviceId = transmitterInfoFragment.deviceStatus.round;
        transmitterInfoFragment.settingsParams.switchState = transmitterInfoFragment.binding.volumeSwitch.checked;
        transmitterInfoFragment.settingsParams.commandType = 2;
        transmitterInfoFragment.statusBeforeCommand = transmitterInfoFragment.deviceStatus.clone();
        byte[] command = transmitterInfoFragment.settingsParams.toBytes();
        BluetoothManager bluetoothManager = transmitterInfoFragment.commandModel.bluetoothManager;
        if (bluetoothManager != null) {
            bluetoothManager.write(command);
        }
    }

    @Override
    public void initData() {

        // Each provider is created once and then reused across calls.
        if (viewModelProvider == null) {
            viewModelProvider = new ViewModelProvider(this);
        }
        statusModel = viewModelProvider.get(DeviceStatusViewModel.class);
        if (activityViewModelProvider == null) {
            activityViewModelProvider = new ViewModelProvider(activity);
        }
        commandModel = activityViewModelProvider.get(DeviceListViewModel.class);

    }

    @Override
    public void initViewModel() {

        // The attributes are edited and then applied with setAttributes. The result is a
        // full-width, content-height window pinned to the bottom edge over a transparent
        // background. mDialog and its window must already exist.
        WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        getActivity().getWindowManager().getDefaultDisplay();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        mDialog.getWindow().setAttributes(layoutParams);

    }


    public final void sendCommand() {
        // The device id comes from the displayed status, so updateViews must have set
        // deviceStatus.
        pendingSettings.deviceId = deviceStatus.round;
        pendingSettings.volume = binding.volumeSeekBar.getProgress();
        // The slider is 0-based and the device tone is 1-based: progress 2 goes out as tone 3,
        // matching updateViews, which sets progress to tone - 1.
        pendingSettings.tone = binding.toneSeekBar.getProgress() + 1;
        pendingSettings.level = binding.sensitivitySeekBar.getProgress();
        final int checkedRadioButtonId = binding.lightRadioGroup.getCheckedRadioButtonId();
        // Radio ids map to codes 1 to 5 in the same order updateViews decodes them; with nothing
        // checked, the code is 0.
        pendingSettings.lightColor = checkedRadioButtonId == R.id.info_light_red ? 1 :
                checkedRadioButtonId == R.id.info_light_green ? 2 :
                        checkedRadioButtonId == R.id.info_light_yellow ? 3 :
                                checkedRadioButtonId == R.id.info_light_blue ? 4 :
                                        checkedRadioButtonId == R.id.info_light_purple ? 5 : 0;
        statusBeforeCommand = deviceStatus.clone();
        // frame: header byte, five settings bytes, two checksum bytes
        byte[] command = new byte[8];
        // The byte casts keep only the low eight bits: 252 is stored as -4 and goes out as 0xFC,
        // and a device id of 300 would go out as 44.
        command[0] = (byte) 252;
        command[1] = (byte) pendingSettings.deviceId;
        command[2] = (byte) pendingSettings.volume;
        command[3] = (byte) pendingSettings.tone;
        command[4] = (byte) pendingSettings.level;
        command[5] = (byte) pendingSettings.lightColor;
        // The CRC covers bytes 0 to 5 only, so it never includes its own two bytes.
        int checksum = ByteUtils.crc16Modbus(command, 6);
        // The hex-string round trip returns the same 0-255 value. For example, a checksum of
        // 0x1A2B puts 0x1A in byte 6 and 0x2B in byte 7, high byte first.
        String high = Integer.toHexString(checksum >> 8 & 0xff);
        Locale locale = Locale.ROOT;
        command[6] = (byte) Integer.parseInt(high.toUpperCase(locale), 16);
        command[7] = (byte) Integer.parseInt(Integer.toHexString(checksum & 0xff).toUpperCase(locale), 16);
        BluetoothManager bluetoothManager = commandModel.bluetoothManager;
        // Without a manager the frame is dropped, but statusBeforeCommand has already been replaced.
        if (bluetoothManager != null) {
            bluetoothManager.write(command);
        }
    }

    public final void updateViews() {
        // With no selected device nothing is redrawn, and deviceStatus keeps its previous value.
        if (commandModel.selectedRound.getValue() != null) {
            deviceStatus = commandModel.selectedRound.getValue();
            // statusBeforeCommand stays null until the first write, so the initial draw never
            // shows the failure toast.
            if (deviceStatus.newProtocol) {
                // the reply still shows the state from before the last command
                if (statusBeforeCommand != null && statusBeforeCommand.volume == deviceStatus.volume && statusBeforeCommand.tone == deviceStatus.tone && statusBeforeCommand.distanceIndex == deviceStatus.distanceIndex && statusBeforeCommand.lightColor == deviceStatus.lightColor && statusBeforeCommand.muted == deviceStatus.muted) {
                    ToastUtils.showShort(context.getResources().getString(R.string.galtalor_failed_to_command));
                }
            }
            // A state of 0 or a lightColor of 255 closes the panel through dismissInternal instead
            // of drawing it.
            if (deviceStatus.state != 0 && deviceStatus.lightColor != 255) {
                // Any state other than 2 or 3, including 1, shows the connection-ok text, colour
                // and icon.
                switch (deviceStatus.state) {
                    case 2:
                        binding.connectStatus.setText(requireContext().getString(R.string.galtalor_device_connection_unstable));
                        binding.connectStatus.setTextColor(requireContext().getColor(R.color._FF8500));
                        binding.connectStatusImg.setImageResource(R.mipmap.bell_ic_connection_unstable);
                        break;
                    case 3:
                        binding.connectStatus.setText(requireContext().getString(R.string.galtalor_device_connection_disconnected));
                        binding.connectStatus.setTextColor(requireContext().getColor(R.color._F23530));
                        binding.connectStatusImg.setImageResource(R.mipmap.bell_ic_connection_disconnected);
                        break;
                    default:
                        binding.connectStatus.setText(requireContext().getString(R.string.galtalor_device_connection_ok));
                        binding.connectStatus.setTextColor(requireContext().getColor(R.color._04D252));
                        binding.connectStatusImg.setImageResource(R.mipmap.bell_ic_connection_ok);
                        break;
                }
                // The switch's opened state follows muted directly.
                binding.volumeSwitch.setOpened(deviceStatus.muted);
                int volume = deviceStatus.volume;
                // Only state 1 puts real values on the sliders. Every other state shows "--" and
                // resets progress to 0; the same test repeats for tone and sensitivity.
                if (deviceStatus.state != 1) {
                    binding.volumeLabel.setText("--");
                    binding.volumeSeekBar.setProgress(0);
                } else {
                    // volume is used as an index into VOLUME_LABELS and must lie within that array.
                    binding.volumeLabel.setText(AlarmConstants.VOLUME_LABELS[volume] + requireContext().getString(R.string.galtalor_volume_db));
                    binding.volumeSeekBar.setProgress(volume);
                }
                int toneType = deviceStatus.tone;
                if (deviceStatus.state != 1) {
                    binding.toneLabel.setText("--");
                    binding.toneSeekBar.setProgress(0);
                } else {
                    // The label shows the 1-based tone while the slider keeps it 0-based, so tone
                    // 1 sets progress 0.
                    binding.toneLabel.setText(String.format(getContext().getString(R.string.galtalor_tone_type), toneType));
                    binding.toneSeekBar.setProgress(toneType - 1);
                }
                int level = deviceStatus.distanceIndex;
                if (deviceStatus.state != 1) {
                    binding.sensitivityLabel.setText("--");
                    binding.sensitivitySeekBar.setProgress(0);
                } else {
                    // The label shows the level 1-based; the SENSITIVITY_LABELS lookup and the slider
                    // use it 0-based.
                    binding.sensitivityLabel.setText(getContext().getString(R.string.galtalor_level_mm, level + 1) + " (" + AlarmConstants.SENSITIVITY_LABELS[level] + ")");
                    binding.sensitivitySeekBar.setProgress(level);
                }
                int lightColor = deviceStatus.lightColor;
                // Detached so the setChecked and clearCheck calls below do not reach
                // onCheckedChanged and write the device's own values back to it.
                binding.lightRadioGroup.setOnCheckedChangeListener(null);
                switch (lightColor) {
                    case 1:
                        binding.redRadio.setChecked(true);
                        binding.lightColorLabel.setText(requireContext().getString(R.string.galtalor_light_red));
                        binding.lightImage.setImageResource(R.mipmap.bell_ic_light_small_red);
                        break;
                    case 2:
                        binding.greenRadio.setChecked(true);
                        binding.lightColorLabel.setText(requireContext().getString(R.string.galtalor_light_green));
                        binding.lightImage.setImageResource(R.mipmap.bell_ic_light_small_green);
                        break;
                    case 3:
                        binding.yellowRadio.setChecked(true);
                        binding.lightColorLabel.setText(requireContext().getString(R.string.galtalor_light_yellow));
                        binding.lightImage.setImageResource(R.mipmap.bell_ic_light_small_yellow);
                        break;
                    case 4:
                        binding.blueRadio.setChecked(true);
                        binding.lightColorLabel.setText(requireContext().getString(R.string.galtalor_light_blue));
                        binding.lightImage.setImageResource(R.mipmap.bell_ic_light_small_blue);
                        break;
                    case 5:
                        binding.purpleRadio.setChecked(true);
                        binding.lightColorLabel.setText(requireContext().getString(R.string.galtalor_light_purple));
                        binding.lightImage.setImageResource(R.mipmap.bell_ic_light_small_purple);
                        break;
                    // Codes outside 1 to 5 clear the selection and show the neutral light image.
                    default:
                        binding.lightRadioGroup.clearCheck();
                        binding.lightColorLabel.setText("--");
                        binding.lightImage.setImageResource(R.mipmap.bell_ic_light_normal);
                        break;
                }
                // Reattached only after the radios match the device, so later changes come from
                // the user.
                binding.lightRadioGroup.setOnCheckedChangeListener(this);
            } else {
                dismissInternal(false, false);
            }
        }
    }
}
