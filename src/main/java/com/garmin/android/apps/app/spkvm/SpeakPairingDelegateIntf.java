/*
 * Holds two callbacks, implemented by subclassing and handed to
 * SpeakPairingViewModelIntf.setDelegate.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;

@Keep
public abstract class SpeakPairingDelegateIntf {

    public abstract void onboardedSpeakConnected();

    public abstract void viewStateChanged();
}
