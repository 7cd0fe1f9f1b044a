/*
 * Abstract platform uploader: upload takes the file description and a callback and reports every
 * outcome through that callback, never as a return value.
 */
package com.garmin.android.lib.network;

import androidx.annotation.Keep;

/**
 * Managed; Platform file uploader. Progress, errors and the response go to the callback.
 */
@Keep
public abstract class PlatformHttpFileUploaderIntf {
    public abstract void upload(HttpFileUploadInfo info, HttpFileUploaderCallbackIntf callback);
}
