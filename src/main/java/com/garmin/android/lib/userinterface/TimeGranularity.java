/*
 * Two values: a date alone, or a date together with a time of day.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * What a date/time picker asks for.
 */
@Keep
public enum TimeGranularity {
    DATEONLY,
    DATEANDTIME,
    ;
}
