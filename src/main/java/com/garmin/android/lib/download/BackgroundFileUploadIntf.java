/*
 * Declares, with no behaviour of its own, the upload counterpart of the download service: calls
 * name a group by its id string, there is one observer slot, and restore takes saved group and
 * file records; every result comes from a subclass.
 */
package com.garmin.android.lib.download;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

/** Platform service that uploads groups of files in the background */
@Keep
public abstract class BackgroundFileUploadIntf {
    public abstract boolean cancelUploads(String aGroupId);

    public abstract void clearObserver();

    public abstract boolean createUploadGroup(String aGroupId, boolean aWifiOnly);

    /** Returns the request id of the queued file, or null when it could not be queued */
    @Nullable
    public abstract String queueUpload(String aGroupId, String aSourceUrl, HashMap<String, String> aHeaders, @Nullable Long aExpectedSize, String aLocalPath);

    /**
     * Takes BackgroundUploadGroup records, each holding a group id and its Wi-Fi flag.
     */
    public abstract void restore(ArrayList<BackgroundUploadGroup> aGroups, ArrayList<BackgroundUploadFile> aFiles);

    public abstract boolean resumeUploads(String aGroupId);

    public abstract void setObserver(BackgroundFileUploadObserverIntf aObserver);

    public abstract boolean suspendUploads(String aGroupId);

    /** Progress of the whole group, or null when it is not known */
    @Nullable
    public abstract Float uploadProgress(String aGroupId);
}
