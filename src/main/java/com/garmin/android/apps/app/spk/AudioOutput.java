/*
 * Value object for an audio output route, made of its type and a display name. Equality and
 * hashing use both fields, so equal outputs behave as one key in hash maps and sets.
 */
package com.garmin.android.apps.app.spk;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public final class AudioOutput
{
    @NonNull
    @Keep
    final AudioOutputType mType;

    @NonNull
    @Keep
    final String mFriendlyName;

    @Keep
    public AudioOutput(
        @NonNull AudioOutputType type,
        @NonNull String friendlyName)
    {
        this.mType = type;
        this.mFriendlyName = friendlyName;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(other instanceof AudioOutput)) {
            return false;
        }
        AudioOutput o = (AudioOutput) other;
        // The enum is compared by identity and the name by content; mFriendlyName must be
        // non-null, because both equals and hashCode dereference it.
        return this.mType == o.mType
                && this.mFriendlyName.equals(o.mFriendlyName);
    }

    @NonNull
    public String getFriendlyName() {
        return mFriendlyName;
    }

    @NonNull
    public AudioOutputType getType() {
        return mType;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the 17 and 31 multipliers: for a type hash h and name "A" (hash
        // 65), the result is (527 + h) * 31 + 65, and int overflow wraps silently.
        int hash = 17;
        hash = hash * 31 + this.mType.hashCode();
        hash = hash * 31 + this.mFriendlyName.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "AudioOutput{" +
                "mType=" + mType + "," +
                "mFriendlyName=" + mFriendlyName +
                "}";
    }
}
