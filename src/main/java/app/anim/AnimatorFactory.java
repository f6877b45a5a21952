/*
 * Builds property animators that show or hide a view by fading, sliding to or from an edge, or
 * zooming around its centre. Every method returns null for a null view. Otherwise it returns an
 * unstarted animator with interpolators set but no duration, so the caller chooses the timing and
 * starts it. Each in/out pair uses the same offsets: in-animators run from a fixed offscreen or
 * faded value to the resting one. Out-animators start from the view's current alpha, translation
 * or scale, so an exit begun mid-entry continues without a jump.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import per.goweii.anylayer.Utils;

public class AnimatorFactory {
    /**
     * Starts at alpha 0 regardless of the current value, so a partly visible view first snaps to
     * transparent.
     */
    public static Animator fadeIn(View view) {
        TimeInterpolator interpolator = createInterpolator();
        if (view == null) {
            return null;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        animator.setInterpolator(interpolator);
        return animator;
    }

    public static Animator fadeOut(View view) {
        TimeInterpolator interpolator = createInterpolator();
        if (view == null) {
            return null;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0.0f);
        animator.setInterpolator(interpolator);
        return animator;
    }

    /**
     * Deceleration shared by every factory; a factor of 1.5 eases out more strongly than
     * DecelerateInterpolator's default of 1. Each call builds a new instance.
     */
    public static TimeInterpolator createInterpolator() {
        return new DecelerateInterpolator(1.5f);
    }

    public static Animator slideInFromBottom(View view) {
        TimeInterpolator interpolator = createInterpolator();
        if (view == null) {
            return null;
        }
        // The starting offset is the parent's measured height minus the view's top, which puts the
        // view's top at the parent's bottom edge. For example, a parent 1000 px tall and a view
        // top of 700 give translationY 300, animated down to 0. The parent must be a measured
        // ViewGroup.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", ((ViewGroup) view.getParent()).getMeasuredHeight() - view.getTop(), 0.0f);
        animator.setInterpolator(interpolator);
        return animator;
    }

    public static Animator slideOutToBottom(View view) {
        TimeInterpolator interpolator = createInterpolator();
        if (view == null) {
            return null;
        }
        // Ends at the same offset slideInFromBottom starts from.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), ((ViewGroup) view.getParent()).getMeasuredHeight() - view.getTop());
        animator.setInterpolator(interpolator);
        return animator;
    }

    public static Animator slideInFromLeft(View view) {
        TimeInterpolator interpolator = createInterpolator();
        if (view == null) {
            return null;
        }
        // Shifting by minus the right edge puts that edge at x 0: a view spanning 50 to 250 starts
        // at translationX -250.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", -view.getRight(), 0.0f);
        animator.setInterpolator(interpolator);
        return animator;
    }

    public static Animator slideOutToLeft(View view) {
        TimeInterpolator interpolator = createInterpolator();
        if (view == null) {
            return null;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), -view.getRight());
        animator.setInterpolator(interpolator);
        return animator;
    }

    public static Animator slideInFromRight(View view) {
        TimeInterpolator interpolator = createInterpolator();
        if (view == null) {
            return null;
        }
        // Parent width minus left puts the view's left edge at the parent's right edge; a parent
        // 1080 wide and a left of 80 give a start of 1000.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", ((ViewGroup) view.getParent()).getMeasuredWidth() - view.getLeft(), 0.0f);
        animator.setInterpolator(interpolator);
        return animator;
    }

    public static Animator slideOutToRight(View view) {
        TimeInterpolator interpolator = createInterpolator();
        if (view == null) {
            return null;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), ((ViewGroup) view.getParent()).getMeasuredWidth() - view.getLeft());
        animator.setInterpolator(interpolator);
        return animator;
    }

    public static Animator slideInFromTop(View view) {
        TimeInterpolator interpolator = createInterpolator();
        if (view == null) {
            return null;
        }
        // Minus the bottom places the view's bottom edge at y 0, just above the parent.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", -view.getBottom(), 0.0f);
        animator.setInterpolator(interpolator);
        return animator;
    }

    public static Animator slideOutToTop(View view) {
        TimeInterpolator interpolator = createInterpolator();
        if (view == null) {
            return null;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), -view.getBottom());
        animator.setInterpolator(interpolator);
        return animator;
    }

    public static Animator zoomIn(View view) {
        TimeInterpolator scaleInterpolator = createInterpolator();
        // Alpha decelerates more steeply (2.5) than scale (1.5), so the fade does most of its
        // change earlier than the 10 percent growth.
        DecelerateInterpolator alphaInterpolator = new DecelerateInterpolator(2.5f);
        if (view == null) {
            return null;
        }
        // The pivot is set before animating so scaling grows from the middle, taking measured
        // sizes times 0.5 passed through Utils.floatRange01; the view must already be measured.
        int pivotX = (int) (view.getMeasuredWidth() * Utils.floatRange01(0.5f));
        int pivotY = (int) (view.getMeasuredHeight() * Utils.floatRange01(0.5f));
        view.setPivotX(pivotX);
        view.setPivotY(pivotY);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        alphaAnimator.setInterpolator(alphaInterpolator);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1.0f);
        scaleXAnimator.setInterpolator(scaleInterpolator);
        scaleYAnimator.setInterpolator(scaleInterpolator);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        return animatorSet;
    }

    public static Animator zoomOut(View view) {
        TimeInterpolator scaleInterpolator = createInterpolator();
        DecelerateInterpolator alphaInterpolator = new DecelerateInterpolator(2.5f);
        if (view == null) {
            return null;
        }
        int pivotX = (int) (view.getMeasuredWidth() * Utils.floatRange01(0.5f));
        int pivotY = (int) (view.getMeasuredHeight() * Utils.floatRange01(0.5f));
        view.setPivotX(pivotX);
        view.setPivotY(pivotY);
        // Ends transparent at 90 percent scale, starting from the current alpha and scale.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0.0f);
        alphaAnimator.setInterpolator(alphaInterpolator);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", view.getScaleX(), 0.9f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", view.getScaleY(), 0.9f);
        scaleXAnimator.setInterpolator(scaleInterpolator);
        scaleYAnimator.setInterpolator(scaleInterpolator);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
        return animatorSet;
    }
}
