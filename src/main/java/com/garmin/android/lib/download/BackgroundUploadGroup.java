/*
 * Immutable value pairing an upload group id with its Wi-Fi-only flag; @Keep stops shrinking from
 * removing or renaming it.
 */
package com.garmin.android.lib.download;

import androidx.annotation.Keep;

/** Struct holding a background upload group, as saved by the native side for restore. */
@Keep
public final class BackgroundUploadGroup {
    /**
     * Package-private and final, set once in the constructor; there are no setters.
     */
    final String mGroupId;
    final boolean mWiFiOnly;

    public BackgroundUploadGroup(String aGroupId, boolean aWiFiOnly) {
        mGroupId = aGroupId;
        mWiFiOnly = aWiFiOnly;
    }

    /** Group request id */
    public String getGroupId() {
        return mGroupId;
    }

    /** True when the group's files may only be transferred over Wi-Fi */
    public boolean getWiFiOnly() {
        return mWiFiOnly;
    }

    @Override
    public String toString() {
        // equals and hashCode are not overridden, so two groups with equal fields still compare
        // unequal.
        return "BackgroundUploadGroup{" +
                "mGroupId=" + mGroupId +
                ",mWiFiOnly=" + mWiFiOnly +
                "}";
    }
}
