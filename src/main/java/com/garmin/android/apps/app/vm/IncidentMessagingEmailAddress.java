/*
 * Value pairing an optional label with a required address string. Its equals and hashCode treat a
 * null label as a value of its own, distinct from any string.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public final class IncidentMessagingEmailAddress {
    @Nullable
    final String mLabel;

    @NonNull
    final String mValue;

    public IncidentMessagingEmailAddress(@Nullable String label,
                                         @NonNull String value) {
        this.mLabel = label;
        this.mValue = value;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof IncidentMessagingEmailAddress)) {
            return false;
        }
        IncidentMessagingEmailAddress other = (IncidentMessagingEmailAddress) obj;
        // Two null labels match. A null on only one side fails, because String.equals(null) is
        // false and the explicit null check covers the reverse case.
        return ((this.mLabel == null && other.mLabel == null) || (this.mLabel != null && this.mLabel.equals(other.mLabel)))
                && this.mValue.equals(other.mValue);
    }

    @Nullable
    public String getLabel() {
        return this.mLabel;
    }

    @NonNull
    public String getValue() {
        return this.mValue;
    }

    public int hashCode() {
        int builder = 17;
        // A null label contributes 0. With label null and value "a" (hash 97), the result is
        // 31*(31*17+0)+97 = 16434.
        builder = 31 * builder + (this.mLabel == null ? 0 : this.mLabel.hashCode());
        builder = 31 * builder + this.mValue.hashCode();
        return builder;
    }

    public String toString() {
        return "IncidentMessagingEmailAddress" + "{"
                + "mLabel=" + this.mLabel + ","
                + "mValue=" + this.mValue
                + "}";
    }
}
