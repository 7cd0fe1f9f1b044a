/*
 * Two-state answer to whether any network connection is usable.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;

/**
 * Whether the phone has a usable network at all.
 */
@Keep
public enum NetworkConnection {
    CONNECTED,
    DISCONNECTED
}
