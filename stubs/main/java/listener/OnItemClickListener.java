// Stand-in for BaseRecyclerViewAdapterHelper's OnItemClickListener (BaseQuickAdapter field
// mOnItemClickListener).
package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
