package com.garmin.android.lib.download;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.HashMap;

/** Struct holding a file that is queued to be uploaded. */
@Keep
public final class BackgroundUploadFile {
    final String mGroupId;
    final String mRequestId;
    final String mUrl;
    /**
     * The caller's map is kept by reference; changes made after construction show up here.
     */
    final HashMap<String, String> mHeaders;
    /**
     * Null means the size is not known; this is kept apart from a real size of 0.
     */
    final Long mExpectedSize;
    final String mLocalPath;
    final BackgroundUploadState mState;

    /**
     * Only the expected size is marked nullable; nothing else is checked before it is stored.
     */
    public BackgroundUploadFile(
            String aGroupId,
            String aRequestId,
            String aUrl,
            HashMap<String, String> aHeaders,
            @Nullable Long aExpectedSize,
            String aLocalPath,
            BackgroundUploadState aState
    ) {
        mGroupId = aGroupId;
        mRequestId = aRequestId;
        mUrl = aUrl;
        mHeaders = aHeaders;
        mExpectedSize = aExpectedSize;
        mLocalPath = aLocalPath;
        mState = aState;
    }

    /** Expected size of the uploaded file, or null */
    @Nullable
    public Long getExpectedSize() {
        return mExpectedSize;
    }

    /** Group request id */
    public String getGroupId() {
        return mGroupId;
    }

    /** Headers to include in the upload request */
    public HashMap<String, String> getHeaders() {
        // Returns the live map, not a copy, so any edit changes what this upload sends.
        return mHeaders;
    }

    /** Path to the local location where the file will be uploaded from */
    public String getLocalPath() {
        return mLocalPath;
    }

    /** Request id of the file */
    public String getRequestId() {
        return mRequestId;
    }

    /** Status of the upload file */
    public BackgroundUploadState getState() {
        return mState;
    }

    /** Url to upload the file to */
    public String getUrl() {
        return mUrl;
    }

    @Override
    public String toString() {
        // Header values are printed in full here, so logging this object exposes them.
        return "BackgroundUploadFile{" +
                "mGroupId=" + mGroupId +
                ",mRequestId=" + mRequestId +
                ",mUrl=" + mUrl +
                ",mHeaders=" + mHeaders +
                ",mExpectedSize=" + mExpectedSize +
                ",mLocalPath=" + mLocalPath +
                ",mState=" + mState +
                "}";
    }
}
