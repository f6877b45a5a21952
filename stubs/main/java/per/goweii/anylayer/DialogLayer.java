// Stand-in for AnyLayer's DialogLayer: a content layout shown over the activity on a dimmed
// background. getConfig() = its config: mContentViewId = content layout, mCancelableOnTouchOutside =
// dismiss on touch outside, mGravity = gravity.
package per.goweii.anylayer;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DialogLayer extends Layer {

    public static class Config {
        public int mContentViewId;
        public boolean mCancelableOnTouchOutside = true;
        public int mGravity;
    }

    private final Config config = new Config();

    public DialogLayer(Context context) {
        super((Activity) context);
    }

    public Config getConfig() {
        return config;
    }

    @Override
    protected View createView(ViewGroup parent) {
        FrameLayout background = new FrameLayout(activity);
        background.setBackgroundColor(0x99000000);
        background.setClickable(true);
        background.setOnClickListener(v -> {
            if (config.mCancelableOnTouchOutside) dismiss(true);
        });
        View content = LayoutInflater.from(activity).inflate(config.mContentViewId, background, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(content.getLayoutParams());
        params.gravity = config.mGravity;
        content.setClickable(true);
        background.addView(content, params);
        return background;
    }
}
