package app.anim;

import android.animation.Animator;

import per.goweii.anylayer.Layer;

/**
 * Calls layer.mInAnimEndCallback.run() only when the animation ends without cancellation. The flag is never cleared,
 * so use one listener per animation.
 */
public class CallbackAnimatorListener implements Animator.AnimatorListener {
    public boolean cancelled;
    public final Layer layer;

    public CallbackAnimatorListener(Layer layer) {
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
            this.layer.mInAnimEndCallback.run();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
