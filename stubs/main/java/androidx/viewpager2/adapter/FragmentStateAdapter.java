// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: each page is a container into which the
// fragment of that position is added through the host activity's FragmentManager.
package androidx.viewpager2.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentStateAdapter.FragmentViewHolder> {

    private final FragmentManager fragmentManager;

    public FragmentStateAdapter(AppCompatActivity fragmentActivity) {
        fragmentManager = fragmentActivity.getSupportFragmentManager();
    }

    public abstract Fragment createFragment(int position);

    @Override
    public FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(android.view.View.generateViewId());
        return new FragmentViewHolder(container);
    }

    @Override
    public void onBindViewHolder(FragmentViewHolder holder, int position) {
        // A holder keeps its first fragment here and never removes it. The library swaps fragments
        // by item id and saves the state of the ones it removes.
        if (holder.fragment != null) return;
        holder.fragment = createFragment(position);
        fragmentManager.beginTransaction().add(holder.itemView.getId(), holder.fragment, "f" + position).commit();
    }

    public static final class FragmentViewHolder extends RecyclerView.ViewHolder {
        Fragment fragment;

        FragmentViewHolder(FrameLayout container) {
            super(container);
        }
    }
}
