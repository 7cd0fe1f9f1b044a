/*
 * Abstract platform reader of Wi-Fi state: observers must be registered before fetchCurrentSsid is
 * called, since the SSID comes back only through them, while is5gSupported answers directly.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;

/**
 * Managed; Platform reader of Wi-Fi information. The current SSID is reported to the registered
 * observers.
 */
@Keep
public abstract class WiFiInfoGetterIntf
{
    /**
     * Reads the current SSID and hands it to every observer.
     */
    public abstract void fetchCurrentSsid();

    /**
     * @return whether the phone can use the 5 GHz band
     */
    public abstract boolean is5gSupported();

    public abstract void registerObserver(WiFiInfoGetterObserverIntf aObserver);

    public abstract void unregisterObserver(WiFiInfoGetterObserverIntf aObserver);
}
