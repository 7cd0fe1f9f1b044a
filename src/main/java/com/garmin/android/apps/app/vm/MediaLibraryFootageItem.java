/*
 * Describes one footage cell in the media library. It has background views for the normal and
 * selected looks, date and time-range labels, and a thumbnail given as a file path with a loading
 * progress bar and an alpha value. It also holds a list of icon views, a video type icon, a
 * selected flag and a string ID. The ID links this object to the rest of the view model:
 * getFootageItem looks items up by it, and the footageItem* event methods report with it.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

@Keep
public final class MediaLibraryFootageItem {
    final View mBackground;
    final Label mDateLabel;
    /**
     * Kept as the list reference passed in, not a copy.
     */
    final ArrayList<ImageView> mIconImageViews;
    /**
     * The same kind of string that MediaLibraryItemIndex carries and that the selection,
     * long-press and end-display events take.
     */
    final String mItemID;
    /**
     * Fixed at construction; this object does not change when the selection later changes.
     */
    final boolean mSelected;
    final View mSelectedBackground;
    /**
     * Stored exactly as given, with no range check.
     */
    final float mThumbnailAlpha;
    final ProgressBar mThumbnailLoadingProgress;
    /**
     * A path string, not a loaded image. The progress bar field sits beside it.
     */
    final String mThumbnailPath;
    final Label mTimeRangeLabel;
    final ImageView mVideoTypeIcon;

    /**
     * Takes eleven parameters in an order unlike the field declarations. Neighbouring arguments
     * share types (two Views, two Labels, two Strings), so a swapped argument still compiles.
     * Callers must match this exact order.
     */
    public MediaLibraryFootageItem(View background, View selectedBackground, Label dateLabel, Label timeRangeLabel, String thumbnailPath, ProgressBar thumbnailLoadingProgress, float thumbnailAlpha, ArrayList<ImageView> iconImageViews, ImageView videoTypeIcon, boolean selected, String itemID) {
        this.mBackground = background;
        this.mSelectedBackground = selectedBackground;
        this.mDateLabel = dateLabel;
        this.mTimeRangeLabel = timeRangeLabel;
        this.mThumbnailPath = thumbnailPath;
        this.mThumbnailLoadingProgress = thumbnailLoadingProgress;
        this.mThumbnailAlpha = thumbnailAlpha;
        this.mIconImageViews = iconImageViews;
        this.mVideoTypeIcon = videoTypeIcon;
        this.mSelected = selected;
        this.mItemID = itemID;
    }

    public View getBackground() {
        return this.mBackground;
    }

    public Label getDateLabel() {
        return this.mDateLabel;
    }

    public ArrayList<ImageView> getIconImageViews() {
        return this.mIconImageViews;
    }

    public String getItemID() {
        return this.mItemID;
    }

    public boolean getSelected() {
        return this.mSelected;
    }

    public View getSelectedBackground() {
        return this.mSelectedBackground;
    }

    public float getThumbnailAlpha() {
        return this.mThumbnailAlpha;
    }

    public ProgressBar getThumbnailLoadingProgress() {
        return this.mThumbnailLoadingProgress;
    }

    public String getThumbnailPath() {
        return this.mThumbnailPath;
    }

    public Label getTimeRangeLabel() {
        return this.mTimeRangeLabel;
    }

    public ImageView getVideoTypeIcon() {
        return this.mVideoTypeIcon;
    }

    public String toString() {
        return "MediaLibraryFootageItem{mBackground=" + this.mBackground + ",mSelectedBackground=" + this.mSelectedBackground + ",mDateLabel=" + this.mDateLabel + ",mTimeRangeLabel=" + this.mTimeRangeLabel + ",mThumbnailPath=" + this.mThumbnailPath + ",mThumbnailLoadingProgress=" + this.mThumbnailLoadingProgress + ",mThumbnailAlpha=" + this.mThumbnailAlpha + ",mIconImageViews=" + this.mIconImageViews + ",mVideoTypeIcon=" + this.mVideoTypeIcon + ",mSelected=" + this.mSelected + ",mItemID=" + this.mItemID + "}";
    }
}
