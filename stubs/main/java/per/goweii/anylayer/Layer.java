// Stand-in for AnyLayer's Layer (per.goweii.anylayer, served from JitPack only): show(), dismiss(withAnim),
// isShown(), getView(id) and onClick(listener, ids); mListenerHolder holds the data binders run on show
// (DataBinder), mConfig the key settings (mCancelableOnKeyBack = dismiss on back key); OnClickListener is
// the layer's click callback.
package per.goweii.anylayer;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class Layer {

    public interface DataBinder {
        void bindData(Layer layer);
    }

    public interface OnClickListener {
        void onClick(Layer layer, View v);
    }

    public static class ListenerHolder {
        public List<DataBinder> mDataBinders;
    }

    public static class Config {
        public boolean mCancelableOnKeyBack = true;
    }

    public final Activity activity;
    public final ListenerHolder mListenerHolder = new ListenerHolder();
    public final Config mConfig = new Config();
    /** mInAnimEndCallback is run when the show animation ends; by default nothing waits for it. */
    public Runnable mInAnimEndCallback = () -> { };
    private final List<Object[]> clickListeners = new ArrayList<>();
    private View view;

    public Layer(Activity activity) {
        this.activity = activity;
    }

    /** Builds the layer's view, attached to parent by the caller. */
    protected abstract View createView(ViewGroup parent);

    public void onClick(OnClickListener listener, int... viewIds) {
        clickListeners.add(new Object[]{listener, viewIds});
        if (view != null) bindClicks(listener, viewIds);
    }

    public View getView(int id) {
        return view == null ? null : view.findViewById(id);
    }

    public boolean isShown() {
        return view != null;
    }

    /**
     * AnyLayer can animate the layer in; this stub adds the view at once and never runs
     * mInAnimEndCallback.
     */
    public void show() {
        if (view != null) return;
        ViewGroup parent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        view = createView(parent);
        view.setFocusableInTouchMode(true);
        view.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP && mConfig.mCancelableOnKeyBack) dismiss(true);
            return true;
        });
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.requestFocus();
        if (mListenerHolder.mDataBinders != null) {
            for (DataBinder binder : mListenerHolder.mDataBinders) binder.bindData(this);
        }
        for (Object[] entry : clickListeners) bindClicks((OnClickListener) entry[0], (int[]) entry[1]);
    }

    /**
     * withAnim is ignored: the view is removed at once, where AnyLayer plays the out-animation
     * first when it is true.
     */
    public void dismiss(boolean withAnim) {
        if (view == null) return;
        ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }

    /** The end of the dismiss animation: takes the layer's view off the screen. */
    public void handleOutAnimEnd() {
        dismiss(false);
    }

    private void bindClicks(OnClickListener listener, int[] viewIds) {
        for (int id : viewIds) {
            View child = view.findViewById(id);
            if (child != null) child.setOnClickListener(v -> listener.onClick(this, v));
        }
    }
}
