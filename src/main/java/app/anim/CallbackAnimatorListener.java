package app.anim;

import android.animation.Animator;

import per.goweii.anylayer.c_2;

/**
 * Calls layer.c.a() only when the animation ends without cancellation. The flag is never cleared,
 * so use one listener per animation.
 */
public class CallbackAnimatorListener implements Animator.AnimatorListener {
    public boolean cancelled;
    public final c_2 layer;

    public CallbackAnimatorListener(c_2 layer) {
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
            this.layer.c.a();
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
    }
}
