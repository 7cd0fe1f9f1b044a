/*
 * Delegate set on BackgroundAudioHandlerIntf, with one no-argument callback,
 * displayOpenAppNotification.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;

@Keep
public abstract class BackgroundAudioHandlerDelegateIntf
{
    public abstract void displayOpenAppNotification();
}
