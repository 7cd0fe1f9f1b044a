/*
 * Abstract callbacks for an object handed to VideoEditShareViewModelIntf.setDelegate. They cover
 * sharing, saving or opening a video by file path, reacting to a share view state change, and
 * answering or raising permission requests.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.apps.app.service.PermissionType;

@Keep
public abstract class VideoEditShareViewModelObserverIntf {
    public abstract void shareVideo(String filePath);

    public abstract void saveVideo(String filePath);

    public abstract void openVideoExternally(String externalFilePath);

    public abstract void shareViewStateChanged();
    
    public abstract boolean saveVideoRequiresPermission();

    public abstract boolean canRequestPermission(PermissionType permission);

    public abstract void requestPermission(PermissionType permission);

    public abstract void showPermissionsSettings();
}
