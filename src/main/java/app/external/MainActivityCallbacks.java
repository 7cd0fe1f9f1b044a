/*
 * Declares what the main activity must provide: reacting to onboarding state changes, reporting
 * whether onboarding is running, and starting an activity after a delay in milliseconds.
 */
package app.external;

import android.content.Intent;

import com.garmin.android.apps.app.OnboardingState;

/**
 * What the main screen offers beyond the dialog and sharing callbacks of every screen.
 */
public interface MainActivityCallbacks {
    void onStateChanged(OnboardingState aOnboardingState);

    boolean isOnboardingInProgress();

    void startActivityDelayed(Intent aIntent, int delayMs);
}
