package com.garmin.android.lib.network;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Response with a status code, one value per header and the raw body.
 */
@Keep
public class HttpResponse
{
    private final List<Header> mHeaders;      // HTTP response headers
    private final int mStatus;                // http status code
    private final byte[] mData;               // response body

    /**
     * Constructor.
     *
     * @param status Status code for the response
     * @param headers HTTP response headers
     * @param data Data in body of response, if any
     */
    public HttpResponse(int status, Map<String, List<String>> headers,
                        byte[] data) {
        mHeaders = new ArrayList<>();
        mStatus = status;
        mData = data;
        // Keeps only the first value of each header; an empty value list throws
        // IndexOutOfBoundsException.
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            String key = entry.getKey();
            List<String> values = entry.getValue();
            mHeaders.add(new Header(key, values.get(0)));
        }
    }

    /**
     * Gets response data.
     *
     * @return Body of HTTP response
     */
    public byte[] getData() {
        // Returns the stored array itself; callers share it.
        return mData;
    }

    /**
     * Gets response headers.
     *
     * @return An array representing the headers for this response
     */
    public List<Header> getHeaders() {
        return mHeaders;
    }

    /**
     * Gets http status.
     *
     * @return The status code for the response
     */
    public int getStatusCode() {
        return mStatus;
    }
}
