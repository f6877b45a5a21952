/*
 * Clamps the drawn size of a TextView's text to the view's size minus four given amounts,
 * measuring with the view's Paint. One shared instance is made lazily by getInstance.
 */
package app.text;

import android.graphics.Paint;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TextMeasurer {

    public static TextMeasurer instance;

    public static TextMeasurer getInstance() {
        if (instance == null) {
            synchronized (TextMeasurer.class) {
                if (instance == null)
                    instance = new TextMeasurer();
            }
        }
        return instance;
    }

    public float clampTextHeight(
            TextView textView, int top, int bottom, int left, int right) {
        if (textView == null)
            return 0;
        Paint paint = textView.getPaint();
        Paint.FontMetrics fm = paint.getFontMetrics();
        int lineCount = textView.getLineCount();
        // Line height is bottom minus top of the font metrics. With top -20, bottom 5 and 3 lines
        // this gives 75, and a view 70 high with all amounts 0 returns 70.
        float textHeight = Math.abs(fm.bottom - fm.top) * lineCount;
        float realHeight = textView.getHeight() - top -
                bottom - left - right;
        return (textHeight > realHeight ? realHeight : textHeight);
    }

    public float clampTextWidth(
            TextView textView, int top, int bottom, int left, int right) {
        if (textView == null)
            return 0;
        float textWidth = 0;
        String text = textView.getText().toString();
        Paint paint = textView.getPaint();
        if (text.contains("\n")) {
            // The negative limit keeps empty lines, so text of line breaks alone measures 0.
            String[] textArr = text.split("\n", -1);
            List<Float> widthList = new ArrayList<>(textArr.length);
            for (String s : textArr)
                widthList.add(paint.measureText(s));
            // The widest line sets the width; for lines of 40 and 90 pixels the result is 90
            // before clamping.
            textWidth = Collections.max(widthList);
        } else {
            textWidth = paint.measureText(text);
        }
        // All four amounts are subtracted from the width, just as they are from the height above.
        float realWidth = textView.getWidth() - top -
                bottom - left - right;
        return (textWidth > realWidth ? realWidth : textWidth);
    }
}
