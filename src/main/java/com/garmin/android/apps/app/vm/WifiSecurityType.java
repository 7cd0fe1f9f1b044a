/*
 * Five Wi-Fi security modes; their ordinals follow declaration order, from NONE at 0 to WPA3 at 4.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public enum WifiSecurityType {
    NONE,
    WEP,
    WPA,
    WPA2,
    WPA3
}
