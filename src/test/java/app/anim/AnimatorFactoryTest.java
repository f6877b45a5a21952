/*
 * Checks AnimatorFactory's builders and its two animator listeners under Robolectric. The first
 * test lays out a 200x100 view inside a 1000x800 parent and reads each animator's start and end
 * values by setting its fraction. The second test checks that CallbackAnimatorListener and
 * DismissAnimatorListener act on their Layer only when an animator ends without being cancelled.
 */
package app.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import per.goweii.anylayer.Layer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnimatorFactoryTest {

    /**
     * Moves an unstarted animator to a point in its run and returns the float value there. The
     * cast fails for an AnimatorSet, so a set's children must be read one at a time.
     */
    private static float valueAt(Animator animator, float fraction) {
        ObjectAnimator objectAnimator = (ObjectAnimator) animator;
        objectAnimator.setCurrentFraction(fraction);
        return (Float) objectAnimator.getAnimatedValue();
    }

    @Test
    public void factoriesBuildUnstartedAnimatorsWithTheirPropertiesValuesAndInterpolator() {
        // A null view gives a null animator rather than an exception.
        assertNull(AnimatorFactory.fadeIn(null));
        assertNull(AnimatorFactory.zoomOut(null));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(RuntimeEnvironment.getApplication());
        parent.addView(view, new FrameLayout.LayoutParams(200, 100));
        parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1000, 800);
        // Places the view at left 100, top 700, right 300, bottom 800, so it is 200 wide and 100
        // tall, and its bottom meets the parent's bottom.
        view.layout(100, 700, 300, 800);

        ObjectAnimator fade = (ObjectAnimator) AnimatorFactory.fadeIn(view);
        assertFalse(fade.isStarted());
        assertEquals("alpha", fade.getPropertyName());
        assertTrue(fade.getInterpolator() instanceof DecelerateInterpolator);
        assertEquals(0f, valueAt(fade, 0f), 0f);
        assertEquals(1f, valueAt(fade, 1f), 0f);

        Animator slide = AnimatorFactory.slideInFromBottom(view);
        assertEquals("translationY", ((ObjectAnimator) slide).getPropertyName());
        // The value 100 equals both the view's height and the gap from its top to the parent's
        // bottom, so this check cannot tell the two apart.
        assertEquals(100f, valueAt(slide, 0f), 0f);
        assertEquals(0f, valueAt(slide, 1f), 0f);
        Animator slideOut = AnimatorFactory.slideOutToLeft(view);
        assertEquals("translationX", ((ObjectAnimator) slideOut).getPropertyName());
        // -300 equals the view's right edge (left 100 + width 200), which moves the view just past
        // the parent's left side.
        assertEquals(-300f, valueAt(slideOut, 1f), 0f);

        // Building the zoom also sets the pivot to the view's centre (200/2, 100/2) as a side
        // effect.
        AnimatorSet zoom = (AnimatorSet) AnimatorFactory.zoomIn(view);
        assertEquals(3, zoom.getChildAnimations().size());
        assertEquals(100f, view.getPivotX(), 0f);
        assertEquals(50f, view.getPivotY(), 0f);
        // Only child 1 is checked: it scales x from 0.9.
        ObjectAnimator scale = (ObjectAnimator) zoom.getChildAnimations().get(1);
        assertEquals("scaleX", scale.getPropertyName());
        assertEquals(0.9f, valueAt(scale, 0f), 0f);
    }

    @Test
    public void listenersCallTheirLayerOnlyOnAnUncancelledEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Layer needs an Activity. createView returns a bare View because only the callback and
        // the shown state are checked.
        Layer layer = new Layer(activity) {
            @Override
            protected View createView(ViewGroup parent) {
                return new View(activity);
            }
        };
        int[] shown = new int[1];
        // The counter is an array so the lambda can change it.
        layer.mInAnimEndCallback = () -> shown[0]++;

        ValueAnimator cancelled = ValueAnimator.ofFloat(0f, 1f);
        cancelled.addListener(new CallbackAnimatorListener(layer));
        cancelled.start();
        // cancel calls onAnimationCancel and then onAnimationEnd, so the listener must tell the
        // two apart for the callback to stay at 0.
        cancelled.cancel();
        assertEquals(0, shown[0]);
        ValueAnimator ended = ValueAnimator.ofFloat(0f, 1f);
        ended.addListener(new CallbackAnimatorListener(layer));
        ended.start();
        // end jumps to the final value and calls onAnimationEnd without a cancel before it, so the
        // callback runs once.
        ended.end();
        assertEquals(1, shown[0]);

        // Shown first so the dismiss listener has something to hide.
        layer.show();
        ValueAnimator dismissCancelled = ValueAnimator.ofFloat(1f, 0f);
        dismissCancelled.addListener(new DismissAnimatorListener(layer));
        dismissCancelled.start();
        dismissCancelled.cancel();
        assertTrue(layer.isShown());
        ValueAnimator dismissed = ValueAnimator.ofFloat(1f, 0f);
        dismissed.addListener(new DismissAnimatorListener(layer));
        dismissed.start();
        dismissed.end();
        assertFalse(layer.isShown());
    }
}
