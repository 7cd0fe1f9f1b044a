/*
 * Single-method callback that passes an integer status result back.
 */
package com.garmin.android.lib.ble;

public interface GattIntCallback {
    void onResult(int status);
}
