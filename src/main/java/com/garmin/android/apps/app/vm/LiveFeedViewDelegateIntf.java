/*
 * Abstract callbacks that a Java subclass implements and passes to
 * LiveFeedViewModelIntf.setDelegate; unlike the view models, it has no CppProxy.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public abstract class LiveFeedViewDelegateIntf {
    public abstract void livePreviewControllerRequested();

    public abstract void locationServicesDisabled();

    public abstract void openAppSettings();

    public abstract void requestWiFiPermission();

    public abstract void OpenDeviceWiFiSettings(String ssid, String password);
}
