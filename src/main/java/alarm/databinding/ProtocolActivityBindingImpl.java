/*
 * Binds the protocol consent screen: the constructor maps five views, makes two ViewClickListeners
 * and schedules a rebind that attaches them to mboundView1 (id 1) and mboundView2 (id 2). Id 1
 * shows an AlertDialog over the handler's activity, and its positive button gets a
 * DialogDismissListener built from the handler. Id 2 stores "app_protocol", starts crash
 * reporting, sends the user to the guide or the main screen depending on the "guide" flag, and
 * finishes the activity. Both paths do nothing unless a ProtocolClickHandler has been set through
 * setVariable.
 */
package alarm.databinding;

import android.app.AlertDialog;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;

import com.telrolio.zywl.alarm.ui.activity.DialogDismissListener;
import com.telrolio.zywl.alarm.ui.activity.ProtocolActivity;
import com.tencent.bugly.crashreport.CrashReport;

import callback.ViewClickListener;
import prefs.PreferenceStore;
import router.Router;

public class ProtocolActivityBindingImpl extends ProtocolActivityBinding implements ViewClickListener.BindingCallback {

  public static final SparseIntArray sViewsWithIds;

  static {
    // tabLayout and webview are found by id and placed into slots 3 and 4 of the mapBindings
    // array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.telrolio.zywl.alarm.R.id.tabLayout, 3);
    sViewsWithIds.put(com.telrolio.zywl.alarm.R.id.webview, 4);
  }

  // views
  public final com.ruffian.library.widget.RTextView mboundView1;
  public final com.ruffian.library.widget.RTextView mboundView2;
  public final android.view.View.OnClickListener mCallback2;
  public final android.view.View.OnClickListener mCallback1;
  // dirty flag
  public long mDirtyFlags = -1L;

  public ProtocolActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
  }
  private ProtocolActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.google.android.material.tabs.TabLayout) bindings[3]
      , (android.webkit.WebView) bindings[4]
      );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Slot 0 is the root LinearLayout and slots 1 and 2 are the two text buttons; each tag is
    // cleared after mapping.
    this.mboundView1 = (com.ruffian.library.widget.RTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.ruffian.library.widget.RTextView) bindings[2];
    this.mboundView2.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    mCallback2 = new ViewClickListener(this, 2);
    mCallback1 = new ViewClickListener(this, 1);
    synchronized (this) {
      // Pending bit 0x2 makes the first executeBindings attach both listeners.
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
      this.mProtocolHandler = (com.telrolio.zywl.alarm.ui.activity.ProtocolActivity.ProtocolClickHandler) variable;
      synchronized (this) {
        // Bit 0x1 has no effect in executeBindings, since clicks read mProtocolHandler at the
        // moment they happen.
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
            // Copying and clearing the flags under the lock keeps a concurrent setVariable from
            // losing its flag.
            mDirtyFlags = 0;
        }
          if ((dirtyFlags & 0x2L) != 0) {

          this.mboundView1.setOnClickListener(mCallback1);
          this.mboundView2.setOnClickListener(mCallback2);
        }
    }
  // Listener Stub Implementations
  @Override
  public final void onClick(int _id, android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.telrolio.zywl.alarm.ui.activity.ProtocolActivity.ProtocolClickHandler mHandler = this.mProtocolHandler;

    // callback1
    if (_id == 1) {

      boolean handlerJavaLangObjectNull = false;


      handlerJavaLangObjectNull = (mHandler) != (null);
      if (handlerJavaLangObjectNull) {
        // The dialog is built on the handler's activity, so that activity must still be alive. No
        // preference is written and the activity is not finished on this path, so the screen stays
        // open until id 2 is tapped.
        AlertDialog.Builder builder = new AlertDialog.Builder(mHandler.activity);
        builder.setMessage("\u5982\u4e0d\u540c\u610f\u4e0a\u8ff0\u534f\u8bae\uff0cAPP\u5c06\u65e0\u6cd5\u63d0\u4f9b\u670d\u52a1");
        builder.setPositiveButton("\u6211\u77e5\u9053\u4e86", new DialogDismissListener(mHandler));
        builder.show();
      }
    }
    // callback2
    else if (_id == 2) {

      boolean handlerJavaLangObjectNull = false;


      handlerJavaLangObjectNull = (mHandler) != (null);
      if (handlerJavaLangObjectNull) {
        // Crash reporting is initialised, with the activity as context, only after the
        // "app_protocol" flag has been saved.
        PreferenceStore.getInstance().preferences.edit().putBoolean("app_protocol", true).apply();
        ProtocolActivity activity = mHandler.activity;
        CrashReport.initCrashReport(activity, "YOUR_BUGLY_APP_ID", false);
        // the guide is shown only until it has been completed once
        if (PreferenceStore.getInstance().preferences.getBoolean("guide", false)) {
          Router.getInstance().build("/app/main").navigation();
        } else {
          Router.getInstance().build("/app/guide").navigation();
        }
        // Finishing after navigation removes the protocol screen from the back stack.
        mHandler.activity.finish();
      }
    }
  }
}
