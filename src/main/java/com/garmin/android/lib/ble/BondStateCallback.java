package com.garmin.android.lib.ble;

/**
 * Receives raw platform bond state, previous state and reason values.
 */
public interface BondStateCallback {
    void onBondStateChanged(int aState, int aPrevState, int aReason);
}
