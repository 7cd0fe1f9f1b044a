/*
 * Carries an upload's status code, multi-valued headers and optional string body. The constructor
 * stores the given map and string as they are, the getters return those same objects, and toString
 * prints all three fields.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

@Keep
public final class HttpUploadResponse
{
    /**
     * Package-private, so code in this package can read the fields directly as well as through the
     * getters.
     */
    final HashMap<String, ArrayList<String>> mHeaders;
    final int mStatusCode;
    final String mData;

    public HttpUploadResponse(int statusCode, @NonNull HashMap<String, ArrayList<String>> headers,
                              @Nullable String data)
    {
        mStatusCode = statusCode;
        mHeaders = headers;
        mData = data;
    }

    public String getData()
    {
        return mData;
    }

    public HashMap<String, ArrayList<String>> getHeaders() {
        return mHeaders;
    }

    public int getStatusCode()
    {
        return mStatusCode;
    }

    @Override
    public String toString()
    {
        return "HttpUploadResponse{" +
                "mStatusCode=" + mStatusCode +
                "," + "mHeaders=" + mHeaders +
                "," + "mData=" + mData +
                "}";
    }
}
