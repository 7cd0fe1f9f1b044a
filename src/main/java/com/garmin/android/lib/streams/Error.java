/*
 * Reasons a stream operation fails: end reached, I/O failure, or closed.
 */
package com.garmin.android.lib.streams;

import androidx.annotation.Keep;

/**
 * Why reading from or writing to a stream failed.
 */
@Keep
public enum Error {
    ENDOFSTREAM,
    IOERROR,
    CLOSED,
    ;
}
