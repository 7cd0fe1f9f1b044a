/*
 * Java side of a native download-event callback. The private constructor obtains a native delegate
 * handle via create, and each of the three download callbacks forwards its arguments to that
 * handle while broadcasting is on. mute turns broadcasting off, and no method turns it back on, so
 * later events are dropped. close destroys the handle once and zeroes it; finalize calls close as
 * a fallback.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;

import java.io.Closeable;
import java.util.Map;

/**
 * Forwards HTTP file download events to a native delegate.
 */
@Keep
public class NativeHttpFileDownloaderDelegate implements HttpFileDownloaderDelegateIntf, Closeable {

    private static native long create(long nativeHandle);
    private static native void destroy(long nativeHandle);
    private static native void downloadCompleted(long nativeHandle,
                                                 final String url,
                                                 String filePath,
                                                 Map<String, String> responseHeaders);
    private static native void downloadFailed(long nativeHandle,
                                              final String url,
                                              final String failureType,
                                              final String message);

    private static native void downloadProgressChanged(long nativeHandle,
                                              final String url,
                                              final double ratio);

    private NativeHttpFileDownloaderDelegate(long nativeHandle) {
        mNativeHandle = create(nativeHandle);
    }

    @Override
    public void downloadCompleted(final String url, String filePath, Map<String, String> responseHeaders) {
        if (mBroadcast) {
            downloadCompleted(mNativeHandle, url, filePath, responseHeaders);
        }
    }

    @Override
    public void downloadFailed(final String url, final DownloadFailureType failureType, final String message) {
        if (mBroadcast) {
            // Only the enum constant's name string reaches native code, not the enum itself.
            downloadFailed(mNativeHandle, url, failureType.name(), message);
        }
    }

    @Override
    public void downloadProgressChanged(final String url, final double ratio) {
        if (mBroadcast) {
            downloadProgressChanged(mNativeHandle, url, ratio);
        }
    }

    @Override
    public void close() {
        // The zero check makes repeated close calls, including the one from finalize, destroy the
        // native delegate at most once.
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

    public void mute() {
        mBroadcast = false;
    }

    private long mNativeHandle;
    /**
     * Starts true and only mute clears it; close does not look at it.
     */
    private boolean mBroadcast = true;
}
