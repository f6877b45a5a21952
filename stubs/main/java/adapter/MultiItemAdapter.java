// Stand-in for BaseRecyclerViewAdapterHelper's BaseMultiItemQuickAdapter: each item (a MultiItemEntity)
// picks its row layout by its item type.
package adapter;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class MultiItemAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    private final SparseIntArray layouts = new SparseIntArray();

    public MultiItemAdapter() {
        super(0, null);
    }

    public void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // An item that is no MultiItemEntity throws ClassCastException here; the library bounds T
        // to MultiItemEntity instead.
        return ((MultiItemEntity) data.get(position)).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        int layoutResId = layouts.get(viewType);
        if (layoutResId == 0) {
            throw new IllegalArgumentException("no layout added for item type " + viewType);
        }
        return layoutResId;
    }
}
