/*
 * Declares, with no behaviour of its own, a background download service whose calls all name a
 * group by its id string, with one observer slot and a restore from saved group and file records;
 * every result comes from a subclass.
 */
package com.garmin.android.lib.download;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

/** Platform service that downloads groups of files in the background */
@Keep
public abstract class BackgroundFileDownloadIntf {
    public abstract boolean cancelDownloads(String aGroupId);

    public abstract void clearObserver();

    public abstract boolean createDownloadGroup(String aGroupId, boolean aWifiOnly);

    /** Progress of the whole group, or null when it is not known */
    @Nullable
    public abstract Float downloadProgress(String aGroupId);

    /** Returns the request id of the queued file, or null when it could not be queued */
    @Nullable
    public abstract String queueDownload(String aGroupId, String aSourceUrl, HashMap<String, String> aHeaders, @Nullable Long aExpectedSize, String aLocalPath);

    /**
     * Takes the same BackgroundDownloadGroup records that hold each group's id and Wi-Fi flag.
     */
    public abstract void restore(ArrayList<BackgroundDownloadGroup> aGroups, ArrayList<BackgroundDownloadFile> aFiles);

    public abstract boolean resumeDownloads(String aGroupId);

    public abstract void setObserver(BackgroundFileDownloadObserverIntf aObserver);

    public abstract boolean suspendDownloads(String aGroupId);
}
