/*
 * Places a drawable over a view, either as the foreground of the drawable's host `FrameLayout`
 * when it has one or otherwise in the view's overlay, and removes it the same way. `attach` sizes
 * it to the view before adding; `detach` ignores null.
 */
package app.overlay;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

public class OverlayHelper {
    public static void attach(OverlayDrawable drawable, View view, FrameLayout targetLayout) {
        fitToView(drawable, view, targetLayout);
        // The branch depends on `getHostLayout`, so `detach` undoes the attach only if it sees the
        // same host layout.
        if (drawable.getHostLayout() != null) {
            drawable.getHostLayout().setForeground(drawable);
        } else {
            view.getOverlay().add(drawable);
        }
    }

    public static void detach(OverlayDrawable drawable, View view) {
        if (drawable == null) {
            return;
        }
        if (drawable.getHostLayout() != null) {
            drawable.getHostLayout().setForeground(null);
        } else {
            view.getOverlay().remove(drawable);
        }
    }

    public static void fitToView(OverlayDrawable drawable, View view, FrameLayout layout) {
        Rect rect = new Rect();
        // The drawing rect is the visible area in the view's own coordinates, offset by its scroll
        // position.
        view.getDrawingRect(rect);
        drawable.setBounds(rect);
        drawable.layoutOn(view, layout);
    }
}
