// Stand-in for BaseRecyclerViewAdapterHelper's OnItemChildClickListener (BaseQuickAdapter field
// mOnItemChildClickListener).
package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
