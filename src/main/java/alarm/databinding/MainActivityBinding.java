/*
 * Base for the main screen's binding. It holds no view references, only the MainClickHandler that
 * MainActivityBindingImpl checks before acting on a tap.
 */
package alarm.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.telrolio.zywl.alarm.ui.activity.MainActivity;

public abstract class MainActivityBinding extends ViewDataBinding {
  public MainActivity.MainClickHandler mMainHandler;

  public MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
