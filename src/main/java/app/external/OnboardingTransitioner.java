/*
 * Declares the contract of a screen that takes onboarding transitions. Only transitionToState must
 * be implemented. The defaults describe a screen that accepts transitions, is never
 * mid-transition, has no previous state, and ignores transitionTo.
 */
package app.external;

import com.garmin.android.apps.app.OnboardingPairingType;
import com.garmin.android.apps.app.OnboardingState;

/**
 * A screen that moves the user on when the onboarding state changes. The onboarding delegate
 * hands each new state to the screen currently resumed.
 */
public interface OnboardingTransitioner {
    void transitionToState(OnboardingState aOnboardingState, OnboardingPairingType aOnboardingPairingType);

    /**
     * Whether this screen handles transitions at all.
     */
    default boolean isTransitionSupported() {
        return true;
    }

    /**
     * Whether a transition this screen started has not finished yet.
     */
    default boolean isTransitionInProgress() {
        return false;
    }

    /**
     * Whether this screen has an onboarding state to step back to.
     */
    default boolean hasPreviousState() {
        return false;
    }

    default void transitionTo(OnboardingState aOnboardingState) {
    }
}
