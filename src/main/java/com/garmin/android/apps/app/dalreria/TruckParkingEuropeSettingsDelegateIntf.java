/*
 * Abstract callbacks for settings: report a view-state change, or move to registration or login.
 */
package com.garmin.android.apps.app.dalreria;

import androidx.annotation.Keep;

@Keep
@SuppressWarnings("ALL")
public abstract class TruckParkingEuropeSettingsDelegateIntf {
    public abstract void viewStateChanged();

    public abstract void transitionToRegistration();

    public abstract void transitionToLogin();
}
