/*
 * Callback interface for observers of the video-edit view model: one notice that the view state
 * changed, plus requests to change screens, ask for Wi-Fi permission, or open settings, with a
 * network SSID and password for Wi-Fi.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public abstract class VideoEditViewModelObserverIntf {
    public abstract void editViewStateChanged();

    public abstract void transitionToViewport();
    public abstract void transitionToExport();
    public abstract void dismissVideoEdit();
    public abstract void unwindToDashboard();
    public abstract void unwindToMediaLibrary();
    public abstract void unwindToViewport();
    public abstract void unwindToTrim();
    public abstract void requestWifiPermission();
    public abstract void openAppSettings();
    public abstract void locationServicesDisabled();
    public abstract void openDeviceWifiSettings(String ssid, String password);
}
