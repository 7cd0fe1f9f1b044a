/*
 * Describes one gallery media entry as an immutable value made of two strings, twelve UI objects
 * and a selection flag. The constructor sets all of them, and getters read them back. Equality,
 * hashing and toString cover all fifteen fields, so a change in any UI object's state or in the
 * flag yields an unequal item. The gallery view model's getMedia returns a list of these.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Final and annotated with Keep, like the other value classes here, so it cannot be subclassed and
 * its members keep their names.
 */
@Keep
public final class VaultMediaItem {
    /**
     * Identifier string, compared with String.equals and hashed first. Every other field also
     * takes part, so two items with the same identifier are still unequal if anything else
     * differs.
     */
    final String mId;
    /**
     * Path stored as a plain string; nothing in this class checks that it names an existing file.
     */
    final String mThumbnailPath;
    final View mThumbnailPlaceholder;
    final ProgressBar mThumbnailLoadingProgress;
    final View mStatusBackground;
    final ProgressBar mUploadProgress;
    final Label mStatusLabel;
    final TextButton mUploadButton;
    final Label mDate;
    final Label mTime;
    final Label mDeviceName;
    final ImageView mLinkIcon;
    final ImageView mSubtypeIcon;
    final View mSelectedView;
    /**
     * The only primitive field, compared with == and hashed as 1 or 0.
     */
    final boolean mSelected;

    /**
     * Stores all fifteen arguments by reference, without validation. Every reference argument must
     * be non-null for equals and hashCode to work, since both call methods on each one.
     */
    public VaultMediaItem(
            String id,
            String thumbnailPath,
            View thumbnailPlaceholder,
            ProgressBar thumbnailLoadingProgress,
            View statusBackground,
            ProgressBar uploadProgress,
            Label statusLabel,
            TextButton uploadButton,
            Label date,
            Label time,
            Label deviceName,
            ImageView linkIcon,
            ImageView subtypeIcon,
            View selectedView,
            boolean selected) {
        this.mId = id;
        this.mThumbnailPath = thumbnailPath;
        this.mThumbnailPlaceholder = thumbnailPlaceholder;
        this.mThumbnailLoadingProgress = thumbnailLoadingProgress;
        this.mStatusBackground = statusBackground;
        this.mUploadProgress = uploadProgress;
        this.mStatusLabel = statusLabel;
        this.mUploadButton = uploadButton;
        this.mDate = date;
        this.mTime = time;
        this.mDeviceName = deviceName;
        this.mLinkIcon = linkIcon;
        this.mSubtypeIcon = subtypeIcon;
        this.mSelectedView = selectedView;
        this.mSelected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof VaultMediaItem)) {
            return false;
        }
        VaultMediaItem other = (VaultMediaItem) obj;
        // Short-circuits at the first unequal pair and ends with the boolean check; the instanceof
        // test above returns false for null and for any other type.
        return ((this.mId.equals(other.mId) && this.mThumbnailPath.equals(other.mThumbnailPath)) && (this.mThumbnailPlaceholder.equals(other.mThumbnailPlaceholder) && this.mThumbnailLoadingProgress.equals(other.mThumbnailLoadingProgress)) && (this.mStatusBackground.equals(other.mStatusBackground) && this.mUploadProgress.equals(other.mUploadProgress)) && (this.mStatusLabel.equals(other.mStatusLabel) && this.mUploadButton.equals(other.mUploadButton)) && (this.mDate.equals(other.mDate) && this.mTime.equals(other.mTime)) && (this.mDeviceName.equals(other.mDeviceName) && this.mLinkIcon.equals(other.mLinkIcon)) && (this.mSubtypeIcon.equals(other.mSubtypeIcon) && this.mSelectedView.equals(other.mSelectedView)) && this.mSelected == other.mSelected);
    }

    public Label getDate() {
        return mDate;
    }

    public Label getDeviceName() {
        return mDeviceName;
    }

    public String getId() {
        return mId;
    }

    public ImageView getLinkIcon() {
        return mLinkIcon;
    }

    /**
     * Returns the flag exactly as passed to the constructor; nothing in this class can change it
     * afterward.
     */
    public boolean getSelected() {
        return mSelected;
    }

    public View getSelectedView() {
        return mSelectedView;
    }

    public View getStatusBackground() {
        return mStatusBackground;
    }

    public Label getStatusLabel() {
        return mStatusLabel;
    }

    public ImageView getSubtypeIcon() {
        return mSubtypeIcon;
    }

    public ProgressBar getThumbnailLoadingProgress() {
        return mThumbnailLoadingProgress;
    }

    public String getThumbnailPath() {
        return mThumbnailPath;
    }

    public View getThumbnailPlaceholder() {
        return mThumbnailPlaceholder;
    }

    public Label getTime() {
        return mTime;
    }

    public TextButton getUploadButton() {
        return mUploadButton;
    }

    public ProgressBar getUploadProgress() {
        return mUploadProgress;
    }

    @Override
    public int hashCode() {
        // Uses the same 17 and 31 fold as the other state classes, over fifteen values. Example:
        // if the first fourteen fields fold to h, a selected item hashes to h * 31 + 1 and an
        // unselected one to h * 31. Toggling selection alone therefore always changes the hash by
        // exactly one, even after overflow.
        int hash = 17;
        hash = hash * 31 + this.mId.hashCode();
        hash = hash * 31 + this.mThumbnailPath.hashCode();
        hash = hash * 31 + this.mThumbnailPlaceholder.hashCode();
        hash = hash * 31 + this.mThumbnailLoadingProgress.hashCode();
        hash = hash * 31 + this.mStatusBackground.hashCode();
        hash = hash * 31 + this.mUploadProgress.hashCode();
        hash = hash * 31 + this.mStatusLabel.hashCode();
        hash = hash * 31 + this.mUploadButton.hashCode();
        hash = hash * 31 + this.mDate.hashCode();
        hash = hash * 31 + this.mTime.hashCode();
        hash = hash * 31 + this.mDeviceName.hashCode();
        hash = hash * 31 + this.mLinkIcon.hashCode();
        hash = hash * 31 + this.mSubtypeIcon.hashCode();
        hash = hash * 31 + this.mSelectedView.hashCode();
        hash = hash * 31 + (this.mSelected ? 1 : 0);
        return hash;
    }

    @Override
    public String toString() {
        // Null fields print as null here, unlike in equals and hashCode, and both strings are
        // printed without quotes.
        return "VaultMediaItem{" +
                "mId=" + mId +
                ",mThumbnailPath=" + mThumbnailPath +
                ",mThumbnailPlaceholder=" + mThumbnailPlaceholder +
                ",mThumbnailLoadingProgress=" + mThumbnailLoadingProgress +
                ",mStatusBackground=" + mStatusBackground +
                ",mUploadProgress=" + mUploadProgress +
                ",mStatusLabel=" + mStatusLabel +
                ",mUploadButton=" + mUploadButton +
                ",mDate=" + mDate +
                ",mTime=" + mTime +
                ",mDeviceName=" + mDeviceName +
                ",mLinkIcon=" + mLinkIcon +
                ",mSubtypeIcon=" + mSubtypeIcon +
                ",mSelectedView=" + mSelectedView +
                ",mSelected=" + mSelected +
                "}";
    }
}
