package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

/**
 * System level color scheme; {@link SystemColorSchemeObserverIntf}.
 */
@Keep
public enum SystemColorScheme {
    /** Light color scheme. */
    LIGHT,
    /** Dark color scheme. */
    DARK
}
