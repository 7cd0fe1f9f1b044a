package com.garmin.android.lib.download;

import androidx.annotation.Keep;

/** Result of a single file download. */
@Keep
public final class BackgroundDownloadResult {
    final String mUrl;
    /**
     * Stored as a plain int, so a result always has a status code and never holds a null.
     */
    final int mStatusCode;

    public BackgroundDownloadResult(
            String aUrl,
            int aStatusCode
    ) {
        mUrl = aUrl;
        mStatusCode = aStatusCode;
    }

    /** Returns the status of the downloaded file */
    public int getStatusCode() {
        return mStatusCode;
    }

    /** Returns the url of the downloaded file */
    public String getUrl() {
        return mUrl;
    }

    @Override
    public String toString() {
        // The string format matches the other download structs so that log lines read alike.
        return "BackgroundDownloadResult{" +
                "mUrl=" + mUrl +
                ",mStatusCode=" + mStatusCode +
                "}";
    }
}
