package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

/**
 * Themed dialog button indices.
 */
@Keep
public enum ThemedDialogButtonIndices {
    /** Index of the cancel button. */
    CANCEL,
    /** Index of the confirm button. */
    CONFIRM
}
