package com.garmin.android.lib.network;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public interface HttpFileDownloaderDelegateIntf
{
    /**
     * eCanceled comes from cancel or pause. eOther covers HTTP status errors and setup errors.
     * eNetworkCommunicationError covers IO errors during transfer.
     */
    public enum DownloadFailureType
    {
        eNetworkCommunicationError, eCanceled, eOther
    }

    //Notify progress events from the FileDownloader
    public abstract void downloadProgressChanged(String id, double progress);
    
    //Notify complete from FileDownloader
    public abstract void downloadCompleted(String id, String path, Map<String, String> header);
    
    //Notify failed from FileDownloader
    public abstract void downloadFailed(String id, DownloadFailureType errorType, String errorDesc);
    
}
