/*
 * Callback contract for an asynchronous HTTP request, which ends either in a failure of one of two
 * kinds or in a received response.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;

@Keep
public interface AsyncHttpRequestDelegateIntf
{
    public enum RequestFailureType
    {
        eNetworkCommunicationError, eCanceled
    }
    
    public abstract void requestFailed(String url, RequestFailureType failureType, String errorText);

    public abstract void responseReceived(String url, HttpResponse response);
}
