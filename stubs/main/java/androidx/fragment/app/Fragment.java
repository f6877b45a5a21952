// Stand-in for androidx.fragment.app.Fragment (an AAR): a piece of an activity's screen with its own
// lifecycle, view and view models.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.appcompat.app.AppCompatActivity;

public class Fragment implements LifecycleOwner, ViewModelStoreOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private LifecycleRegistry viewLifecycle;
    private final LifecycleOwner viewLifecycleOwner = () -> viewLifecycle;
    private AppCompatActivity host;
    public Bundle mArguments;
    private View view;
    ViewGroup container;
    FragmentManager manager;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycle == null) throw new IllegalStateException("Fragment " + this + " has no view");
        return viewLifecycleOwner;
    }

    public AppCompatActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public Context requireContext() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return host;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public View getView() {
        return view;
    }

    public FragmentManager getParentFragmentManager() {
        return manager;
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    /** Moves this fragment one step at a time to the given state of its host. */
    void moveTo(AppCompatActivity activity, Lifecycle.State target) {
        Lifecycle.State at = lifecycle.getCurrentState();
        if (at == Lifecycle.State.DESTROYED) return;
        if (at == Lifecycle.State.INITIALIZED && target != Lifecycle.State.DESTROYED) {
            host = activity;
            onAttach(activity);
            // Every lifecycle call here gets a null Bundle because this stub saves and restores no
            // instance state. The library instead passes the saved state to onCreate, onCreateView
            // and onViewCreated when a fragment is re-created.
            onCreate(null);
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            // As in the library, the view's lifecycle owner exists while onCreateView runs.
            viewLifecycle = new LifecycleRegistry(viewLifecycleOwner);
            View created = onCreateView(activity.getLayoutInflater(), container, null);
            if (created == null) viewLifecycle = null;
            if (created != null) {
                view = created;
                if (container != null) container.addView(created);
                onViewCreated(created, null);
                viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            }
            afterViewCreated();
        }
        at = lifecycle.getCurrentState();
        if (at == Lifecycle.State.CREATED && target.isAtLeast(Lifecycle.State.STARTED)) {
            onStart();
            step(Lifecycle.Event.ON_START);
        }
        at = lifecycle.getCurrentState();
        if (at == Lifecycle.State.STARTED && target == Lifecycle.State.RESUMED) {
            onResume();
            step(Lifecycle.Event.ON_RESUME);
        }
        if (lifecycle.getCurrentState() == Lifecycle.State.RESUMED && target != Lifecycle.State.RESUMED) {
            step(Lifecycle.Event.ON_PAUSE);
            onPause();
        }
        if (lifecycle.getCurrentState() == Lifecycle.State.STARTED && !target.isAtLeast(Lifecycle.State.STARTED)) {
            step(Lifecycle.Event.ON_STOP);
            onStop();
        }
        if (lifecycle.getCurrentState() == Lifecycle.State.CREATED && target == Lifecycle.State.DESTROYED) {
            if (view != null) {
                viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
                onDestroyView();
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                view = null;
            }
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            onDestroy();
            viewModelStore.clear();
            onDetach();
            host = null;
        }
    }

    /** Called once the view exists; a dialog fragment puts it into its window here. */
    void afterViewCreated() {
    }

    private void step(Lifecycle.Event event) {
        lifecycle.handleLifecycleEvent(event);
        if (viewLifecycle != null) viewLifecycle.handleLifecycleEvent(event);
    }
}
