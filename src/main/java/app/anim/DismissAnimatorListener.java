package app.anim;

import android.animation.Animator;

import per.goweii.anylayer.Layer;

/**
 * Calls layer.handleOutAnimEnd() only when the animation ends without being cancelled. The cancelled flag is
 * never reset, so each animation needs a fresh listener.
 */
public class DismissAnimatorListener implements Animator.AnimatorListener {
    public boolean cancelled;
    public final Layer layer;

    public DismissAnimatorListener(Layer layer) {
        this.layer = layer;
        this.cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!this.cancelled) {
            this.layer.handleOutAnimEnd();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
