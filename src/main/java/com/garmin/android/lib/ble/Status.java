/*
 * Result codes passed to the connection and communication observer callbacks; OK marks success and
 * the others name distinct failures.
 */
package com.garmin.android.lib.ble;

import androidx.annotation.Keep;

@Keep
public enum Status {
    OK,
    WRITENOTPERMITTED,
    READNOTPERMITTED,
    REQUESTNOTSUPPORTED,
    INSUFFICIENTENCRYPTION,
    INSUFFICIENTAUTHENTICATION,
    INSUFFICIENTAUTHORIZATION,
    INVALIDATTRIBUTELENGTH,
    TIMEDOUT,
    CANCELED,
    DEVICEDISCONNECTED,
    OTHER,
    BADCHARACTERISTICS,
    INVALIDPARAMETERS,
    NOTCONNECTED,
    CONNECTIONFAILED,
    CONNECTIONLIMITREACHED,
    RADIOOFF
}
