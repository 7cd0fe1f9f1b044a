/*
 * True only when both Wi-Fi and location are enabled.
 */
package com.garmin.android.lib.network;

public abstract class WifiReadiness {
    public static boolean isWifiAndLocationReady() {
        return WifiUtils.isWifiEnabled() && WifiUtils.isLocationEnabled();
    }
}
