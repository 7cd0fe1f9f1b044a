package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Kept by name because native code calls these callbacks. Positions are indices into the list that
 * getMedia returns.
 */
@Keep
public abstract class VaultGalleryViewModelObserverIntf {

    /** Item at the given index changed in the backing collection */
    public abstract void itemChanged(int position);
    /** Item inserted at the given index in the backing collection */
    public abstract void itemInserted(int position);
    /** Item removed at the given index from the backing collection */
    public abstract void itemRemoved(int position);
    /** Update the whole view (clear data source, then reload) */
    public abstract void reloadGallery();
    /** View state has changed */
    public abstract void viewStateChanged();

}
