/*
 * Animator listener with empty start and repeat callbacks, so subclasses implement only end and
 * cancel.
 */
package app.startup;

import android.animation.Animator;

/**
 * Empty base animator listener
 */
public abstract class BaseAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
