/*
 * Value holding a phone number string, an optional label and two optional Boolean flags for
 * validity and text capability, compared and hashed field by field. Each Boolean has three states:
 * null, true and false. Null therefore stays distinct from false in equals and feeds a different
 * number into hashCode.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public final class IncidentMessagingPhoneNumber {
    @Nullable
    final String mLabel;

    @NonNull
    final String mValue;

    /**
     * Boxed so that null can stand for "not supplied". Unboxing getValid into a boolean without a
     * null check throws NullPointerException.
     */
    @Nullable
    final Boolean mValid;

    @Nullable
    final Boolean mCanReceiveTexts;

    public IncidentMessagingPhoneNumber(@Nullable String label,
                                        @NonNull String value,
                                        @Nullable Boolean valid,
                                        @Nullable Boolean canReceiveTexts) {
        this.mLabel = label;
        this.mValue = value;
        this.mValid = valid;
        this.mCanReceiveTexts = canReceiveTexts;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof IncidentMessagingPhoneNumber)) {
            return false;
        }
        IncidentMessagingPhoneNumber other = (IncidentMessagingPhoneNumber) obj;
        // Each nullable field matches only when both sides are null or both hold equal values.
        // mValue is compared directly and throws if a null was passed despite @NonNull.
        return ((this.mLabel == null && other.mLabel == null) || (this.mLabel != null && this.mLabel.equals(other.mLabel)))
                && this.mValue.equals(other.mValue)
                && ((this.mValid == null && other.mValid == null) || (this.mValid != null && this.mValid.equals(other.mValid)))
                && ((this.mCanReceiveTexts == null && other.mCanReceiveTexts == null) || (this.mCanReceiveTexts != null && this.mCanReceiveTexts.equals(other.mCanReceiveTexts)));
    }

    /**
     * May return null. Assigning the result straight to a boolean unboxes it and throws in that
     * case.
     */
    @Nullable
    public Boolean getCanReceiveTexts() {
        return this.mCanReceiveTexts;
    }

    @Nullable
    public String getLabel() {
        return this.mLabel;
    }

    @Nullable
    public Boolean getValid() {
        return this.mValid;
    }

    @NonNull
    public String getValue() {
        return this.mValue;
    }

    public int hashCode() {
        int builder = 17;
        builder = 31 * builder + (this.mLabel == null ? 0 : this.mLabel.hashCode());
        builder = 31 * builder + this.mValue.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false, and null gives 0 here, so the
        // three states of each flag feed three different numbers into the fold.
        builder = 31 * builder + (this.mValid == null ? 0 : this.mValid.hashCode());
        builder = 31 * builder + (this.mCanReceiveTexts == null ? 0 : this.mCanReceiveTexts.hashCode());
        return builder;
    }

    public String toString() {
        return "IncidentMessagingPhoneNumber" + "{"
                + "mLabel=" + this.mLabel + ","
                + "mValue=" + this.mValue + ","
                + "mValid=" + this.mValid + ","
                + "mCanReceiveTexts=" + this.mCanReceiveTexts
                + "}";
    }
}
