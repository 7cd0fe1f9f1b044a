package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 *
 * Photo Edit interface for ViewModel events.
 *
 */
@Keep
public abstract class PhotoEditViewModelObserverIntf {
    /**
     * Called to dismiss the photo edit screen.
     */
    public abstract void dismissPhotoEdit();

    /**
     * Called when the view model's view state changes.
     */
    public abstract void editViewStateChanged();

    /**
     * Called when the view model reports that location services are disabled.
     */
    public abstract void locationServicesDisabled();

    /**
     * Called when the view model wants to open the app's settings page.
     */
    public abstract void openAppSettings();

    /**
     * Called when the view model wants to open the device's Wi-Fi settings.
     */
    public abstract void openDeviceWifiSettings(String deviceName, String deviceIdentifier);

    /**
     * Called when the view model wants to request the Wi-Fi permission.
     */
    public abstract void requestWifiPermission();

    /**
     * Called to return to the media library.
     */
    public abstract void unwindToMediaLibrary();
}
