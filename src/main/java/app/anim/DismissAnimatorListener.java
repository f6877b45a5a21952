package app.anim;

import android.animation.Animator;

import per.goweii.anylayer.c_2;

/**
 * Calls layer.p() only when the animation ends without being cancelled. The cancelled flag is
 * never reset, so each animation needs a fresh listener.
 */
public class DismissAnimatorListener implements Animator.AnimatorListener {
    public boolean cancelled;
    public final c_2 layer;

    public DismissAnimatorListener(c_2 layer) {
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
            this.layer.p();
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
    }
}
