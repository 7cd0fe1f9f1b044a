/*
 * Tracks one download request: the group id, URL and local path are fixed and must be non-null,
 * while state and statusCode can be null and can change through their setters. equals and hashCode
 * cover all five fields. Because of this, changing state or statusCode also changes equality and
 * the hash. An instance kept in a hash-based set or used as a map key must not be changed while it
 * is stored there.
 */
package com.garmin.android.lib.download;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/** Struct for holding download request status. */
public final class BackgroundRequestStatus {
    private final String groupId;
    private final String url;
    private final String localPath;
    /**
     * Left mutable so the download's progress can be recorded on the same object; null means no
     * state has been set yet.
     */
    private BackgroundDownloadState state;
    /**
     * Null until a status code is known; boxed so that "no code" stays distinct from any numeric
     * value.
     */
    private Integer statusCode;
    
    public BackgroundRequestStatus(String groupId, String url, String localPath, BackgroundDownloadState state, Integer statusCode) {
        // The three identifying strings are checked before any field is assigned, so a null among
        // them fails construction and leaves no partially built object.
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(localPath, "localPath");
        this.groupId = groupId;
        this.url = url;
        this.localPath = localPath;
        this.state = state;
        this.statusCode = statusCode;
    }

    // Default-argument constructor: bits 8 and 16 of the mask default state and statusCode to null
    public BackgroundRequestStatus(String groupId, String url, String localPath, BackgroundDownloadState state, Integer statusCode, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: a mask of 24 sets both bits, so state and statusCode both become null no matter
        // which values were passed.
        this(groupId, url, localPath, (defaultsMask & 8) != 0 ? null : state, (defaultsMask & 16) != 0 ? null : statusCode);
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getLocalPath() {
        return this.localPath;
    }

    public final BackgroundDownloadState getState() {
        return this.state;
    }

    public final Integer getStatusCode() {
        return this.statusCode;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setState(BackgroundDownloadState state) {
        this.state = state;
    }

    public final void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "BackgroundRequestStatus(groupId=" + this.groupId + ", url=" + this.url + ", localPath=" + this.localPath + ", state=" + this.state + ", statusCode=" + this.statusCode + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BackgroundRequestStatus)) {
            return false;
        } else {
            BackgroundRequestStatus status = (BackgroundRequestStatus)other;
            if (!Intrinsics.areEqual(this.groupId, status.groupId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.url, status.url)) {
                return false;
            } else if (!Intrinsics.areEqual(this.localPath, status.localPath)) {
                return false;
            } else if (this.state != status.state) {
                return false;
            } else {
                return Intrinsics.areEqual(this.statusCode, status.statusCode);
            }
        }
    }

    @Override
    public int hashCode() {
        // Folds the three fixed strings with the usual multiply-by-31 scheme and then multiplies
        // by 31 again, leaving room for the state hash to be added.
        int result = ((this.groupId.hashCode() * 31 + this.url.hashCode()) * 31 + this.localPath.hashCode()) * 31;
        BackgroundDownloadState currentState = this.state;
        int statusHash = 0;
        int stateHash;
        // A null state contributes 0, matching equals, where two null states compare as equal.
        if (currentState == null) {
            stateHash = 0;
        } else {
            stateHash = currentState.hashCode();
        }

        // The same step is repeated for statusCode. Example: a statusCode of 200 has Integer hash
        // 200 and is added last, while a null statusCode adds 0.
        result = (result + stateHash) * 31;
        Integer currentStatusCode = this.statusCode;
        if (currentStatusCode != null) {
            statusHash = currentStatusCode.hashCode();
        }

        return result + statusHash;
    }
}
