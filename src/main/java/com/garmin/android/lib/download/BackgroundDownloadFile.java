package com.garmin.android.lib.download;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.HashMap;

/** Struct holding a file that is queued to be downloaded. */
@Keep
public final class BackgroundDownloadFile {
    final String mGroupId;
    final String mRequestId;
    final String mUrl;
    /**
     * The map is stored as given, not copied, so later changes by the caller show through
     * getHeaders().
     */
    final HashMap<String, String> mHeaders;
    /**
     * Boxed so that an unknown size can be stored as null, as distinct from a size of 0.
     */
    final Long mExpectedSize;
    final String mLocalPath;
    final BackgroundDownloadState mState;

    /**
     * Only aExpectedSize is marked nullable; the other arguments are stored exactly as passed,
     * with no checks.
     */
    public BackgroundDownloadFile(
            String aGroupId,
            String aRequestId,
            String aUrl,
            HashMap<String, String> aHeaders,
            @Nullable Long aExpectedSize,
            String aLocalPath,
            BackgroundDownloadState aState
    ) {
        mGroupId = aGroupId;
        mRequestId = aRequestId;
        mUrl = aUrl;
        mHeaders = aHeaders;
        mExpectedSize = aExpectedSize;
        mLocalPath = aLocalPath;
        mState = aState;
    }

    /** Expected size of the downloaded file, or null */
    @Nullable
    public Long getExpectedSize() {
        return mExpectedSize;
    }

    /** Group request id */
    public String getGroupId() {
        return mGroupId;
    }

    /** Headers to include in the download request */
    public HashMap<String, String> getHeaders() {
        // Returns the stored map itself, so callers that change it change this file's request
        // headers.
        return mHeaders;
    }

    /** Path to the local location of the file */
    public String getLocalPath() {
        return mLocalPath;
    }

    /** Request id of the file */
    public String getRequestId() {
        return mRequestId;
    }

    /** Status of the download file */
    public BackgroundDownloadState getState() {
        return mState;
    }

    /** Url to fetch the file from */
    public String getUrl() {
        return mUrl;
    }

    @Override
    public String toString() {
        // The headers map is printed in full, so any header value, including credentials, ends up
        // in this string.
        return "BackgroundDownloadFile{" +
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
