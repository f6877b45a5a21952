/*
 * Backs a pager with a fixed list of image views. The pager asks for a page, and the adapter adds
 * that view to the container. It returns the view itself as the page key and removes it when the
 * page is destroyed.
 */
package adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * One guide image a page.
 */
public class GuidePagerAdapter extends PagerAdapter {
    public final List<ImageView> views;

    public GuidePagerAdapter(List<ImageView> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem returns the view itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the view, so it can be removed directly without a lookup.
        container.removeView((View) object);
    }
}
