// Stand-in for BaseRecyclerViewAdapterHelper's OnItemClickListener (BaseQuickAdapter field f); callers of
// the short name q3.b_2 (method m) are pointed here.
package listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
