/*
 * Lists the three states a mobile data setting can report.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

@Keep
public enum MobileDataStatus {
    ENABLED,
    DISABLED,
    RESTRICTED
}
