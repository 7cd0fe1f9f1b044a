/*
 * Relays save, share, open and permission requests from the photo edit share view model to a
 * PhotoEditShareCallback that is reachable only through a weak reference. Each override looks the
 * callback up once per call. The void events are dropped when the callback has been collected, and
 * the two boolean queries answer false instead. Kotlin runtime null checks guard most object
 * parameters before delegation, and this observer never keeps the callback's owner alive.
 */
package com.garmin.android.apps.gecko.media;

import com.garmin.android.apps.app.service.PermissionType;
import com.garmin.android.apps.app.vm.PhotoEditShareViewModelObserverIntf;
import com.garmin.android.lib.userinterface.AlertDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer class that mainly serves to make classes weakly
 * coupled to the PhotoEditShareViewModelIntf.
 */
public final class PhotoEditShareObserver extends PhotoEditShareViewModelObserverIntf {
    /**
     * Implemented by the UI side that does the actual work; each method matches an override below
     * in name and arguments.
     */
    public interface PhotoEditShareCallback {
        boolean canRequestPermission(PermissionType aPermission);
        void openPhotosExternally(ArrayList aPhotoFilePaths);
        void requestPermission(PermissionType aPermission);
        void savePhotos(ArrayList aPhotoFilePaths);
        boolean savePhotosRequiresPermission();
        void sharePhotos(ArrayList aPhotoFilePaths);
        void shareViewStateChanged();
        void showAlertDialog(AlertDialog aAlertDialog, ArrayList aActionCommands);
        void showPermissionsSettings();
    }

    /**
     * Holds the callback weakly; the lookup in every override tolerates the reference having been
     * cleared.
     */
    private final WeakReference callbackRef;

    public PhotoEditShareObserver(PhotoEditShareCallback aCallback) {
        Intrinsics.checkNotNullParameter(aCallback, "aCallback");
        this.callbackRef = new WeakReference<>(aCallback);
    }

    @Override // com.garmin.android.apps.app.vm.PhotoEditShareViewModelObserverIntf
    public boolean canRequestPermission(PermissionType aPermission) {
        Intrinsics.checkNotNullParameter(aPermission, "aPermission");
        PhotoEditShareCallback photoEditShareCallback = (PhotoEditShareCallback) this.callbackRef.get();
        // With no live callback the answer is false, so a screen that is gone counts as unable to
        // request the permission instead of causing an exception.
        if (photoEditShareCallback != null) {
            return photoEditShareCallback.canRequestPermission(aPermission);
        }
        return false;
    }

    @Override // com.garmin.android.apps.app.vm.PhotoEditShareViewModelObserverIntf
    public void openPhotosExternally(ArrayList aPhotoFilePaths) {
        // Unlike savePhotos and sharePhotos, the list is not null-checked here, so a null list is
        // passed to the callback unchanged.
        PhotoEditShareCallback photoEditShareCallback = (PhotoEditShareCallback) this.callbackRef.get();
        if (photoEditShareCallback != null) {
            photoEditShareCallback.openPhotosExternally(aPhotoFilePaths);
        }
    }

    @Override // com.garmin.android.apps.app.vm.PhotoEditShareViewModelObserverIntf
    public void requestPermission(PermissionType aPermission) {
        Intrinsics.checkNotNullParameter(aPermission, "aPermission");
        PhotoEditShareCallback photoEditShareCallback = (PhotoEditShareCallback) this.callbackRef.get();
        if (photoEditShareCallback != null) {
            photoEditShareCallback.requestPermission(aPermission);
        }
    }

    @Override // com.garmin.android.apps.app.vm.PhotoEditShareViewModelObserverIntf
    public void savePhotos(ArrayList aPhotoFilePaths) {
        Intrinsics.checkNotNullParameter(aPhotoFilePaths, "aPhotoFilePaths");
        PhotoEditShareCallback photoEditShareCallback = (PhotoEditShareCallback) this.callbackRef.get();
        if (photoEditShareCallback != null) {
            photoEditShareCallback.savePhotos(aPhotoFilePaths);
        }
    }

    @Override // com.garmin.android.apps.app.vm.PhotoEditShareViewModelObserverIntf
    public boolean savePhotosRequiresPermission() {
        PhotoEditShareCallback photoEditShareCallback = (PhotoEditShareCallback) this.callbackRef.get();
        if (photoEditShareCallback != null) {
            return photoEditShareCallback.savePhotosRequiresPermission();
        }
        // Returns false when the callback is gone, which reports the save path as needing no
        // permission.
        return false;
    }

    @Override // com.garmin.android.apps.app.vm.PhotoEditShareViewModelObserverIntf
    public void sharePhotos(ArrayList aPhotoFilePaths) {
        Intrinsics.checkNotNullParameter(aPhotoFilePaths, "aPhotoFilePaths");
        PhotoEditShareCallback photoEditShareCallback = (PhotoEditShareCallback) this.callbackRef.get();
        if (photoEditShareCallback != null) {
            photoEditShareCallback.sharePhotos(aPhotoFilePaths);
        }
    }

    @Override // com.garmin.android.apps.app.vm.PhotoEditShareViewModelObserverIntf
    public void shareViewStateChanged() {
        PhotoEditShareCallback photoEditShareCallback = (PhotoEditShareCallback) this.callbackRef.get();
        if (photoEditShareCallback != null) {
            photoEditShareCallback.shareViewStateChanged();
        }
    }

    @Override // com.garmin.android.apps.app.vm.PhotoEditShareViewModelObserverIntf
    public void showAlertDialog(AlertDialog aAlertDialog, ArrayList aActionCommands) {
        // Both the dialog and its action command list are checked before the lookup, so null input
        // throws even when no callback is alive.
        Intrinsics.checkNotNullParameter(aAlertDialog, "aAlertDialog");
        Intrinsics.checkNotNullParameter(aActionCommands, "aActionCommands");
        PhotoEditShareCallback photoEditShareCallback = (PhotoEditShareCallback) this.callbackRef.get();
        if (photoEditShareCallback != null) {
            photoEditShareCallback.showAlertDialog(aAlertDialog, aActionCommands);
        }
    }

    @Override // com.garmin.android.apps.app.vm.PhotoEditShareViewModelObserverIntf
    public void showPermissionsSettings() {
        PhotoEditShareCallback photoEditShareCallback = (PhotoEditShareCallback) this.callbackRef.get();
        if (photoEditShareCallback != null) {
            photoEditShareCallback.showPermissionsSettings();
        }
    }
}
