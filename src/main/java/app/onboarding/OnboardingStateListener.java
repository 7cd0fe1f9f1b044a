/*
 * Declares a single boolean query, isEnabled, for implementers to answer.
 */
package app.onboarding;

public interface OnboardingStateListener {
    boolean isEnabled();
}
