// Stand-in for Glide's BitmapImageViewTarget: shows a bitmap drawable's bitmap in the image view.
package target;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class BitmapImageViewTarget implements Target {
    public final ImageView view;

    public BitmapImageViewTarget(ImageView view) {
        this.view = view;
    }

    @Override
    public void onResourceReady(Drawable resource) {
        // Other drawables are ignored; Glide's version takes a Bitmap.
        if (resource instanceof BitmapDrawable) view.setImageBitmap(((BitmapDrawable) resource).getBitmap());
    }
}
