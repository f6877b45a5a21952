// Stand-in for Glide's Target: where a loaded image goes.
package target;

import android.graphics.drawable.Drawable;

public interface Target {
    void onResourceReady(Drawable resource);
}
