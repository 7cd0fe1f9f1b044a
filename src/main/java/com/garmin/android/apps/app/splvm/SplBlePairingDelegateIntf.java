/*
 * Callbacks handed to the pairing view model through setDelegate: back navigation, onboarding
 * dismissal and view-state changes.
 */
package com.garmin.android.apps.app.splvm;

import androidx.annotation.Keep;

@Keep
public abstract class SplBlePairingDelegateIntf {
    public abstract void performNavigationBack();

    public abstract void performOnboardingDismissal();

    public abstract void viewStateChanged(boolean alpha);
}
