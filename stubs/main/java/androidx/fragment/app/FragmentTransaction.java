// Stand-in for androidx.fragment.app.FragmentTransaction: its operations run when it is committed.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        ops.add(() -> manager.add(fragment,
                containerViewId == 0 ? null : (ViewGroup) manager.host.findViewById(containerViewId)));
        return this;
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, fragment, tag);
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(() -> manager.remove(fragment));
        return this;
    }

    public int commit() {
        // Here commit runs the operations at once and always returns 0. The library schedules them
        // and returns a back-stack id, or -1 when the transaction is not added to the back stack.
        commitNow();
        return 0;
    }

    public void commitNow() {
        for (Runnable op : ops) op.run();
        ops.clear();
    }
}
