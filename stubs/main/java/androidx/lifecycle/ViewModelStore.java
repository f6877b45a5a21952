// Stand-in for androidx.lifecycle.ViewModelStore: the view models of one owner, cleared when it goes away.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    final HashMap<String, ViewModel> map = new HashMap<>();

    public final void clear() {
        for (ViewModel viewModel : map.values()) viewModel.onCleared();
        map.clear();
    }
}
