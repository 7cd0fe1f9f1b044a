/*
 * Five callbacks: open sign-in for a device and product id, go back, switch to the sign-in or
 * things-to-try view state, and sign out.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * Callbacks through which the native Amazon settings view model drives its screen.
 */
@Keep
public abstract class AmazonSettingsDelegateIntf {
    public abstract void displayLoginForDevice(@NonNull String deviceId, @NonNull String productId);

    public abstract void goBack();

    public abstract void showLoginViewState();

    public abstract void showThingsToTryViewState();

    public abstract void signOutOfLoginWithAmazon();
}
