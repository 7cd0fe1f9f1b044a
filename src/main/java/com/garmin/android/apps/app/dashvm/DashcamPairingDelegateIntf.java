/*
 * Callbacks that native pairing code makes into the UI: the view state changed, open app settings,
 * or navigate back.
 */
package com.garmin.android.apps.app.dashvm;

import androidx.annotation.Keep;

/**
 * Kept so the names survive shrinking, since native code calls these methods back by name and
 * signature.
 */
@Keep
public abstract class DashcamPairingDelegateIntf {
    public abstract void viewStateChanged();

    public abstract void openAppSettings();

    public abstract void performNavigationBack();
}
