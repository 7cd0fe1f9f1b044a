/*
 * Abstract callbacks that a login view model receives through its setDelegate and passes to native
 * code: return to the settings page, open a URL, report a view-state change and supply the current
 * login data.
 */
package com.garmin.android.apps.app.dalreria;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
@SuppressWarnings("ALL")
public abstract class TruckParkingEuropeLoginDelegateIntf {
    public abstract void returnToSettingsPage();

    public abstract void launchWebSite(@NonNull String url);

    public abstract void viewStateChanged();

    @NonNull
    public abstract TruckParkingEuropeLoginData getLoginData();
}
