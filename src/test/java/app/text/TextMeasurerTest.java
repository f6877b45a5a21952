/*
 * Checks TextMeasurer's clampTextHeight and clampTextWidth. Text size is measured with the view's
 * paint, and when the view is too small the result is the view size less the four passed values, 1
 * + 2 + 3 + 4 = 10.
 */
package app.text;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextMeasurerTest {

    private TextView laidOut(String text, int width, int height) {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setText(text);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return view;
    }

    @Test
    public void measuresTextAndClampsToTheViewLessAllFourSizes() {
        TextMeasurer measurer = TextMeasurer.getInstance();
        // A null view gives 0 rather than an exception.
        assertEquals(0f, measurer.clampTextHeight(null, 1, 2, 3, 4), 0f);

        TextView view = laidOut("ab\nabcd\nc", 1000, 1000);
        Paint paint = view.getPaint();
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Height is one line's full font height (bottom minus top) times the line count, here
        // three lines.
        assertEquals(Math.abs(fm.bottom - fm.top) * view.getLineCount(),
                measurer.clampTextHeight(view, 1, 2, 3, 4), 0.01f);
        // Width is that of the widest line, "abcd", not of the whole string.
        assertEquals(paint.measureText("abcd"), measurer.clampTextWidth(view, 1, 2, 3, 4), 0.01f);
        // Text made only of line breaks measures 0 wide.
        assertEquals(0f, measurer.clampTextWidth(laidOut("\n\n", 1000, 1000), 1, 2, 3, 4), 0f);

        TextView small = laidOut("abcdefghijklmnopqrstuvwxyz", 20, 5);
        // A 20x5 view cannot hold the text, so width is 20 - 10 = 10 and height is 5 - 10 = -5.
        // The result is not held at zero or above.
        assertEquals(20 - 10, measurer.clampTextWidth(small, 1, 2, 3, 4), 0f);
        assertEquals(5 - 10, measurer.clampTextHeight(small, 1, 2, 3, 4), 0f);
    }
}
