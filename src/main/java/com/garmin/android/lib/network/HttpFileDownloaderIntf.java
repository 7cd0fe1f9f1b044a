/*
 * Contract for a single file download: start it with a delegate, stop it with cancel or pause, and
 * poll getStatus to see whether it is idle, running or done.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;

/**
 * One file download; progress and the final result go to the delegate given to start.
 */
@Keep
public interface HttpFileDownloaderIntf
{
    /**
     * eIdle before start and after cancel or pause; eComplete once the file is in place.
     */
    public enum DownloaderStatus
    {
        eIdle, eDownloading, eComplete
    }

    public abstract void start(HttpFileDownloaderDelegateIntf callback);

    public abstract void cancel();

    public abstract void pause();

    public abstract DownloaderStatus getStatus();
}
