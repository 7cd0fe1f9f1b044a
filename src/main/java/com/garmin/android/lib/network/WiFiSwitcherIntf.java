package com.garmin.android.lib.network;

import androidx.annotation.Keep;

/**
 * Managed; Platform functionality to establish or cancel a connection to a desired Wi-Fi network.
 */
@Keep
public abstract class WiFiSwitcherIntf
{
    /**
     * Initiates (if necessary) a connection to the specified Wi-Fi network
     * @param aSSID The network's service set identifier
     * @param aPassword The network password
     * @param aNetworkType The network security type
     */
    public abstract void requestWiFiSwitch(String aSSID, String aPassword, WiFiSecurityType aNetworkType);

    /**
     * @return whether this platform requires system wifi to be enabled in order to switch networks
     */
    public abstract boolean requiresSystemWifiEnabled();

    /**
     * @return whether we should background the app when switching
     */
    public abstract boolean wifiSwitchBackgroundsApp();

    /**
     * @return whether there is a VPN running on the system
     */
    public abstract boolean isVpnRunning();

    /**
     * Requests a connection to Android's Wi-Fi for use with Internet.
     */
    public abstract void requestInternetConnection();

    /**
     * Cancels a pending Wi-Fi switch.
     */
    public abstract void cancelWifiSwitch();

    /**
     * Adds an observer that receives wifiSwitchResult for switch attempts.
     */
    public abstract void registerObserver(WiFiSwitcherObserverIntf obs);

    /**
     * Removes an observer added with registerObserver.
     */
    public abstract void unregisterObserver(WiFiSwitcherObserverIntf obs);
}
