/*
 * Dialog-capable fragment base that inflates a data-bound layout from the subclass's
 * BindingParams. Calls run in this order: initData in onCreate, createBindingParams and binding in
 * onCreateView, then initViewModel and initViews in onViewCreated. When the view is destroyed,
 * pending Rx subscriptions in disposables are cleared and the binding is unbound and set to null.
 * This means binding is only usable between onCreateView and onDestroyView.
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
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BindingFragment<DB extends ViewDataBinding>
        extends DialogFragment {

    public DB binding;
    public AppCompatActivity activity;
    public Context context;
    public CompositeDisposable disposables;
    public ViewModelProvider activityViewModelProvider;
    public ViewModelProvider viewModelProvider;

    public BindingFragment() {
        // Created in the constructor, so it exists before any callback and lasts across view
        // recreation. clear() is called on it at every onDestroyView.
        disposables = new CompositeDisposable();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an AppCompatActivity, or this cast throws ClassCastException.
        activity = (AppCompatActivity) context;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        BindingParams params = createBindingParams();
        int layoutId = params.layoutId;
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId,
                container, false);
        // Uses the view lifecycle, not the fragment's, so LiveData observers in the layout stop
        // when the view is destroyed even if the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // There is no null check here, so with the one-argument BindingParams constructor this
        // sets variable 0 to null.
        binding.setVariable(params.variableId, params.viewModel );
        SparseArray<Object> extras = params.extras;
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
    }

    @Override
    public void onViewCreated(
            View view, Bundle savedInstanceState) {
        initViewModel();
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes every subscription but leaves the composite usable for the next view,
        // unlike dispose.
        disposables.clear();
        binding.unbind();
        binding = null;
        Log.d("BaseFragment", getClass().getSimpleName() + "  onDestroyView");
    }

    public abstract BindingParams createBindingParams();

    public abstract void initViews();

    public abstract void initData();

    public abstract void initViewModel();
}
