/*
 * Callback the Java side supplies to OnboardingAlexaThingsToTryViewModelIntf.setDelegate for
 * signing out.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;

@Keep
public abstract class OnboardingAlexaThingsToTryDelegateIntf {
    public abstract void signOutOfLoginWithAmazon();
}
