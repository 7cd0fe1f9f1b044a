/*
 * Adapts one footage item for data binding. Every getter reads straight through to the current
 * item, so nothing is cached and a redraw always shows the item's latest values. bind replaces the
 * item and calls notifyChange, which marks all bindable properties as changed, so layouts bound to
 * this object read every getter again.
 */
package com.garmin.android.apps.gecko.medialibrary.footage;

import androidx.databinding.BaseObservable;

import com.garmin.android.apps.app.vm.MediaLibraryFootageItem;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

/**
 * Observable wrapper of one {@link MediaLibraryFootageItem} (a tile of the media library's grid);
 * bind() swaps in a newer state of the item and redraws the tile in place.
 */
public final class FootageItemBinder extends BaseObservable {
    /**
     * The getters need a non-null item; bind never overwrites it with null, so only the
     * constructor decides this.
     */
    private MediaLibraryFootageItem item;

    public FootageItemBinder(MediaLibraryFootageItem aItem) {
        item = aItem;
    }

    /** A null item (one the engine no longer knows) leaves the tile as it was. */
    public final void bind(MediaLibraryFootageItem aItem) {
        if (aItem != null) {
            item = aItem;
            // A single notifyChange is used rather than per-property notifications, because any
            // field of the new item may differ.
            notifyChange();
        }
    }

    public final String getId() {
        return item.getItemID();
    }

    public final View getBackground() {
        return item.getBackground();
    }

    public final View getSelectedBackground() {
        return item.getSelectedBackground();
    }

    public final boolean getSelected() {
        return item.getSelected();
    }

    public final Label getDateLabel() {
        return item.getDateLabel();
    }

    public final Label getTimeRangeLabel() {
        return item.getTimeRangeLabel();
    }

    public final String getThumbnailPath() {
        return item.getThumbnailPath();
    }

    public final float getThumbnailAlpha() {
        return item.getThumbnailAlpha();
    }

    public final ProgressBar getThumbnailLoadingProgress() {
        return item.getThumbnailLoadingProgress();
    }

    public final ArrayList<ImageView> getIconImageViews() {
        return item.getIconImageViews();
    }

    public final ImageView getVideoTypeIcon() {
        return item.getVideoTypeIcon();
    }
}
