/*
 * Abstract set of operations a discovery backend implements to browse for one service type, pause
 * or resume browsing, and list service names found.
 */
package com.garmin.android.lib.camera;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public abstract class CameraDiscoveryDelegateIntf {
    public abstract ArrayList<String> getServicesDiscovered();

    public abstract String getDiscoveryType();

    public abstract void start(String serviceType);

    public abstract void stop();

    public abstract void pauseDiscovery();

    public abstract void resumeDiscovery(String serviceType);
}
