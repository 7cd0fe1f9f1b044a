/*
 * Declares one callback through which an implementer is handed an OnboardingActivity.
 */
package app.onboarding;

import com.garmin.android.apps.gecko.onboarding.OnboardingActivity;

public interface OnboardingHost {
    void bindActivity(OnboardingActivity onboardingActivity);
}
