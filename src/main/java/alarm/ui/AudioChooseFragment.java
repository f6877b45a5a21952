/*
 * Shows a bottom-anchored dialog where the user picks the audio for one numbered alarm. initData
 * fetches the activity-scoped EbellSettingViewModel. initViews then reads it to mark the alarm's
 * current audio as checked, tint the number button and fill the list. A row click moves the check
 * mark and writes the audio id and name into the alarm's slot of chooseAudioList. It also stores
 * the id in preferences and previews the sound through a BeepManager that onDestroy releases.
 */
package alarm.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;

import app.binding.BindingFragment;
import app.binding.BindingParams;
import app.device.list.AudioAdapter;
import app.ui.databinding.AbstractAlarmNoBinding;
import listener.OnItemClickListener;
import prefs.PreferenceStore;
import viewmodel.EbellSettingViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrolio.galtalor.R;
import com.telrolio.galtalor.domain.bean.AudioBean;
import com.telrolio.galtalor.domain.bean.ChooseAudioBean;
import com.telrolio.galtalor.manager.BeepManager;

import java.util.List;

/**
 * 功能:选择警报音频
 */
public class AudioChooseFragment extends BindingFragment<AbstractAlarmNoBinding>
implements OnItemClickListener{
    /**
     * Alarm being edited, read from the "info" argument. Its no selects the chooseAudioList slot
     * (no minus one) and the preference key, and its color selects the button tint.
     */
    public ChooseAudioBean chooseBean;
    public EbellSettingViewModel viewModel;
    public AudioAdapter adapter;
    /**
     * Taken directly from the view model's audioList value; initViews rewrites each entry's
     * checked flag when the dialog opens.
     */
    public List<AudioBean> audioList;
    public BeepManager beepManager;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放提示音资源
        beepManager.soundPool.release();
        beepManager.context = null;
    }

    @Override
    public BindingParams createBindingParams() {

        BindingParams bindingParams = new BindingParams(R.layout.fragment_audio_choose);
        // Extra 1 binds the handler so the layout can reach this fragment through the handler's
        // fragment field.
        bindingParams.addExtra(1, new CloseClickHandler());
        return bindingParams;
    }

    @Override
    public void initViews() {
        chooseBean = mArguments.getParcelable("info");

        beepManager = new BeepManager(getActivity());

        // viewModel is assigned in initData, so that must already have run; a null or empty list
        // skips the checked marking.
        audioList = viewModel.audioList.getValue();

        if (audioList != null && audioList.size() > 0) {
            for (AudioBean audio : audioList) {
                // Ids are compared with ==, so for alarm id 3 every entry with id 3 is checked and
                // all others are cleared.
                if (audio.getId() == chooseBean.getId()) {
                    audio.setChecked(true);
                } else {
                    audio.setChecked(false);
                }
            }
        }

        binding.alarmNoButton.setText(String.valueOf(chooseBean.getNo()));
        // Color codes 1 to 5 each map to a fixed color resource; 0 or any other value falls back
        // to the default tint.
        switch (chooseBean.getColor()) {
            case 1:
                binding.alarmNoButton.getHelper().setBackgroundColorNormal(requireContext().getColor(R.color._FF5452));
                break;
            case 2:
                binding.alarmNoButton.getHelper().setBackgroundColorNormal(requireContext().getColor(R.color._3EE074));
                break;
            case 3:
                binding.alarmNoButton.getHelper().setBackgroundColorNormal(requireContext().getColor(R.color._FFD633));
                break;
            case 4:
                binding.alarmNoButton.getHelper().setBackgroundColorNormal(requireContext().getColor(R.color._4DCEF9));
                break;
            case 5:
                binding.alarmNoButton.getHelper().setBackgroundColorNormal(requireContext().getColor(R.color._A649E9));
                break;
            default:
                binding.alarmNoButton.getHelper().setBackgroundColorNormal(requireContext().getColor(R.color._999999));
                break;
        }

        adapter = new AudioAdapter(R.layout.item_audio_choose);
        binding.recycler.setAdapter(adapter);
        adapter.setList(audioList);
        adapter.mOnItemClickListener = this;

    }

    @Override
    public void initData() {
        // The provider is created only once and scoped to the activity, so this fragment gets the
        // same view model instance as the activity's other users.
        if (activityViewModelProvider == null)
            activityViewModelProvider = new ViewModelProvider(activity);

        viewModel = activityViewModelProvider.get(EbellSettingViewModel.class);
    }

    @Override
    public void initViewModel() {
        // Changes are made on the window attributes and applied back: full width, content height,
        // pinned to the bottom, with transparent window and decor backgrounds.
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        mDialog.getWindow().setAttributes(params);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        AudioBean clickedAudio = (AudioBean) adapter.data.get(position);

        // Every row is cleared before the clicked one is set, so one click leaves a single row
        // checked.
        for (AudioBean audio : (List<AudioBean>) this.adapter.data) {
            audio.setChecked(false);
        }

        clickedAudio.setChecked(true);
        this.adapter.notifyDataSetChanged();

        List<ChooseAudioBean> audioBeanList = this.viewModel.chooseAudioList.getValue();
        // Alarm numbers start at 1, so alarm 2 writes index 1; the list must already hold an entry
        // for that slot.
        audioBeanList.get(chooseBean.getNo() - 1).setId(clickedAudio.getId());
        audioBeanList.get(chooseBean.getNo() - 1).setAudioName(clickedAudio.getName());

        // Setting the value again, even with the same list object, notifies observers of the
        // changed slot.
        this.viewModel.chooseAudioList.setValue(audioBeanList);

        AudioBean audioBean = audioList.get(position);
        // Only alarms 1 to 4 have a preference key; for any other number the choice lives only in
        // the view model.
        switch (chooseBean.getNo()) {
            case 1:
                PreferenceStore.getInstance().preferences.edit().putInt("GALTALOR_ALARM__ONE_AUDIO", audioBean.getId()).apply();
                break;
            case 2:
                PreferenceStore.getInstance().preferences.edit().putInt("GALTALOR_ALARM_TWO_AUDIO", audioBean.getId()).apply();
                break;
            case 3:
                PreferenceStore.getInstance().preferences.edit().putInt("GALTALOR_ALARM_THREE_AUDIO", audioBean.getId()).apply();
                break;
            case 4:
                PreferenceStore.getInstance().preferences.edit().putInt("GALTALOR_ALARM_FOUR_AUDIO", audioBean.getId()).apply();
                break;
        }

        // Previews the chosen sound by its source position in the beep manager.
        beepManager.playSound(audioBean.getSourcePosition());
    }

    // 作为绑定变量传入布局
    public class CloseClickHandler {
        public final AudioChooseFragment fragment = AudioChooseFragment.this;
    }
}
