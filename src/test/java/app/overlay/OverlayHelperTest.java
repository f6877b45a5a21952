/*
 * Checks that OverlayHelper.attach places an OverlayDrawable over a view, either as a host
 * FrameLayout's foreground or, when there is no host, in the view's own overlay. It also checks
 * that detach removes it again. Both tests use a 40x30 view scrolled 5 px along x.
 */
package app.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OverlayHelperTest {

    /**
     * Because of the 5 px scroll, the expected bounds are (5,0)-(45,30): the view's 40x30 size
     * moved by its scroll, so the drawable follows the scrolled content.
     */
    private View laidOut(View view) {
        view.layout(0, 0, 40, 30);
        view.scrollTo(5, 0);
        return view;
    }

    @Test
    public void attachesInTheHostLayoutSizedToTheViewAndDetaches() {
        FrameLayout host = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = laidOut(new View(RuntimeEnvironment.getApplication()));
        OverlayDrawable dot = new OverlayDrawable(Color.RED);

        OverlayHelper.attach(dot, view, host);
        assertSame(dot, host.getForeground());
        assertEquals(new Rect(5, 0, 45, 30), dot.getBounds());

        OverlayHelper.detach(dot, view);
        assertNull(host.getForeground());
    }

    @Test
    public void withoutAHostItSitsInTheViewOverlay() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(RuntimeEnvironment.getApplication());
        // The view gets a parent before layout, as on screen.
        parent.addView(view);
        laidOut(view);
        OverlayDrawable dot = new OverlayDrawable(Color.RED);

        OverlayHelper.attach(dot, view, null);
        // Adding a drawable to a view overlay sets the overlay's host as the drawable's callback,
        // so a non-null callback shows the drawable went there.
        assertNotNull(dot.getCallback());
        assertEquals(new Rect(5, 0, 45, 30), dot.getBounds());

        OverlayHelper.detach(dot, view);
        // Removing the drawable from the overlay clears its callback.
        assertNull(dot.getCallback());
    }
}
