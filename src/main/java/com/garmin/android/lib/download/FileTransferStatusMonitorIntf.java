/*
 * Tracks file transfers by string id: start returns the status delegate for that id, pause and
 * resume suspend and restart tracking, and stop ends it.
 */
package com.garmin.android.lib.download;

import androidx.annotation.Keep;

/** File transfer status monitor, tracking transfers by id */
@Keep
public abstract class FileTransferStatusMonitorIntf {
    public abstract void pauseMonitoringStatus(String aId);
    /**
     * Returns whether the resume took effect for the given id.
     */
    public abstract boolean resumeMonitoringStatus(String aId);
    public abstract StatusDelegateIntf startMonitoringStatus(String aId);
    public abstract void stopMonitoringStatus(String aId);
}
