/*
 * Security schemes a network to join may use, listed from open to WPA2.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;

/**
 * Security of a Wi-Fi network to join. WiFiSwitcherBase stores the ordinal in the preferences, so
 * the order must not change.
 */
@Keep
public enum WiFiSecurityType {
    NONE,
    WEP,
    WPA,
    WPA2,
    ;
}
