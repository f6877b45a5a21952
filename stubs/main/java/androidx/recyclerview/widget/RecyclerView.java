// Stand-in for androidx.recyclerview.widget.RecyclerView: a plain scrolling vertical list that keeps one
// row (view holder) per adapter position and rebinds rows when the adapter reports changes.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub is a ScrollView that makes and binds a row for every adapter position. The library's
 * RecyclerView is a ViewGroup that lays rows out through a LayoutManager, binds only the rows in
 * view and recycles holders.
 */
public class RecyclerView extends ScrollView {

    public final Rows list;
    public final List<ViewHolder> holders = new ArrayList<>();
    public Adapter adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new Rows(context);
        addView(list, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.onDetachedFromRecyclerView(this);
        }
        this.adapter = adapter;
        list.removeAllViews();
        holders.clear();
        if (adapter != null) {
            adapter.onAttachedToRecyclerView(this);
            refresh();
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Brings the rows in line with the adapter: same view type rebinds, another type recreates. */
    @SuppressWarnings("unchecked")
    public void refresh() {
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = position < holders.size() ? holders.get(position) : null;
            if (holder == null || holder.itemViewType != type) {
                ViewHolder created = adapter.onCreateViewHolder(list, type);
                created.itemViewType = type;
                created.owner = this;
                if (holder != null) {
                    list.removeViewAt(position);
                    holders.set(position, created);
                } else {
                    holders.add(created);
                }
                list.addView(created.itemView, position);
                holder = created;
            }
            adapter.onBindViewHolder(holder, position);
        }
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
            list.removeViewAt(list.getChildCount() - 1);
        }
    }

    @SuppressWarnings("unchecked")
    public void rebind(int start, int itemCount) {
        for (int position = start; position < start + itemCount; position++) {
            if (position >= holders.size() || adapter.getItemViewType(position) != holders.get(position).itemViewType) {
                refresh();
                return;
            }
            adapter.onBindViewHolder(holders.get(position), position);
        }
    }

    public void removeRow(int position) {
        if (position < holders.size()) {
            holders.remove(position);
            list.removeViewAt(position);
        }
        refresh();
    }

    /** The column that holds the rows; rows get RecyclerView.LayoutParams, as on a real list. */
    public static class Rows extends LinearLayout {
        public Rows(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        @Override
        public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
            return new RecyclerView.LayoutParams(getContext(), attrs);
        }

        @Override
        protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
            return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        @Override
        protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
            return p instanceof RecyclerView.LayoutParams;
        }

        @Override
        protected LinearLayout.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
            return new RecyclerView.LayoutParams(p.width, p.height);
        }
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int itemViewType;
        RecyclerView owner;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return itemViewType;
        }

        public final int getAdapterPosition() {
            return owner == null ? -1 : owner.holders.indexOf(this);
        }
    }

    /** Tells the attached lists about adapter changes. */
    public static class AdapterDataObservable {
        public final List<RecyclerView> observers = new ArrayList<>();

        public void notifyChanged() {
            for (RecyclerView view : observers) view.refresh();
        }

        public void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (RecyclerView view : observers) view.rebind(positionStart, itemCount);
        }

        public void notifyItemRemoved(int position) {
            for (RecyclerView view : observers) view.removeRow(position);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * In the library this hook is empty and observers are registered separately. Here it
         * subscribes the list itself, so an override that skips super gets no change notices.
         */
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            mObservable.observers.add(recyclerView);
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            mObservable.observers.remove(recyclerView);
        }

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public final void notifyItemChanged(int position) {
            mObservable.notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRemoved(int position) {
            mObservable.notifyItemRemoved(position);
        }
    }
}
