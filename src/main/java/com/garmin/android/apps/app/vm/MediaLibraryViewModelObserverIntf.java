/*
 * Lists the callbacks a UI implements and registers through
 * MediaLibraryViewModelIntf.registerMediaLibraryViewModelObserver. They cover navigation (dismiss,
 * app settings, Wi-Fi settings, photo and video edit), filter menu display and update, permission
 * prompts, and changes to groups and items. Changes come either as broad reload or change signals
 * or as precise lists of group numbers and item indexes.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public abstract class MediaLibraryViewModelObserverIntf {
    public abstract void dismissMediaLibrary();

    public abstract void displayFilterMenu(MediaLibraryFilterMenuViewState mediaLibraryFilterMenuViewState);

    public abstract void locationServicesDisabled();

    public abstract void mediaLibraryGroupHeadersChanged();

    /**
     * Group numbers arrive boxed as Integer. Item callbacks instead use MediaLibraryItemIndex,
     * which also carries the item ID.
     */
    public abstract void mediaLibraryGroupsInserted(ArrayList<Integer> groups);

    public abstract void mediaLibraryGroupsRemoved(ArrayList<Integer> groups);

    public abstract void mediaLibraryItemsChanged(ArrayList<MediaLibraryItemIndex> indexes);

    public abstract void mediaLibraryItemsInserted(ArrayList<MediaLibraryItemIndex> indexes);

    public abstract void mediaLibraryItemsRemoved(ArrayList<MediaLibraryItemIndex> indexes);

    public abstract void mediaLibrarySelectionChanged();

    public abstract void openAppSettings();

    /**
     * Receives the network name and password as plain strings.
     */
    public abstract void openDeviceWiFiSettings(String ssid, String password);

    public abstract void reloadMediaLibrary();

    public abstract void requestWiFiPermission();

    public abstract void transitionToPhotoEdit();

    public abstract void transitionToVideoEdit();

    public abstract void updateFilterMenu(MediaLibraryFilterMenuViewState mediaLibraryFilterMenuViewState);

    public abstract void viewStateChanged();
}
