// Stand-in for AnyLayer's DialogLayer: a content layout shown over the activity on a dimmed
// background. x() = its config: c = content layout, d = dismiss on touch outside, e = gravity.
package per.goweii.anylayer;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DialogLayer extends c_2 {

    public static class Config {
        public int c;
        public boolean d = true;
        public int e;
    }

    private final Config config = new Config();

    public DialogLayer(Context context) {
        super((Activity) context);
    }

    public Config x() {
        return config;
    }

    @Override
    protected View createView(ViewGroup parent) {
        FrameLayout background = new FrameLayout(activity);
        background.setBackgroundColor(0x99000000);
        background.setClickable(true);
        background.setOnClickListener(v -> {
            if (config.d) d(true);
        });
        View content = LayoutInflater.from(activity).inflate(config.c, background, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(content.getLayoutParams());
        params.gravity = config.e;
        content.setClickable(true);
        background.addView(content, params);
        return background;
    }
}
