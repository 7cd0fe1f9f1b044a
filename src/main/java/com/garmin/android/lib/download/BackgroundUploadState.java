/*
 * Three plain constants with no fields, kept under their names by @Keep.
 */
package com.garmin.android.lib.download;

import androidx.annotation.Keep;

/** State of one file of a background upload group. */
@Keep
public enum BackgroundUploadState {
    UPLOADING,
    SUCCESS,
    ERROR
}
