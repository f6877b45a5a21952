// Stand-in for androidx.lifecycle.ViewModelStore: the view models of one owner, cleared when it goes away.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    final HashMap<String, w_2> map = new HashMap<>();

    public final void clear() {
        for (w_2 viewModel : map.values()) viewModel.onCleared();
        map.clear();
    }
}
