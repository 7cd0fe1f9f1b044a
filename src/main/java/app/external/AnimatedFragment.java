/*
 * Fragment base class that tracks whether its enter or exit animation is running and reports this
 * to subclasses through onIdleState and onWaitingState. onCreateAnimation moves to waiting when an
 * animation resource is given. The animation listener then moves the state to animating and later
 * to idle, and a timer forces idle if the end callback never arrives. The state field and the
 * timer are shared by these paths. State-change callbacks reach subclasses only while the fragment
 * is resumed.
 */
package app.external;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

import com.garmin.android.lib.platform.Timer;

public abstract class AnimatedFragment extends Fragment {
    private Timer animationTimer;
    /**
     * Starts idle, so a fragment shown without any animation reports idle on its first resume.
     */
    private AnimationState animationState = AnimationState.IDLE;
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override // android.view.animation.Animation.AnimationListener
        public void onAnimationEnd(Animation animation) {
            AnimatedFragment.this.updateAnimationState(AnimationState.IDLE);
        }

        @Override // android.view.animation.Animation.AnimationListener
        public void onAnimationRepeat(Animation animation) {
        }

        @Override // android.view.animation.Animation.AnimationListener
        public void onAnimationStart(Animation animation) {
            AnimatedFragment.this.updateAnimationState(AnimationState.ANIMATING);
        }
    };

    private enum AnimationState {
        IDLE,
        WAITINGFORANIMATION,
        ANIMATING
    }

    /**
     * Stops the timer if it is still running and drops it, so a timeout cannot fire after the
     * fragment went idle or was destroyed.
     */
    private void cancelTimer() {
        Timer timer = this.animationTimer;
        if (timer != null) {
            if (timer.isRunning()) {
                this.animationTimer.stopTimer();
            }
            this.animationTimer = null;
        }
    }

    private void notifyIdleIfResumed() {
        if (isResumed()) {
            onIdleState();
        }
    }

    private void notifyWaitingIfResumed() {
        if (isResumed()) {
            onWaitingState();
        }
    }

    private void onAnimationTimeout() {
        updateAnimationState(AnimationState.IDLE);
    }

    /**
     * Repeated states are ignored, so subclass callbacks fire only on a real change; entering
     * ANIMATING notifies nobody. The field is updated only after the callbacks have run.
     */
    private void updateAnimationState(AnimationState aState) {
        if (this.animationState != aState) {
            switch (aState) {
                case IDLE:
                    cancelTimer();
                    notifyIdleIfResumed();
                    break;
                case WAITINGFORANIMATION:
                    notifyWaitingIfResumed();
                    break;
                default:
                    break;
            }
            this.animationState = aState;
        }
    }

    protected abstract void onIdleState();

    protected abstract void onWaitingState();

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Zero means there is no animation resource, so the fragment goes idle at once and the
        // default animation is returned.
        if (nextAnim == 0) {
            updateAnimationState(AnimationState.IDLE);
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
        updateAnimationState(AnimationState.WAITINGFORANIMATION);
        Animation animationLoadAnimation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
        animationLoadAnimation.setAnimationListener(this.animationListener);
        // Falls back to the idle state shortly after the animation should have finished.
        long duration = animationLoadAnimation.getDuration() + 100;
        this.animationTimer = new Timer();
        this.animationTimer.startTimer(duration, false, new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                AnimatedFragment.this.onAnimationTimeout();
            }
        });
        return animationLoadAnimation;
    }

    @Override
    public void onDestroy() {
        cancelTimer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Reports waiting on every pause regardless of animation state, without changing the
        // stored state.
        onWaitingState();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.animationState == AnimationState.IDLE) {
            onIdleState();
        }
    }
}
