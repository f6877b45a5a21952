// Stand-in for androidx.fragment.app.DialogFragment, under the short name the code calls: a fragment
// whose view is shown in a dialog window. l0(allowStateLoss, fromOnDismiss) = dismissInternal,
// g0 = mDialog (made when the fragment is attached, so onViewCreated can set up its window).
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class l_2 extends Fragment {
    public Dialog g0;

    public void show(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commit();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        g0 = new Dialog(context);
    }

    @Override
    void afterViewCreated() {
        if (g0 == null) return;
        if (getView() != null) g0.setContentView(getView());
        g0.setOnDismissListener(d -> l0(true, true));
        g0.show();
    }

    public void dismiss() {
        l0(false, false);
    }

    public void l0(boolean allowStateLoss, boolean fromOnDismiss) {
        Dialog shown = g0;
        g0 = null;
        if (shown != null && !fromOnDismiss) shown.dismiss();
        // Like a committed transaction, the removal runs after the current main-thread work.
        FragmentManager manager = getParentFragmentManager();
        if (manager != null) new Handler(Looper.getMainLooper()).post(() -> manager.remove(this));
    }
}
