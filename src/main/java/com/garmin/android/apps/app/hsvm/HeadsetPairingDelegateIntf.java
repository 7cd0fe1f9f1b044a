/*
 * Abstract callbacks handed to the headset-pairing view model through setDelegate; both methods
 * take no arguments.
 */
package com.garmin.android.apps.app.hsvm;

import androidx.annotation.Keep;

@Keep
public abstract class HeadsetPairingDelegateIntf {
    public abstract void viewStateChanged();

    public abstract void openAppSettings();
}
