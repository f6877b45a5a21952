/*
 * Shows four alarm channels, each with its chosen sound and light color, plus an on/off switch and
 * a tip that follow the saved alarm_status flag. initViews reads the colors from intent extras and
 * the sound indexes from preferences, builds one ChooseAudioBean per channel and publishes the
 * list to the view model. Tapping a row opens AudioChooseFragment for that bean. ColorEvent posts
 * received over EventBus recolor a row in place.
 */
package com.telrolio.galtalor.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import app.binding.BindingActivity;
import app.binding.BindingParams;
import databinding.EbellSettingBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrolio.galtalor.R;
import com.telrolio.galtalor.domain.bean.AudioBean;
import com.telrolio.galtalor.domain.bean.ChooseAudioBean;

import java.util.ArrayList;
import java.util.List;

import event.ColorEvent;

import prefs.PreferenceStore;

import listener.OnItemClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import helper.SwitchStateListener;

import app.device.list.ChooseAudioAdapter;

import alarm.ui.AudioChooseFragment;

import app.observer.FragmentEventObserver;
import statusbar.StatusBarUtils;
import window.WindowUtils;

import viewmodel.EbellSettingViewModel;

@Route(path = "/galtalor/setting")
public class GaltalorSettingActivity extends BindingActivity<EbellSettingBinding> implements OnItemClickListener {

    /**
     * Sound index used when a channel has no saved choice.
     */
    public static final int DEFAULT_POSITION = 0;//默认声音索引
    /**
     * Time of the last row tap, updated on every tap including ignored ones.
     */
    public long lastClickTime;
    public EbellSettingViewModel viewModel;
    public ChooseAudioAdapter adapter;
    /**
     * Four beans at positions 0 to 3 for channels 1 to 4; ColorEvent.index addresses this list,
     * and the same list object is the one published to chooseAudioList.
     */
    public List<ChooseAudioBean> audioChoices;

    public int lightColorOne;
    public int lightColorTwo;
    public int lightColorThree;
    public int lightColorFour;

    @Override
    public BindingParams createBindingParams() {
        BindingParams params = new BindingParams(R.layout.activity_galtalor_setting);
        params.addExtra(1, new SettingBinding());
        return params;
    }

    @Override
    public void initViews() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //手机屏幕一直亮着
        StatusBarUtils.setColor(this, getResources().getColor(R.color._FFFFFF));
        WindowUtils.setup(this, true, false);
        // Each color defaults to -1 when its extra is absent.
        lightColorOne = getIntent().getIntExtra("one", -1);
        lightColorTwo = getIntent().getIntExtra("two", -1);
        lightColorThree = getIntent().getIntExtra("three", -1);
        lightColorFour = getIntent().getIntExtra("four", -1);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);

        viewModel.chooseAudioList.observe(this, new FragmentEventObserver(this, 3));
        // The tip shows only when alarm_status is true; a missing key counts as false, which is
        // also the switch's starting state.
        if (PreferenceStore.getInstance().preferences.getBoolean("alarm_status", false)) {
            binding.alarmTips.setVisibility(View.VISIBLE);
        } else {
            binding.alarmTips.setVisibility(View.GONE);
        }

        //开关
        binding.switchView.setOnStateChangedListener(new SwitchStateListener(this));
        binding.switchView.setOpened(PreferenceStore.getInstance().preferences.getBoolean("alarm_status", false));

        adapter = new ChooseAudioAdapter(R.layout.item_audio_setting);
        binding.recyclerView.setAdapter(adapter);
        // 设置 item 点击监听
        adapter.mOnItemClickListener = this;
        // audioList must be non-null and hold every stored index read below, or get throws.
        List<AudioBean> audioList = viewModel.audioList.getValue();

        audioChoices = new ArrayList<>();
        int audioIndexOne = PreferenceStore.getInstance().preferences.getInt("GALTALOR_ALARM__ONE_AUDIO", DEFAULT_POSITION);
        int audioIndexTwo = PreferenceStore.getInstance().preferences.getInt("GALTALOR_ALARM_TWO_AUDIO", DEFAULT_POSITION);
        int audioIndexThree = PreferenceStore.getInstance().preferences.getInt("GALTALOR_ALARM_THREE_AUDIO", DEFAULT_POSITION);
        int audioIndexFour = PreferenceStore.getInstance().preferences.getInt("GALTALOR_ALARM_FOUR_AUDIO", DEFAULT_POSITION);
        // Example: a saved index of 2 for channel 1 yields bean (1, 2, lightColorOne) labeled with
        // the name of audioList entry 2.
        audioChoices.add(new ChooseAudioBean(1, audioIndexOne, lightColorOne, audioList.get(audioIndexOne).getName()));
        audioChoices.add(new ChooseAudioBean(2, audioIndexTwo, lightColorTwo, audioList.get(audioIndexTwo).getName()));
        audioChoices.add(new ChooseAudioBean(3, audioIndexThree, lightColorThree, audioList.get(audioIndexThree).getName()));
        audioChoices.add(new ChooseAudioBean(4, audioIndexFour, lightColorFour, audioList.get(audioIndexFour).getName()));

        viewModel.chooseAudioList.setValue(audioChoices);
    }

    @Override
    public void initBeforeBinding() {
        viewModel = getViewModel(EbellSettingViewModel.class);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        long currentTimeMillis = System.currentTimeMillis();
        // Debounce: with the last tap at 4500 ms, a tap at 5200 is ignored but still moves
        // lastClickTime to 5200, so taps under a second apart keep being ignored until a full
        // second passes.
        if (currentTimeMillis - lastClickTime > 1000) {//防抖
            ChooseAudioBean bean = (ChooseAudioBean) adapter.data.get(position);
            AudioChooseFragment fragment = new AudioChooseFragment();
            Bundle bundle = new Bundle();
            // The chooser receives the tapped bean under the key info.
            bundle.putParcelable("info", bean);
            fragment.setArguments(bundle);
            // 以 "showDialog" 为 tag 显示弹窗
            fragment.show(getSupportFragmentManager(), "showDialog");
        }
        lastClickTime = currentTimeMillis;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops ColorEvent delivery to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(ColorEvent event) {
        if (event != null) {
            // event.index must be 0 to 3; setColor changes the bean in place and notifyChanged
            // redraws every row, as notifyDataSetChanged does.
            audioChoices.get(event.index).setColor(event.color);
            adapter.mObservable.notifyChanged();
        }

    }

    public class SettingBinding {

    }
}
