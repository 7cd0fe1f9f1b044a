/*
 * Abstract callbacks that a registration view model receives through its setDelegate and passes to
 * native code: return to settings, open a URL, report a view-state change and supply the entered
 * registration data.
 */
package com.garmin.android.apps.app.dalreria;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
@SuppressWarnings("ALL")
public abstract class TruckParkingEuropeRegistrationDelegateIntf {
    public abstract void returnToSettingsPage();

    public abstract void launchWebSite(@NonNull String url);

    public abstract void viewStateChanged();

    @NonNull
    public abstract TruckParkingEuropeRegistrationData getRegistrationData();
}
