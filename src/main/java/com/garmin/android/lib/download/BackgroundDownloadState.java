/*
 * Three plain constants with no fields, kept under their names by @Keep.
 */
package com.garmin.android.lib.download;

import androidx.annotation.Keep;

/** State of one file of a background download group. */
@Keep
public enum BackgroundDownloadState {
    DOWNLOADING,
    SUCCESS,
    ERROR
}
