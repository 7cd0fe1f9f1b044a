/*
 * Declares an empty abstract class with no fields or methods, usable only through subclassing.
 */
package com.garmin.android.gncs;

public abstract class GncsReservedMarkerD {
}
