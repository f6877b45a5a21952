/*
 * Gives activities a shared data-binding setup. onCreate calls initBeforeBinding, asks the
 * subclass for BindingParams, sets the layout as content, binds it, pushes the view model and
 * every extra into the binding, then calls initViews. onStart, onStop and onDestroy adjust the
 * start and stop counters on the shared ConnectionState holder, so every activity built on this
 * class feeds one pair of counts. getViewModel hands out view models scoped to this activity.
 */
package app.binding;

import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.manager.ConnectionState;

import androidx.appcompat.app.AppCompatActivity;

abstract public class BindingActivity<DB extends ViewDataBinding>
        extends AppCompatActivity {

    public ViewModelProvider viewModelProvider;
    public DB binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before createBindingParams, so the params may use anything set up here.
        initBeforeBinding();
        BindingParams params = createBindingParams();
        int layoutId = params.layoutId;
        setContentView(layoutId);
        ViewGroup content = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        // setContentView has already inflated the layout into android.R.id.content, so
        // bindToAddedViews binds the child at index 0 there instead of inflating a second copy.
        binding = DataBindingUtil.bindToAddedViews(null, content, 0, layoutId);
        // With this activity as owner, LiveData used in layout expressions updates the views while
        // the activity is active.
        binding.setLifecycleOwner(this);
        ViewModel viewModel = params.viewModel;
        if (viewModel != null) {
            binding.setVariable(params.variableId, viewModel);
        }
        SparseArray<Object> extras = params.extras;
        for (int i = 0, size = extras.size(); i < size; i++) {
            binding.setVariable(
                    extras.keyAt(i),
                    extras.valueAt(i)
            );
        }
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ConnectionState connectionState = ConnectionState.ConnectionStateHolder.INSTANCE;
        // Both counts drop by one here, undoing this activity's onStart and onStop. For example,
        // start 1 and stop 1 become 0 and 0.
        connectionState.startCount--;
        connectionState.stopCount--;
    }

    @Override
    public void onStart() {
        super.onStart();
        ConnectionState connectionState = ConnectionState.ConnectionStateHolder.INSTANCE;
        connectionState.startCount++;
        Log.d("AppManager", "startCount-->" + connectionState.startCount);
    }

    @Override
    public void onStop() {
        super.onStop();
        ConnectionState connectionState = ConnectionState.ConnectionStateHolder.INSTANCE;
        connectionState.stopCount++;
        Log.d("AppManager", "stopCount-->" + connectionState.stopCount);
    }

    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        // The provider is made on the first call and then reused, so asking again for the same
        // class returns the same instance for this activity.
        if (viewModelProvider == null)
            viewModelProvider = new ViewModelProvider(this);
        return viewModelProvider.get(modelClass);
    }

    public abstract BindingParams createBindingParams();

    public abstract void initBeforeBinding();

    public abstract void initViews();
}
