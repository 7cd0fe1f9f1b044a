/*
 * Holds a dashboard transition as three values: a view type, an optional device id and a string
 * map. equals and hashCode read the same fields in the same way, so equal instances always produce
 * equal hashes. That lets instances be compared by value or stored in hash-based collections.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

@Keep
public final class DashboardTransitionInfo {

    @NonNull
    final DashboardTransitionView mType;

    @Nullable
    final String mDeviceId;

    @NonNull
    final HashMap<String, String> mData;

    public DashboardTransitionInfo(
            @NonNull DashboardTransitionView type,
            @Nullable String deviceId,
            @NonNull HashMap<String, String> data) {
        this.mType = type;
        this.mDeviceId = deviceId;
        this.mData = data;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof DashboardTransitionInfo)) {
            return false;
        }
        DashboardTransitionInfo other = (DashboardTransitionInfo) obj;
        // mType is compared by reference. The device ids match only when both are null or both are
        // equal, so a null id never matches a non-null one. The maps are compared entry by entry
        // through HashMap.equals.
        return this.mType == other.mType
                && ((this.mDeviceId == null && other.mDeviceId == null)
                        || (this.mDeviceId != null && this.mDeviceId.equals(other.mDeviceId)))
                && this.mData.equals(other.mData);
    }

    public HashMap<String, String> getData() {
        return this.mData;
    }

    @Nullable
    public String getDeviceId() {
        return this.mDeviceId;
    }

    public DashboardTransitionView getType() {
        return this.mType;
    }

    public int hashCode() {
        // The hash is seeded with 527, which is 17*31. For example, an mType hash of 5 with a null
        // device id and an empty map (hash 0) gives ((527+5)*31+0)*31+0 = 511252. Larger hashes
        // wrap silently on int overflow.
        return ((((527 + this.mType.hashCode()) * 31)
                        + ((this.mDeviceId == null) ? 0 : this.mDeviceId.hashCode()))
                * 31)
                + this.mData.hashCode();
    }

    public String toString() {
        return "DashboardTransitionInfo{mType=" + this.mType + ",mDeviceId=" + this.mDeviceId + ",mData=" + this.mData + "}";
    }
}
