// Stand-in for AnyLayer's Layer (per.goweii.anylayer, served from JitPack only), under the short names
// the code calls: q() = show, d(withAnim) = dismiss, g() = isShown, f(id) = getView, h(listener, ids) =
// addOnClickListener; field e holds the data binders run on show (b_2 = DataBinder), field f the
// key settings (b = dismiss on back key), d_2 = OnClickListener.
package per.goweii.anylayer;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class c_2 {

    public interface b_2 {
        void a(c_2 layer);
    }

    public interface d_2 {
        void a(c_2 layer, View v);
    }

    public static class c_3 {
        public List<b_2> b;
    }

    public interface Shown {
        void a();
    }

    public static class a_3 {
        public boolean b = true;
    }

    public final Activity activity;
    public final c_3 e = new c_3();
    public final a_3 f = new a_3();
    /** c.a() is run when the show animation ends; by default nothing waits for it. */
    public Shown c = () -> { };
    private final List<Object[]> clickListeners = new ArrayList<>();
    private View view;

    public c_2(Activity activity) {
        this.activity = activity;
    }

    /** Builds the layer's view, attached to parent by the caller. */
    protected abstract View createView(ViewGroup parent);

    public void h(d_2 listener, int... viewIds) {
        clickListeners.add(new Object[]{listener, viewIds});
        if (view != null) bindClicks(listener, viewIds);
    }

    public View f(int id) {
        return view == null ? null : view.findViewById(id);
    }

    public boolean g() {
        return view != null;
    }

    public void q() {
        if (view != null) return;
        ViewGroup parent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        view = createView(parent);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP && f.b) d(true);
            return true;
        });
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.requestFocus();
        if (e.b != null) {
            for (b_2 binder : e.b) binder.a(this);
        }
        for (Object[] entry : clickListeners) bindClicks((d_2) entry[0], (int[]) entry[1]);
    }

    public void d(boolean withAnim) {
        if (view == null) return;
        ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }

    /** The end of the dismiss animation: takes the layer's view off the screen. */
    public void p() {
        d(false);
    }

    private void bindClicks(d_2 listener, int[] viewIds) {
        for (int id : viewIds) {
            View child = view.findViewById(id);
            if (child != null) child.setOnClickListener(v -> listener.a(this, v));
        }
    }
}
