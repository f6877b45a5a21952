/*
 * Binds the guide screen's layout: the constructor maps five views, creates two ViewClickListeners
 * that call back into onClick by id, and schedules a first rebind. executeBindings attaches those
 * listeners to enterButton and mboundView2. When a GuideClickHandler has been set, a tap on either
 * one sets the "guide" preference, opens "/app/main" through Router and finishes the handler's
 * activity. mDirtyFlags is the shared state, guarded by synchronizing on the binding.
 */
package alarm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import callback.ViewClickListener;
import prefs.PreferenceStore;
import router.Router;

public class GuideActivityBindingImpl extends GuideActivityBinding implements ViewClickListener.BindingCallback {

  /**
   * Maps layout ids that carry no binding expression to their slots in the mapBindings array:
   * viewpager goes to 3 and indicator_layout to 4.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.telrolio.zywl.alarm.R.id.viewpager, 3);
    sViewsWithIds.put(com.telrolio.zywl.alarm.R.id.indicator_layout, 4);
  }

  // views
  public final com.ruffian.library.widget.RTextView mboundView2;
  public final android.view.View.OnClickListener mCallback2;
  public final android.view.View.OnClickListener mCallback1;
  // dirty flag
  public long mDirtyFlags = -1L;

  public GuideActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: 0 is the root, 1 and 2 are the tagged text views, and 3 and 4 come from
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
  }
  private GuideActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4, the indicator_layout view, is passed as rootLayout; slot 1 becomes enterButton and
    // slot 3 the ViewPager.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[4]
      , (com.ruffian.library.widget.RTextView) bindings[1]
      , (androidx.viewpager.widget.ViewPager) bindings[3]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView2 = (com.ruffian.library.widget.RTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.enterButton.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback2 = new ViewClickListener(this, 2);
    mCallback1 = new ViewClickListener(this, 1);
    synchronized (this) {
      // Bit 0x2 marks the listener bindings as pending, so the first executeBindings after
      // requestRebind attaches both click listeners; this replaces the -1 start value.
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
      this.mGuideHandler = (com.telrolio.zywl.alarm.ui.activity.GuideActivity.GuideClickHandler) variable;
      synchronized (this) {
        // executeBindings never tests bit 0x1, because the listeners read mGuideHandler at click
        // time and so nothing needs reattaching when the handler changes.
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
            // The flags are copied and cleared under the lock, so bits set by another thread after
            // this point cause a fresh pass instead of being lost.
            mDirtyFlags = 0;
        }
          if ((dirtyFlags & 0x2L) != 0) {

          this.mboundView2.setOnClickListener(mCallback2);
          this.enterButton.setOnClickListener(mCallback1);
        }
    }
  // Listener Stub Implementations
  @Override
  public final void onClick(int _id, android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.telrolio.zywl.alarm.ui.activity.GuideActivity.GuideClickHandler mHandler = this.mGuideHandler;

    // callback1
    if (_id == 1) {

      boolean handlerJavaLangObjectNull = false;


      handlerJavaLangObjectNull = (mHandler) != (null);
      if (handlerJavaLangObjectNull) {
        // Both ids do the same work. Saving "guide" first means ProtocolActivityBindingImpl later
        // routes to "/app/main" instead of back to the guide.
        PreferenceStore.getInstance().preferences.edit().putBoolean("guide", true).apply();
        Router.getInstance().build("/app/main").navigation();
        mHandler.activity.finish();
      }
    }
    // callback2
    else if (_id == 2) {

      boolean handlerJavaLangObjectNull = false;


      handlerJavaLangObjectNull = (mHandler) != (null);
      if (handlerJavaLangObjectNull) {
        PreferenceStore.getInstance().preferences.edit().putBoolean("guide", true).apply();
        Router.getInstance().build("/app/main").navigation();
        mHandler.activity.finish();
      }
    }
  }
}
