/*
 * The kind of connection in use, telling Wi-Fi with internet access apart from Wi-Fi without it.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;

/**
 * The kind of network the phone uses; a Wi-Fi network without internet access counts as local.
 */
@Keep
public enum NetworkConnectionType {
    NONE,
    WIFILOCALCONNECTION,
    WIFIINTERNETCONNECTION,
    MOBILEDATAINTERNETCONNECTION
}
