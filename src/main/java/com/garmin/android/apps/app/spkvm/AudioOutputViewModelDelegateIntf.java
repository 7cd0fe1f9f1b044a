/*
 * Carries no data and returns nothing; the receiver must query the view model after being called.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * Callback through which the native audio-output view model tells the view that its state changed.
 */
@Keep
public abstract class AudioOutputViewModelDelegateIntf {
    public abstract void viewStateChanged();
}
