// Stand-in for androidx.viewpager.widget.ViewPager (an AAR): shows one page of its adapter at a time; a
// horizontal swipe turns to the next or previous page.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    public List<OnPageChangeListener> mOnPageChangeListeners;
    private PagerAdapter adapter;
    private final List<Object> pages = new ArrayList<>();
    private int current;
    private float downX;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        for (int i = 0; i < pages.size(); i++) this.adapter.destroyItem(this, i, pages.get(i));
        pages.clear();
        this.adapter = adapter;
        // All pages are instantiated at once here. The library keeps only the pages within its
        // off-screen limit, which is one on each side by default.
        for (int i = 0; i < adapter.getCount(); i++) pages.add(adapter.instantiateItem(this, i));
        current = 0;
        show();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || item < 0 || item >= pages.size()) return;
        boolean changed = item != current;
        current = item;
        show();
        if (changed && mOnPageChangeListeners != null) {
            // Only onPageSelected is ever sent here. The library also calls onPageScrolled and
            // onPageScrollStateChanged while pages move.
            for (OnPageChangeListener listener : new ArrayList<>(mOnPageChangeListeners)) listener.onPageSelected(item);
        }
    }

    private void show() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(adapter.isViewFromObject(child, pages.get(current)) ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getX();
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > 24;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) downX = event.getX();
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > getWidth() / 4f) setCurrentItem(current + (dx < 0 ? 1 : -1));
        }
        return true;
    }
}
