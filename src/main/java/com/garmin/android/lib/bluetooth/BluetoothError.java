/*
 * Error kinds reported to a channel client: a failed read or write.
 */
package com.garmin.android.lib.bluetooth;

import androidx.annotation.Keep;

@Keep
public enum BluetoothError {
    READERROR,
    WRITEERROR
}
