/*
 * Keeps the guide screen's indicator dots in step with its ViewPager. On each page selection,
 * every dot in the activity's indicatorViews list is redrawn: the dot at the selected position as
 * selected, the rest as unselected. Scroll callbacks are ignored.
 */
package listener;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.telrolio.zywl.alarm.R;
import com.telrolio.zywl.alarm.ui.activity.GuideActivity;

/**
 * Moves the selected indicator dot to the page that is shown.
 */
public class GuidePageListener implements ViewPager.OnPageChangeListener {
    public final GuideActivity activity;

    public GuidePageListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Dots are matched to pages by list index, so indicatorViews must hold one dot per page,
        // in page order. A position beyond the list leaves every dot unselected.
        for (int i = 0; i < activity.indicatorViews.size(); i++) {
            ImageView dot = activity.indicatorViews.get(i);
            dot.setImageResource(i == position ? R.drawable.shape_guide_select : R.drawable.shape_guide_un_select);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
