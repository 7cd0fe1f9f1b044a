/*
 * Enumerates two button kinds, FLATSYSTEM and RAISEDPUSH; Keep preserves the constant names.
 */
package com.garmin.android.lib.userinterface;

import androidx.annotation.Keep;

/**
 * Button Type
 *
 */
@Keep
public enum ButtonType {
    FLATSYSTEM,
    RAISEDPUSH,
}
