/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.garmin.android.lib.ble;

public abstract class BleBaseMarkerH {
}
