// Stand-in for androidx.fragment.app.DialogFragment: a fragment whose view is shown in a dialog window.
// mDialog is made when the fragment is attached, so onViewCreated can set up its window.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class DialogFragment extends Fragment {
    public Dialog mDialog;

    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The library gets this dialog from onCreateDialog, which subclasses may override; this
        // stub always makes a plain Dialog on attach.
        mDialog = new Dialog(context);
    }

    @Override
    void afterViewCreated() {
        if (mDialog == null) return;
        if (getView() != null) mDialog.setContentView(getView());
        mDialog.setOnDismissListener(d -> dismissInternal(true, true));
        mDialog.show();
    }

    public void dismiss() {
        dismissInternal(false, false);
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        Dialog shown = mDialog;
        mDialog = null;
        if (shown != null && !fromOnDismiss) shown.dismiss();
        // Like a committed transaction, the removal runs after the current main-thread work.
        FragmentManager manager = getParentFragmentManager();
        if (manager != null) new Handler(Looper.getMainLooper()).post(() -> manager.remove(this));
    }
}
