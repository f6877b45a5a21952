/*
 * Shows alarm records in five pages, an all-records page followed by four numbered pages, with
 * swiping disabled. initBeforeBinding must supply the view model before initViews reads the
 * starting position from the intent. initViews then opens that page, checks the matching tab, and
 * attaches the tab listener and the two LiveData observers.
 */
package com.telrolio.galtalor.ui.activity;

import android.view.WindowManager;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.BindingActivity;
import app.binding.BindingParams;
import app.ui.databinding.AlarmRecordBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telrolio.galtalor.R;

import java.util.ArrayList;
import java.util.List;

import alarm.ui.AlarmRecordFragment;
import alarm.ui.AllAlarmRecordFragment;
import app.galtalor.callback.AlarmManageObserver;
import app.galtalor.callback.AlarmPagerAdapter;
import app.galtalor.callback.AlarmTabCheckListener;
import observer.RecordsObserver;
import statusbar.StatusBarUtils;
import window.WindowUtils;
import viewmodel.AlarmRecordViewModel;

@Route(path = "/galtalor/recordIndex")
public class AlarmRecordIndexActivity extends BindingActivity<AlarmRecordBinding> {

    public AlarmRecordViewModel viewModel;
    public List<Fragment> fragments;
    /**
     * Index of the open page, 0 to 4; stays 0 when the intent carries no position extra.
     */
    public int currentPosition;

    @Override
    public BindingParams createBindingParams() {
        BindingParams params = new BindingParams(R.layout.activity_alarm_record_index);
        params.addExtra(1, new RecordIndexBinding());
        return params;
    }

    @Override
    public void initViews() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //手机屏幕一直亮着
        // A position outside 0 to 4 throws ArrayIndexOutOfBoundsException when tabIds is indexed
        // below.
        currentPosition = getIntent().getIntExtra("position", currentPosition);
        viewModel.setCurrentTab(currentPosition);
        StatusBarUtils.setColor(this, getResources().getColor(R.color._FFFFFF));
        WindowUtils.setup(this, true, false);

        // Page order must match tabIds. Page 0 is AllAlarmRecordFragment for the all tab, and pages
        // 1 to 4 pass 1 to 4.
        fragments = new ArrayList<>();
        fragments.add(new AllAlarmRecordFragment());
        fragments.add(AlarmRecordFragment.newInstance(1));
        fragments.add(AlarmRecordFragment.newInstance(2));
        fragments.add(AlarmRecordFragment.newInstance(3));
        fragments.add(AlarmRecordFragment.newInstance(4));
        // A limit of 5 with only five pages keeps every page alive once created, so switching tabs
        // does not recreate a fragment.
        binding.viewPager.setOffscreenPageLimit(5);
        binding.viewPager.setUserInputEnabled(false);//禁止滑动
        binding.viewPager.setAdapter(new AlarmPagerAdapter(this, this));
        ViewPager2 viewPager = binding.viewPager;
        // Refuses to change the page while a fake drag is in progress; the jump below is
        // immediate, without smooth scrolling.
        if (viewPager.mFakeDragger.mScrollEventAdapter.mFakeDragging) {
            throw new IllegalStateException("Cannot change current item when ViewPager2 is fake dragging");
        }
        viewPager.setCurrentItemInternal(currentPosition, false);

        ((RadioButton) findViewById(tabIds[currentPosition])).setChecked(true);
        binding.radioGroup.setOnCheckedChangeListener(new AlarmTabCheckListener(this));

        // Both observers are bound to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        viewModel.editState.observe(this, new AlarmManageObserver(this, 0));
        viewModel.recordEvent.observe(this, new RecordsObserver(this, 1));
    }

    @Override
    public void initBeforeBinding() {
        viewModel = getViewModel(AlarmRecordViewModel.class);
    }

    /**
     * 各页面对应的 tab（RadioButton）id
     */
    public static final Integer[] tabIds = new Integer[]{
            R.id.all,//全部
            R.id.rb_one,
            R.id.rb_two,
            R.id.rb_three,
            R.id.rb_four
    };

    /**
     * Exposes the enclosing activity through a single field; an instance is passed as binding
     * extra 1.
     */
    public class RecordIndexBinding {
        public final AlarmRecordIndexActivity activity = AlarmRecordIndexActivity.this;
    }
}
