/*
 * Binds the main screen: the constructor maps the root and one text view, creates a single
 * ViewClickListener with id 1 and schedules a rebind. executeBindings attaches that listener to
 * mboundView1. onClick then opens "/galtalor/index" through Router when a MainClickHandler has
 * been set; with no handler, the tap does nothing.
 */
package alarm.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import callback.ViewClickListener;
import router.Router;

public class MainActivityBindingImpl extends MainActivityBinding implements ViewClickListener.BindingCallback {

  // views
  public final com.ruffian.library.widget.RTextView mboundView1;
  public final android.view.View.OnClickListener mCallback1;
  // dirty flag
  public long mDirtyFlags = -1L;

  public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 for the root ConstraintLayout and 1 for mboundView1. No views need an id map,
    // so null is passed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null));
  }
  private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (com.ruffian.library.widget.RTextView) bindings[1];
    this.mboundView1.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback1 = new ViewClickListener(this, 1);
    synchronized (this) {
      // Marks the listener binding as pending, so the first executeBindings attaches mCallback1.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public  boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      this.mMainHandler = (com.telrolio.zywl.alarm.ui.activity.MainActivity.MainClickHandler) variable;
      synchronized (this) {
        // executeBindings never reads bit 0x1, because the handler is looked up only when a click
        // arrives.
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(1);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
          if ((dirtyFlags & 0x2L) != 0) {

          this.mboundView1.setOnClickListener(mCallback1);
        }
    }
  // Listener Stub Implementations
  @Override
  public final void onClick(int _id, android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.telrolio.zywl.alarm.ui.activity.MainActivity.MainClickHandler mMainHandler = this.mMainHandler;

    // callback1

      boolean handlerJavaLangObjectNull = false;


      // onClick does not test _id because mCallback1 is the only listener. The handler is used
      // only for this null check, and its methods are never called.
      handlerJavaLangObjectNull = (mMainHandler) != (null);
      if (handlerJavaLangObjectNull) {
        Router.getInstance().build("/galtalor/index").navigation();
      }
  }
}
