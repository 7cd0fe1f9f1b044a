/*
 * Callbacks for connection status, a newly available Android network and an SSID change.
 */
package com.garmin.android.lib.network;

import android.net.Network;

public interface NetworkEventListenerIntf {
    void onConnectionStatus(String ssid, byte status);
    void onNetworkAvailable(final Network network);
    void onNetworkSsidChanged(final String ssid, Network network);
}
