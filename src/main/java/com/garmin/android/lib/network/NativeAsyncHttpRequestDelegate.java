/*
 * Java side of a native HTTP request callback. The private constructor turns the handle it is
 * given into a native delegate handle via create, and the two interface callbacks forward the
 * request id and the failure or response to that handle. close releases the handle once and zeroes
 * it, and finalize calls close as a fallback.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;

import java.io.Closeable;

/**
 * Forwards HTTP request results to a native delegate.
 */
@Keep
public class NativeAsyncHttpRequestDelegate implements AsyncHttpRequestDelegateIntf, Closeable {

    private static native long create(long nativeHandle);
    private static native void destroy(long nativeHandle);
    private static native void requestFailed(long nativeHandle, String requestId, String failureType, String message);
    private static native void responseReceived(long nativeHandle, String requestId, HttpResponse httpResponse);
    
    private NativeAsyncHttpRequestDelegate(long nativeHandle) {
        mNativeHandle = create(nativeHandle);
    }

    @Override
    public void requestFailed(final String requestId,
                              final RequestFailureType failureType,
                              final String message) {
        // The failure enum crosses to native code as its constant name string.
        requestFailed(mNativeHandle, requestId, failureType.name(), message);
    }
    @Override
    public void responseReceived(final String requestId, HttpResponse response) {
        responseReceived(mNativeHandle, requestId, response);
    }

    @Override
    public void close() {
        if (mNativeHandle != 0) {
            destroy(mNativeHandle);
            mNativeHandle = 0;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        close();
        super.finalize();
    }

    private long mNativeHandle;
}
