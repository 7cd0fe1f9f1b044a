/*
 * Holds a request group's Wi-Fi-only flag together with the list of request ids that belong to it.
 * The list is stored as given, not copied, so ids added to it later through getRequestIds are seen
 * by every holder of that list. Two groups are equal when their flags match and their lists hold
 * equal ids in the same order.
 */
package com.garmin.android.lib.download;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.CopyOnWriteArrayList;

/** Struct for holding download request group information. */
public final class BackgroundRequestGroup {
    private final boolean wifiOnly;
    private final CopyOnWriteArrayList requestIds;

    public BackgroundRequestGroup(boolean wifiOnly, CopyOnWriteArrayList requestIds) {
        Intrinsics.checkNotNullParameter(requestIds, "requestIds");
        this.wifiOnly = wifiOnly;
        this.requestIds = requestIds;
    }

    // Default-argument constructor: bit 2 of the mask selects a new empty request id list
    public BackgroundRequestGroup(boolean wifiOnly, CopyOnWriteArrayList requestIds, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: a mask of 2 ignores the requestIds argument and starts with a new empty list,
        // while a mask of 0 keeps the list that was passed in.
        this(wifiOnly, (defaultsMask & 2) != 0 ? new CopyOnWriteArrayList() : requestIds);
    }

    public final CopyOnWriteArrayList getRequestIds() {
        return this.requestIds;
    }

    public final boolean isWifiOnly() {
        return this.wifiOnly;
    }

    @Override
    public String toString() {
        return "BackgroundRequestGroup(wifiOnly=" + this.wifiOnly + ", requestIds=" + this.requestIds + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BackgroundRequestGroup)) {
            return false;
        } else {
            BackgroundRequestGroup group = (BackgroundRequestGroup)other;
            if (this.wifiOnly != group.wifiOnly) {
                return false;
            } else {
                // areEqual tolerates nulls and then uses List.equals, so two different list
                // objects with the same ids in the same order count as equal.
                return Intrinsics.areEqual(this.requestIds, group.requestIds);
            }
        }
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. Example: wifiOnly true with an
        // empty list, whose hash is 1, gives 1231 * 31 + 1 = 38162.
        return Boolean.hashCode(this.wifiOnly) * 31 + this.requestIds.hashCode();
    }
}
