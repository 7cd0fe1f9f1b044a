/*
 * Holds one snapshot of the share screen: four text buttons for save, share, delete and open
 * externally, plus an export warning label. The fields are final and set only by the constructor.
 * equals and hashCode use all five fields in the same order, so equal snapshots hash equally.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 *
 * Photo Edit Share view state properties.
 *
 */
@Keep
public final class PhotoEditShareViewState {
    /**
     * None of the five fields is null-checked, and equals and hashCode call methods on each one,
     * so both methods need all five to be non-null.
     */
    final com.garmin.android.lib.userinterface.TextButton mSaveButton;
    final com.garmin.android.lib.userinterface.TextButton mShareButton;
    final com.garmin.android.lib.userinterface.TextButton mDeleteButton;
    final com.garmin.android.lib.userinterface.TextButton mOpenExternallyButton;

    final com.garmin.android.lib.userinterface.Label mExportWarningLabel;

    /**
     * Stores the five arguments as given, with no copying, in the order the fields are declared.
     */
    public PhotoEditShareViewState(com.garmin.android.lib.userinterface.TextButton saveButton, com.garmin.android.lib.userinterface.TextButton shareButton, com.garmin.android.lib.userinterface.TextButton deleteButton, com.garmin.android.lib.userinterface.TextButton openExternallyButton, com.garmin.android.lib.userinterface.Label exportWarningLabel)
    {
        this.mSaveButton = saveButton;
        this.mShareButton = shareButton;
        this.mDeleteButton = deleteButton;
        this.mOpenExternallyButton = openExternallyButton;
        this.mExportWarningLabel = exportWarningLabel;
    }

    public com.garmin.android.lib.userinterface.TextButton getDeleteButton()
    {
        return mDeleteButton;
    }

    public com.garmin.android.lib.userinterface.Label getExportWarningLabel()
    {
        return mExportWarningLabel;
    }

    public com.garmin.android.lib.userinterface.TextButton getOpenExternallyButton()
    {
        return mOpenExternallyButton;
    }

    public com.garmin.android.lib.userinterface.TextButton getSaveButton()
    {
        return mSaveButton;
    }

    public com.garmin.android.lib.userinterface.TextButton getShareButton()
    {
        return mShareButton;
    }

    @Override
    public String toString() {
        return "PhotoEditShareViewState{" +
                "mSaveButton=" + mSaveButton +
                ",mShareButton=" + mShareButton +
                ",mDeleteButton=" + mDeleteButton +
                ",mOpenExternallyButton=" + mOpenExternallyButton +
                ",mExportWarningLabel=" + mExportWarningLabel +
                "}";
    }

    @Override
    public boolean equals(Object o) {
        // instanceof rejects null and other types before any field is read.
        if (!(o instanceof PhotoEditShareViewState)) {
            return false;
        }
        PhotoEditShareViewState other = (PhotoEditShareViewState) o;
        // Compares the fields pairwise with equals, stopping at the first mismatch.
        return (this.mSaveButton.equals(other.mSaveButton) && this.mShareButton.equals(other.mShareButton)
                && this.mDeleteButton.equals(other.mDeleteButton) && this.mOpenExternallyButton.equals(other.mOpenExternallyButton)
                && this.mExportWarningLabel.equals(other.mExportWarningLabel));
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each field as hash * 31 + field hash, wrapping on int
        // overflow; with a first field of hash h, the first step gives 527 + h.
        int hash = 17;
        hash = hash * 31 + mSaveButton.hashCode();
        hash = hash * 31 + mShareButton.hashCode();
        hash = hash * 31 + mDeleteButton.hashCode();
        hash = hash * 31 + mOpenExternallyButton.hashCode();
        hash = hash * 31 + mExportWarningLabel.hashCode();
        return hash;
    }
}
