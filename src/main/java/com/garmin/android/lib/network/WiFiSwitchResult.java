/*
 * SUCCESS or one failure cause: a platform refusal, a disabled system setting, user cancellation,
 * a network not found, or an authentication error.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;

/**
 * Outcome of a Wi-Fi switch request, reported through WiFiSwitcherObserverIntf.wifiSwitchResult.
 */
@Keep
public enum WiFiSwitchResult {
    SUCCESS,
    FAILURE_UNKNOWN,
    FAILED_NO_NETWORK_OWNERSHIP,
    FEATURE_NOT_SUPPORTED,
    USER_CANCELED,
    FAILURE_REQUIRING_PHONE_RESTART,
    FAILURE_SYSTEM_WIFI_DISABLED,
    FAILURE_LOCATION_SERVICES_DISABLED,
    SCAN_FAILED_NOT_FOUND,
    AUTHENTICATION_ERROR,
    ;
}
