// Stand-in for androidx.fragment.app.FragmentManager: runs the fragments of one activity, each at the
// activity's state, at once (no pending transactions).
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

public class FragmentManager {
    final AppCompatActivity host;
    final List<Fragment> fragments = new ArrayList<>();
    Lifecycle.State state = Lifecycle.State.CREATED;

    public FragmentManager(AppCompatActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    void add(Fragment fragment, ViewGroup container) {
        fragment.container = container;
        fragment.manager = this;
        fragments.add(fragment);
        // Here the fragment reaches the manager's state before add returns. The library runs
        // transactions later on the main thread unless they are committed with commitNow.
        fragment.moveTo(host, state);
    }

    void remove(Fragment fragment) {
        if (fragments.remove(fragment)) fragment.moveTo(host, Lifecycle.State.DESTROYED);
    }

    public void moveTo(Lifecycle.State newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(fragments)) fragment.moveTo(host, newState);
        if (newState == Lifecycle.State.DESTROYED) fragments.clear();
    }
}
