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

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        if (!this.cancelled) {
            this.layer.mInAnimEndCallback.run();
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
    }
}
