/*
 * Callback contract a screen implements to hear of view-state changes, app-settings requests and
 * navigation requests.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public abstract class WifiConnectionsObserverIntf {

    public abstract void viewStateChanged();
    
    public abstract void openAppSettings();
    
    public abstract void navigationRequested(NavigationAction navigatingTo);
}
