/*
 * Three possible outcomes of sending a bug-report email.
 */
package com.garmin.android.lib.bugreporter;

import androidx.annotation.Keep;

@Keep
public enum BugReporterEmailResult {
    SUCCESS,
    USERCANCELED,
    ERROR
}
