/*
 * Immutable pair of a label and a formatted address exchanged between the contact provider and
 * native code; both fields are set once here and only read afterwards.
 */
package com.garmin.android.apps.app.asr;

import androidx.annotation.Keep;

/**
 * One postal address of a contact, formatted, with its label (home, work, ...)
 */
@Keep
public final class AddressRecord {

    /**
     * Stores both strings as given, with no null or empty check.
     */
    public AddressRecord(
            String label,
            String address) {
        this.mLabel = label;
        this.mAddress = address;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getAddress() {
        return mAddress;
    }

    @Override
    public String toString() {
        return "AddressRecord{" +
                "mLabel=" + mLabel + "," +
                "mAddress=" + mAddress +
                "}";
    }

    final String mLabel;
    final String mAddress;
}
