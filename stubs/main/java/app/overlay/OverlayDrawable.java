/*
 * Unlike Material's BadgeDrawable, which can show a number and positions itself from its anchor,
 * this stub paints only a dot and ignores layoutOn's view.
 */
package app.overlay;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stands in for Material's BadgeDrawable as OverlayHelper hosts it: a dot in the top-right corner of
 * its bounds. layoutOn records the layout that hosts it; with none, it sits in the view's overlay.
 */
public class OverlayDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private FrameLayout hostLayout;

    public OverlayDrawable(int color) {
        paint.setColor(color);
    }

    public FrameLayout getHostLayout() {
        return hostLayout;
    }

    public void layoutOn(View view, FrameLayout layout) {
        hostLayout = layout;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float radius = Math.min(bounds.width(), bounds.height()) / 8f;
        canvas.drawCircle(bounds.right - radius, bounds.top + radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
