package com.garmin.android.lib.download;

import androidx.annotation.Keep;

/** Result of a file transfer */
@Keep
public enum FileTransferResult {
    SUCCESS,
    FAILURE,
    CANCELED,
    INTERRUPTED
}
