/*
 * Turns a check in the tab RadioGroup into a page switch. Each of five button ids maps to an index
 * from 0 to 4, which is stored as the view model's current tab and then shown in the view pager.
 */
package app.galtalor.callback;

import android.widget.RadioGroup;

import com.telrolio.galtalor.R;
import com.telrolio.galtalor.ui.activity.AlarmRecordIndexActivity;

public class AlarmTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final AlarmRecordIndexActivity activity;

    public AlarmTabCheckListener(AlarmRecordIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, changes nothing.
        if (checkedId == R.id.all) {//全部
            activity.viewModel.setCurrentTab(0);
            activity.binding.viewPager.setCurrentItem(0);
        } else if (checkedId == R.id.rb_one) {
            activity.viewModel.setCurrentTab(1);
            activity.binding.viewPager.setCurrentItem(1);
        } else if (checkedId == R.id.rb_two) {
            // For example, checking rb_two stores 2 and moves the pager to page 2.
            activity.viewModel.setCurrentTab(2);
            activity.binding.viewPager.setCurrentItem(2);
        } else if (checkedId == R.id.rb_three) {
            activity.viewModel.setCurrentTab(3);
            activity.binding.viewPager.setCurrentItem(3);
        } else if (checkedId == R.id.rb_four) {
            activity.viewModel.setCurrentTab(4);
            activity.binding.viewPager.setCurrentItem(4);
        }

    }
}
