/*
 * Preconditions a task can require: network connectivity or external power.
 */
package com.garmin.android.lib.platform;

import androidx.annotation.Keep;

/**
 * Condition a background task needs before it can run.
 */
@Keep
public enum BackgroundTaskRequirement {
    NETWORKCONNECTIVITY,
    EXTERNALPOWER,
    ;
}
