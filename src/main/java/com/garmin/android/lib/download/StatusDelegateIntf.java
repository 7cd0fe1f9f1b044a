/*
 * Receives updates for one transfer id: byte progress while the transfer runs, and then its final
 * FileTransferResult.
 */
package com.garmin.android.lib.download;

import androidx.annotation.Keep;

/** File transfer status delegate */
@Keep
public abstract class StatusDelegateIntf {
    /**
     * Reports bytes completed out of the total number of bytes for the transfer.
     */
    public abstract void progressChanged(
        String aId,
        long aBytesCompleted,
        long aBytesTotal
    );
    public abstract void transferComplete(
        String aId,
        FileTransferResult aFileTransferResult
    );
}
