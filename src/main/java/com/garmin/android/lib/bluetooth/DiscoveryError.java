/*
 * Causes a discovery can fail with, passed to DiscoveryCallback.onDiscoveryFailed.
 */
package com.garmin.android.lib.bluetooth;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DiscoveryError {
    START_DISCOVERY_FAILED,
    NO_DEVICES_FOUND,
    UUIDS_NULL,
    UUIDS_EMPTY,
    UUIDS_MATCH_NOT_FOUND,
    BOND_FAILURE,
    CONNECTION_START_FAILURE,
    CONNECTION_FAILURE;

    /**
     * Unmodifiable list of all constants, built from values().
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
