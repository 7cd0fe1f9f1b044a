/*
 * Abstract platform hook for Wi-Fi scanning: observers must be registered first, because
 * getAvailableSsidList returns nothing and the SSIDs found arrive later through those observers.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;

/**
 * Managed; Platform source of the SSIDs in range. A request is answered through the observers.
 */
@Keep
public abstract class AvailableWifiListGetterIntf
{
    /**
     * Starts a scan; the SSIDs found go to every observer.
     */
    public abstract void getAvailableSsidList();

    public abstract void registerObserver(AvailableWifiListGetterObserverIntf aObserver);

    public abstract void unregisterObserver(AvailableWifiListGetterObserverIntf aObserver);
}
