package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.apps.app.service.PermissionType;

/**
 *
 * Photo Edit Share interface for ViewModel events.
 *
 */
@Keep
public abstract class PhotoEditShareViewModelObserverIntf {
    /**
     * Called to determine if a permission should be asked for
     */
    public abstract boolean canRequestPermission(PermissionType type);

    /**
     * Called to open the photos externally.
     */
    public abstract void openPhotosExternally(java.util.ArrayList<String> filePaths);

    /**
     * Called to request a permission.
     */
    public abstract void requestPermission(PermissionType type);

    /**
     * Called to save photos to device
     */
    public abstract void savePhotos(java.util.ArrayList<String> filePaths);

    /**
     * Called to determine if a permission is required to save images
     */
    public abstract boolean savePhotosRequiresPermission();

    /**
     * Called to share the photos.
     */
    public abstract void sharePhotos(java.util.ArrayList<String> filePaths);

    /**
     * Called when the view model's view state changes.
     */
    public abstract void shareViewStateChanged();

    /**
     * Called to display an alert dialog.
     */
    public abstract void showAlertDialog(com.garmin.android.lib.userinterface.AlertDialog alertDialog, java.util.ArrayList<com.garmin.android.lib.userinterface.VMCommandIntf> buttonActions);

    /**
     * Called to show the permission settings.
     */
    public abstract void showPermissionsSettings();
}
