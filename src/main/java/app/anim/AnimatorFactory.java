package app.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import per.goweii.anylayer.Utils;

/**
 * Each factory returns null for a null view. It builds the animator but does not start it and sets
 * no duration.
 */
public class AnimatorFactory {
    public static Animator fadeIn(View view) {
        TimeInterpolator createInterpolator = createInterpolator();
        if (view == null) {
            return null;
        }
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        ofFloat.setInterpolator(createInterpolator);
        return ofFloat;
    }

    public static Animator fadeOut(View view) {
        TimeInterpolator createInterpolator = createInterpolator();
        if (view == null) {
            return null;
        }
        // Starts from the current alpha, so a fade-in that is cut short fades out without a jump.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0.0f);
        ofFloat.setInterpolator(createInterpolator);
        return ofFloat;
    }

    /**
     * A new instance is made per call, so animators never share an interpolator.
     */
    public static TimeInterpolator createInterpolator() {
        return new DecelerateInterpolator(1.5f);
    }

    public static Animator slideInFromBottom(View view) {
        TimeInterpolator createInterpolator = createInterpolator();
        if (view == null) {
            return null;
        }
        // Starts with the top edge at the parent's bottom edge. Example: parent 1000 px tall, top
        // 700, start offset +300. The parent must be a measured ViewGroup.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "translationY", ((ViewGroup) view.getParent()).getMeasuredHeight() - view.getTop(), 0.0f);
        ofFloat.setInterpolator(createInterpolator);
        return ofFloat;
    }

    public static Animator slideOutToBottom(View view) {
        TimeInterpolator createInterpolator = createInterpolator();
        if (view == null) {
            return null;
        }
        // Starts from the current offset so an interrupted slide-in reverses smoothly.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), ((ViewGroup) view.getParent()).getMeasuredHeight() - view.getTop());
        ofFloat.setInterpolator(createInterpolator);
        return ofFloat;
    }

    public static Animator slideInFromLeft(View view) {
        TimeInterpolator createInterpolator = createInterpolator();
        if (view == null) {
            return null;
        }
        // -right places the view's right edge at x 0: right 400 starts at -400.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "translationX", -view.getRight(), 0.0f);
        ofFloat.setInterpolator(createInterpolator);
        return ofFloat;
    }

    public static Animator slideOutToLeft(View view) {
        TimeInterpolator createInterpolator = createInterpolator();
        if (view == null) {
            return null;
        }
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), -view.getRight());
        ofFloat.setInterpolator(createInterpolator);
        return ofFloat;
    }

    public static Animator slideInFromRight(View view) {
        TimeInterpolator createInterpolator = createInterpolator();
        if (view == null) {
            return null;
        }
        // Places the left edge at the parent's right edge. The parent must already be measured.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "translationX", ((ViewGroup) view.getParent()).getMeasuredWidth() - view.getLeft(), 0.0f);
        ofFloat.setInterpolator(createInterpolator);
        return ofFloat;
    }

    public static Animator slideOutToRight(View view) {
        TimeInterpolator createInterpolator = createInterpolator();
        if (view == null) {
            return null;
        }
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "translationX", view.getTranslationX(), ((ViewGroup) view.getParent()).getMeasuredWidth() - view.getLeft());
        ofFloat.setInterpolator(createInterpolator);
        return ofFloat;
    }

    public static Animator slideInFromTop(View view) {
        TimeInterpolator createInterpolator = createInterpolator();
        if (view == null) {
            return null;
        }
        // -bottom places the bottom edge at the parent's top.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "translationY", -view.getBottom(), 0.0f);
        ofFloat.setInterpolator(createInterpolator);
        return ofFloat;
    }

    public static Animator slideOutToTop(View view) {
        TimeInterpolator createInterpolator = createInterpolator();
        if (view == null) {
            return null;
        }
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), -view.getBottom());
        ofFloat.setInterpolator(createInterpolator);
        return ofFloat;
    }

    public static Animator zoomIn(View view) {
        TimeInterpolator createInterpolator = createInterpolator();
        // Alpha decelerates more steeply (2.5) than scale (1.5), so the fade settles before the
        // growth does.
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(2.5f);
        if (view == null) {
            return null;
        }
        int measuredWidth = (int) (view.getMeasuredWidth() * Utils.floatRange01(0.5f));
        int measuredHeight = (int) (view.getMeasuredHeight() * Utils.floatRange01(0.5f));
        // The pivot is left on the view after the animation ends.
        view.setPivotX(measuredWidth);
        view.setPivotY(measuredHeight);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        ofFloat.setInterpolator(decelerateInterpolator);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, "scaleX", 0.9f, 1.0f);
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(view, "scaleY", 0.9f, 1.0f);
        ofFloat2.setInterpolator(createInterpolator);
        ofFloat3.setInterpolator(createInterpolator);
        AnimatorSet animatorSet = new AnimatorSet();
        // All three run in parallel under one AnimatorSet.
        animatorSet.playTogether(ofFloat, ofFloat2, ofFloat3);
        return animatorSet;
    }

    public static Animator zoomOut(View view) {
        TimeInterpolator createInterpolator = createInterpolator();
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(2.5f);
        if (view == null) {
            return null;
        }
        int measuredWidth = (int) (view.getMeasuredWidth() * Utils.floatRange01(0.5f));
        int measuredHeight = (int) (view.getMeasuredHeight() * Utils.floatRange01(0.5f));
        view.setPivotX(measuredWidth);
        view.setPivotY(measuredHeight);
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "alpha", view.getAlpha(), 0.0f);
        ofFloat.setInterpolator(decelerateInterpolator);
        // Shrinks from the current scale so it can interrupt a zoom-in.
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, "scaleX", view.getScaleX(), 0.9f);
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(view, "scaleY", view.getScaleY(), 0.9f);
        ofFloat2.setInterpolator(createInterpolator);
        ofFloat3.setInterpolator(createInterpolator);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ofFloat, ofFloat2, ofFloat3);
        return animatorSet;
    }
}
