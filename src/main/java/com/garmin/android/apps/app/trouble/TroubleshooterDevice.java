/*
 * Pairs a part number with a name, as two final non-null strings and no other state.
 */
package com.garmin.android.apps.app.trouble;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * A device supported by the troubleshooter.
 */
@Keep
public final class TroubleshooterDevice {
    final String mPartNumber;
    final String mName;

    public TroubleshooterDevice(@NonNull String partNumber, @NonNull String name) {
        this.mPartNumber = partNumber;
        this.mName = name;
    }

    @NonNull
    public String getPartNumber() {
        return this.mPartNumber;
    }

    @NonNull
    public String getName() {
        return this.mName;
    }

    /**
     * Shows both fields for logging. No equals is defined here, so two instances compare by
     * identity.
     */
    @Override
    public String toString() {
        return "TroubleshooterDevice{mPartNumber=" + this.mPartNumber + ",mName=" + this.mName + "}";
    }
}
