/*
 * Holds one snapshot of the photo viewer screen: descriptions of the background, the spinner and
 * the previous and next buttons, the current, next and previous photo paths, and the list of all
 * photo paths. Every field is final and set once by the constructor, and the getters return the
 * stored references. equals and hashCode cover the same eight fields in the same order, so two
 * snapshots that compare equal also hash equally. Only the next and previous paths may be null in
 * those two methods.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 *
 * Photo Edit Photo Viewer view state properties.
 *
 */
@Keep
public final class PhotoEditPhotoViewerViewState {
    /**
     * The background view.
     */
    final com.garmin.android.lib.userinterface.View mBackgroundView;
    /**
     * The progress spinner.
     */
    final com.garmin.android.lib.userinterface.ProgressBar mProgressSpinner;
    /**
     * The button to view the previous photo.
     */
    final com.garmin.android.lib.userinterface.IconButton mPreviousPhotoButton;
    /**
     * The button to view the next photo.
     */
    final com.garmin.android.lib.userinterface.IconButton mNextPhotoButton;
    /**
     * The full path used to load the current photo.
     */
    final String mCurrentPhotoFilePath;
    /**
     * The full path used to load the next photo.
     */
    final String mNextPhotoFilePath;
    /**
     * The full path used to load the previous photo.
     */
    final String mPreviousPhotoFilePath;
    /**
     * The list of photo file paths.
     */
    final java.util.ArrayList<String> mPhotoFilePaths;

    /**
     * Stores each argument as given, with no copying and no null checks; the caller decides which
     * values a snapshot holds.
     */
    public PhotoEditPhotoViewerViewState(com.garmin.android.lib.userinterface.View backgroundView, com.garmin.android.lib.userinterface.ProgressBar progressSpinner, com.garmin.android.lib.userinterface.IconButton previousPhotoButton, com.garmin.android.lib.userinterface.IconButton nextPhotoButton, String currentPhotoFilePath, String nextPhotoFilePath, String previousPhotoFilePath, java.util.ArrayList< String > photoFilePaths)
    {
        this.mBackgroundView = backgroundView;
        this.mProgressSpinner = progressSpinner;
        this.mPreviousPhotoButton = previousPhotoButton;
        this.mNextPhotoButton = nextPhotoButton;
        this.mCurrentPhotoFilePath = currentPhotoFilePath;
        this.mNextPhotoFilePath = nextPhotoFilePath;
        this.mPreviousPhotoFilePath = previousPhotoFilePath;
        // The list is kept by reference, so a later change to the caller's list, or to the one
        // returned by getPhotoFilePaths, shows up in this snapshot and changes its hash.
        this.mPhotoFilePaths = photoFilePaths;
    }

    public com.garmin.android.lib.userinterface.View getBackgroundView()
    {
        return mBackgroundView;
    }

    public String getCurrentPhotoFilePath()
    {
        return mCurrentPhotoFilePath;
    }

    public com.garmin.android.lib.userinterface.IconButton getNextPhotoButton()
    {
        return mNextPhotoButton;
    }

    public String getNextPhotoFilePath()
    {
        return mNextPhotoFilePath;
    }

    public java.util.ArrayList< String > getPhotoFilePaths()
    {
        // Returns the stored list itself, not a copy.
        return mPhotoFilePaths;
    }

    public com.garmin.android.lib.userinterface.IconButton getPreviousPhotoButton()
    {
        return mPreviousPhotoButton;
    }

    public String getPreviousPhotoFilePath()
    {
        return mPreviousPhotoFilePath;
    }

    public com.garmin.android.lib.userinterface.ProgressBar getProgressSpinner()
    {
        return mProgressSpinner;
    }

    @Override
    public String toString() {
        // Concatenates every field with its name; a null field prints as null, and the path list
        // prints in ArrayList form, such as [a, b].
        return "PhotoEditPhotoViewerViewState{" +
                "mBackgroundView=" + mBackgroundView +
                ",mProgressSpinner=" + mProgressSpinner +
                ",mPreviousPhotoButton=" + mPreviousPhotoButton +
                ",mNextPhotoButton=" + mNextPhotoButton +
                ",mCurrentPhotoFilePath=" + mCurrentPhotoFilePath +
                ",mNextPhotoFilePath=" + mNextPhotoFilePath +
                ",mPreviousPhotoFilePath=" + mPreviousPhotoFilePath +
                ",mPhotoFilePaths=" + mPhotoFilePaths +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null and for other types, so those return false before any field
        // is read.
        if (!(o instanceof PhotoEditPhotoViewerViewState)) {
            return false;
        }
        PhotoEditPhotoViewerViewState other = (PhotoEditPhotoViewerViewState) o;
        // The next and previous paths are compared null-safely. Because && binds tighter than ||,
        // each group means either both are null, or this side is non-null and equal. If only one
        // side is null, both branches fail and the states differ. Every other field is compared by
        // calling equals on this snapshot's value, so those fields must be non-null here.
        return (this.mBackgroundView.equals(other.mBackgroundView) && this.mProgressSpinner.equals(other.mProgressSpinner)
                && this.mPreviousPhotoButton.equals(other.mPreviousPhotoButton) && this.mNextPhotoButton.equals(other.mNextPhotoButton)
                && this.mCurrentPhotoFilePath.equals(other.mCurrentPhotoFilePath) && (this.mNextPhotoFilePath == null && other.mNextPhotoFilePath == null || this.mNextPhotoFilePath != null && this.mNextPhotoFilePath.equals(other.mNextPhotoFilePath))
                && (this.mPreviousPhotoFilePath == null && other.mPreviousPhotoFilePath == null || this.mPreviousPhotoFilePath != null && this.mPreviousPhotoFilePath.equals(other.mPreviousPhotoFilePath))
                && this.mPhotoFilePaths.equals(other.mPhotoFilePaths));
    }

    @Override
    public int hashCode() {
        // Starts at 17, then for each field multiplies by 31 and adds the field's hash, with int
        // overflow wrapping silently; after the first field with hash h the value is 17 * 31 + h =
        // 527 + h.
        int hash = 17;
        hash = hash * 31 + mBackgroundView.hashCode();
        hash = hash * 31 + mProgressSpinner.hashCode();
        hash = hash * 31 + mPreviousPhotoButton.hashCode();
        hash = hash * 31 + mNextPhotoButton.hashCode();
        hash = hash * 31 + mCurrentPhotoFilePath.hashCode();
        // A null next path contributes 0, which matches equals treating two null paths as equal.
        hash = hash * 31 + (mNextPhotoFilePath == null ? 0 : mNextPhotoFilePath.hashCode());
        hash = hash * 31 + (mPreviousPhotoFilePath == null ? 0 : mPreviousPhotoFilePath.hashCode());
        hash = hash * 31 + mPhotoFilePaths.hashCode();
        // Fields without a null guard are dereferenced here, so hashing needs them to be non-null.
        return hash;
    }
}
