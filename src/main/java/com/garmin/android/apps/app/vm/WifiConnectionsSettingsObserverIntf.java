/*
 * Callback contract for the settings screen: leave settings, open or close the add-network form,
 * and react to view-state changes.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public abstract class WifiConnectionsSettingsObserverIntf {

    public abstract void backOutOfWifiConnectionSettings();

    public abstract void launchAddNetwork();

    public abstract void dismissAddNetwork();

    public abstract void viewStateChanged();
}
