/*
 * Immutable label and number pair for one phone entry of a contact, as returned by
 * ContactProviderIntf.getPhoneNumbers.
 */
package com.garmin.android.apps.app.asr;

import androidx.annotation.Keep;

/**
 * One phone number of a contact with its label (home, mobile, ...)
 */
@Keep
public final class PhoneRecord {

    /**
     * Both strings are stored as given; the number stays text, with no normalization.
     */
    public PhoneRecord(
            String label,
            String number) {
        this.mLabel = label;
        this.mNumber = number;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getNumber() {
        return mNumber;
    }

    @Override
    public String toString() {
        return "PhoneRecord{" +
                "mLabel=" + mLabel + "," +
                "mNumber=" + mNumber +
                "}";
    }

    final String mLabel;
    final String mNumber;
}
