/*
 * Whether a task runs a single time or repeats.
 */
package com.garmin.android.lib.platform;

import androidx.annotation.Keep;

/**
 * How often a background task runs.
 */
@Keep
public enum BackgroundTaskType {
    ONESHOT,
    PERIODIC,
    ;
}
