/*
 * Feeds the activity's view pager: both the page count and the fragment at each position are read
 * from activity.fragments, so that list must be filled before the pager asks for pages.
 */
package app.galtalor.callback;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telrolio.galtalor.ui.activity.AlarmRecordIndexActivity;

public class AlarmPagerAdapter extends FragmentStateAdapter {

    public final AlarmRecordIndexActivity activity;

    public AlarmPagerAdapter(AlarmRecordIndexActivity activity, AppCompatActivity host) {
        // host supplies the FragmentManager and Lifecycle that FragmentStateAdapter uses to hold
        // the pages.
        super(host);

        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return activity.fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        return activity.fragments.get(position);
    }
}
