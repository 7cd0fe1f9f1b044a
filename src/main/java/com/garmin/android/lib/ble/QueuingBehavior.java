package com.garmin.android.lib.ble;

import androidx.annotation.Keep;

/**
 * Defines how requests to BLE characteristics are queued.
 */
@Keep
public enum QueuingBehavior {
    /**
     * Kept for name-based lookup from native code.
     */
    ALLOWQUEUEDREQUEST,
    ONEREQUESTPERCHARACTERISTIC
}
