/*
 * Draws itself entirely from the public checked flag: a rounded pill in one colour when checked
 * and another when not, with a white knob at the left or right end. When a listener is set, a
 * click leaves checked unchanged; only setOpened stores the flag and calls invalidate. Writing
 * checked directly does not redraw.
 */
package com.telrolio.galtalor.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch. A tap asks the listener to turn it on or off (the listener then calls
 * setOpened); with no listener it toggles itself.
 */
public class SwitchView extends View {

    public interface OnStateChangedListener {
        void onOpened(SwitchView view);

        void onClosed(SwitchView view);
    }

    public boolean checked;
    private OnStateChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (listener == null) {
                setOpened(!checked);
            } else if (checked) {
                listener.onClosed(this);
            } else {
                listener.onOpened(this);
            }
        });
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public void setOpened(boolean opened) {
        checked = opened;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        rect.set(0, 0, getWidth(), h);
        paint.setColor(checked ? Color.rgb(0x04, 0xD2, 0x52) : Color.rgb(0xBB, 0xBB, 0xBB));
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(Color.WHITE);
        // The knob's radius is 2 px less than half the height, which leaves a rim. For example, at
        // height 40 it is a radius-18 circle centred at x 20 when off, or at width minus 20 when
        // on.
        canvas.drawCircle(checked ? getWidth() - h / 2 : h / 2, h / 2, h / 2 - 2, paint);
    }
}
