/*
 * Callbacks telling the Java side that the view state changed or that an animation should play.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;

@Keep
public abstract class OnboardingTutorialDelegateIntf {
    public abstract void viewStateChanged();

    public abstract void playAnimation();
}
