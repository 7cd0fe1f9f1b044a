package com.garmin.android.lib.download;

import androidx.annotation.Keep;

import java.util.HashMap;

/** Result of a single file upload. */
@Keep
public final class BackgroundUploadResult {
    final String mUrl;
    final int mStatusCode;
    /**
     * The response headers map is stored by reference, not copied.
     */
    final HashMap<String, String> mHeaders;
    final String mResponsePhrase;

    /**
     * The status code is a primitive and always set; the headers and phrase are stored as given,
     * with no null checks.
     */
    public BackgroundUploadResult(
            String aUrl,
            int aStatusCode,
            HashMap<String, String> aHeaders,
            String aResponsePhrase
    ) {
        mUrl = aUrl;
        mStatusCode = aStatusCode;
        mHeaders = aHeaders;
        mResponsePhrase = aResponsePhrase;
    }

    /** Returns the headers of the http response */
    public HashMap<String, String> getHeaders() {
        return mHeaders;
    }

    /** Returns the response phrase of the upload */
    public String getResponsePhrase() {
        return mResponsePhrase;
    }

    /** Returns the status of the uploaded file */
    public int getStatusCode() {
        return mStatusCode;
    }

    /** Returns the url of the uploaded file */
    public String getUrl() {
        return mUrl;
    }

    @Override
    public String toString() {
        // The response headers are printed in full, along with the URL and phrase.
        return "BackgroundUploadResult{" +
                "mUrl=" + mUrl +
                ",mStatusCode=" + mStatusCode +
                ",mHeaders=" + mHeaders +
                ",mResponsePhrase=" + mResponsePhrase +
                "}";
    }
}
