/*
 * Holds a single view-state callback, implemented by subclassing and handed to
 * SpeakPairingPrepViewModelIntf.setDelegate.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;

@Keep
public abstract class SpeakPairingPrepDelegateIntf {

    public abstract void viewStateChanged();
}
