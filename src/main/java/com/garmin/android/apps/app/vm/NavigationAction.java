/*
 * Seven navigation actions for a Wi-Fi network selection and connection flow.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public enum NavigationAction {
    NETWORKSELECTION,
    ADDNETWORK,
    CANCELADDNETWORK,
    PASSWORDENTRY,
    CONNECTING,
    FINISHING,
    BACKOUTOFWIFICONNECTIONS
}
