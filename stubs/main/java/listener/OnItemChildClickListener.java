// Stand-in for BaseRecyclerViewAdapterHelper's OnItemChildClickListener (BaseQuickAdapter field g); callers
// of the short name q3.a_2 (method h) are pointed here.
package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {
    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
