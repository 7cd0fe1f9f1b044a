/*
 * Forwards each event from the photo edit view model's observer base class to a PhotoEditCallback
 * that is held only through a weak reference. Every override reads that reference once per call.
 * If the callback has already been garbage collected, the event is dropped with no error. The
 * observer therefore never keeps the screen that implements the callback alive, so the screen must
 * be strongly referenced elsewhere for as long as it should receive events.
 */
package com.garmin.android.apps.gecko.media;

import com.garmin.android.apps.app.vm.PhotoEditViewModelObserverIntf;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer class that mainly serves to make classes weakly
 * coupled to the PhotoEditViewModelIntf.
 */
public final class PhotoEditObserver extends PhotoEditViewModelObserverIntf {
    /**
     * Weak, so that whatever holds this observer does not keep the callback reachable; get()
     * returns null once the callback is collected.
     */
    private final WeakReference callbackRef;

    /**
     * The interface Photo edit callback.
     */
    public interface PhotoEditCallback {
        void dismissPhotoEdit();
        void editViewStateChanged();
        void locationServicesDisabled();
        void openAppSettings();
        void openDeviceWifiSettings(String aSsid, String aDeviceName);
        void requestWifiPermission();
        void unwindToMediaLibrary();
    }

    /**
     * Instantiates a new Photo edit observer.
     *
     * @param aCallback the callback
     */
    public PhotoEditObserver(PhotoEditCallback aCallback) {
        // A null callback is rejected at once with an exception from the Kotlin runtime, rather
        // than stored as a reference that could only ever return null.
        Intrinsics.checkNotNullParameter(aCallback, "aCallback");
        callbackRef = new WeakReference(aCallback);
    }

    @Override
    public void dismissPhotoEdit() {
        PhotoEditCallback photoEditCallback = (PhotoEditCallback) callbackRef.get();
        if (photoEditCallback != null) {
            photoEditCallback.dismissPhotoEdit();
        }
    }

    @Override
    public void editViewStateChanged() {
        PhotoEditCallback photoEditCallback = (PhotoEditCallback) callbackRef.get();
        if (photoEditCallback != null) {
            photoEditCallback.editViewStateChanged();
        }
    }

    @Override
    public void locationServicesDisabled() {
        PhotoEditCallback photoEditCallback = (PhotoEditCallback) callbackRef.get();
        if (photoEditCallback != null) {
            photoEditCallback.locationServicesDisabled();
        }
    }

    @Override
    public void openAppSettings() {
        PhotoEditCallback photoEditCallback = (PhotoEditCallback) callbackRef.get();
        if (photoEditCallback != null) {
            photoEditCallback.openAppSettings();
        }
    }

    @Override
    public void openDeviceWifiSettings(String aSSID, String aDeviceName) {
        // Both strings are checked before the callback is looked up, so a null argument throws
        // even when no callback is alive.
        Intrinsics.checkNotNullParameter(aSSID, "aSSID");
        Intrinsics.checkNotNullParameter(aDeviceName, "aDeviceName");
        PhotoEditCallback photoEditCallback = (PhotoEditCallback) callbackRef.get();
        if (photoEditCallback != null) {
            photoEditCallback.openDeviceWifiSettings(aSSID, aDeviceName);
        }
    }

    @Override
    public void requestWifiPermission() {
        PhotoEditCallback photoEditCallback = (PhotoEditCallback) callbackRef.get();
        if (photoEditCallback != null) {
            photoEditCallback.requestWifiPermission();
        }
    }

    @Override
    public void unwindToMediaLibrary() {
        PhotoEditCallback photoEditCallback = (PhotoEditCallback) callbackRef.get();
        if (photoEditCallback != null) {
            photoEditCallback.unwindToMediaLibrary();
        }
    }
}
