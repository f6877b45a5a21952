/*
 * Fragment base that binds a layout as BindingFragment does, but with no dialog support,
 * view-model hook or context field, and with EventBus registration tied to the started state. It
 * registers with the default bus in onStart and unregisters in onStop, so subscriber methods
 * receive posted events only while the fragment is started. Lifecycle callbacks log to the
 * BaseFragment tag. onDestroyView clears disposables and drops the binding, leaving binding null
 * until the next onCreateView.
 */
package app.binding;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class EventBusBindingFragment<DB extends ViewDataBinding>
        extends Fragment {

    public DB binding;
    public AppCompatActivity activity;
    public CompositeDisposable disposables;
    public ViewModelProvider viewModelProvider;

    public EventBusBindingFragment() {
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an AppCompatActivity, or this cast throws ClassCastException.
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData runs once per fragment instance here, before any view exists.
        initData();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        BindingParams params = createBindingParams();
        int layoutId = params.layoutId;
        binding = DataBindingUtil.inflate(inflater, layoutId,
                container, false);
        // Observers bound to the layout follow the view's lifecycle, which ends at onDestroyView.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVariable(params.variableId, params.viewModel );
        SparseArray<Object> extras = params.extras;
        // Each extra id is set as its own binding variable, in SparseArray order, which is
        // ascending by id.
        for (int i = 0, size = extras.size(); i < size; i++)
            binding.setVariable(
                    extras.keyAt(i),
                    extras.valueAt(i)
            );
        return binding.mRoot;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("BaseFragment", getClass().getSimpleName() + "  onStart");
        // onStart can run many times per instance. register is called only when this fragment is not
        // yet registered.
        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        // isRegistered is read under a lock on the bus instance.
        synchronized (eventBus) {
            registered = eventBus.isRegistered(this);
        }
        if (!registered)
            EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(
            View view, Bundle savedInstanceState) {
        initViews();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("BaseFragment", getClass().getSimpleName() + "  onStop");
        // unregister is called only when this fragment is registered, so an onStop without a matching
        // registration does nothing.
        EventBus eventBus = EventBus.getDefault();
        boolean registered;
        synchronized (eventBus) {
            registered = eventBus.isRegistered(this);
        }
        if (registered)
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear is used rather than dispose, so subscriptions added by the next view are still
        // accepted.
        disposables.clear();
        binding.unbind();
        // After this, binding stays null until onCreateView runs again.
        binding = null;
        Log.d("BaseFragment", getClass().getSimpleName() + "  onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("BaseFragment", getClass().getSimpleName() + "  onDestroy");
    }

    public abstract BindingParams createBindingParams();

    public abstract void initViews();

    public abstract void initData();

    @Subscribe
    public void onEvent(Object event) {}
}
