// Stand-in for androidx.viewpager2.widget.ViewPager2: shows one page of its adapter at a time, building the
// pages within the off-screen limit of the current one.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class ViewPager2 extends FrameLayout {

    /** No fake drag is ever started here, so the flag stays false. */
    public static final class ScrollEventAdapter {
        public boolean mFakeDragging;
    }

    public static final class FakeDrag {
        public final ScrollEventAdapter mScrollEventAdapter = new ScrollEventAdapter();
    }

    public final FakeDrag mFakeDragger = new FakeDrag();

    private RecyclerView.Adapter adapter;
    private final SparseArray<RecyclerView.ViewHolder> pages = new SparseArray<>();
    private int currentItem;
    private int offscreenPageLimit = -1;

    public ViewPager2(Context context) {
        super(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOffscreenPageLimit(int limit) {
        offscreenPageLimit = limit;
        if (adapter != null) showPages();
    }

    /** No page is ever swiped here, so there is no user input to turn off. */
    public void setUserInputEnabled(boolean enabled) {
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        removeAllViews();
        pages.clear();
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null) showPages();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (mFakeDragger.mScrollEventAdapter.mFakeDragging) {
            throw new IllegalStateException("Cannot change current item when ViewPager2 is fake dragging");
        }
        setCurrentItemInternal(item, true);
    }

    /**
     * smoothScroll is ignored here, and the page switches at once. The library animates the change
     * and reports it to its page-change callbacks, which this stub does not have.
     */
    public void setCurrentItemInternal(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getItemCount() == 0) return;
        currentItem = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        showPages();
    }

    @SuppressWarnings("unchecked")
    private void showPages() {
        int count = adapter.getItemCount();
        int limit = Math.max(0, offscreenPageLimit);
        for (int position = 0; position < count; position++) {
            RecyclerView.ViewHolder page = pages.get(position);
            boolean wanted = Math.abs(position - currentItem) <= limit;
            // A page stays once built, even if the current item later moves it outside the limit.
            // The library's RecyclerView recycles such pages.
            if (page == null && wanted) {
                page = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
                pages.put(position, page);
                addView(page.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                adapter.onBindViewHolder(page, position);
            }
            if (page != null) {
                page.itemView.setVisibility(position == currentItem ? View.VISIBLE : View.GONE);
            }
        }
    }
}
