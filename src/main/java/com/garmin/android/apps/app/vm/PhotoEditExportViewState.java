/*
 * Immutable value holding the five export screen elements, with value equality and hashing over
 * all of them. Because equals and hashCode call methods on each field without a null check, every
 * field is expected to be non-null.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class PhotoEditExportViewState {
    final View mBackgroundView;
    final ProgressBar mProgressBar;
    final Label mProgressLabel;
    final Label mStatusLabel;
    final Label mTimeRemainingLabel;

    public PhotoEditExportViewState(Label mStatusLabel, Label mProgressLabel, Label mTimeRemainingLabel, ProgressBar mProgressBar, View mBackgroundView) {
        this.mStatusLabel = mStatusLabel;
        this.mProgressLabel = mProgressLabel;
        this.mTimeRemainingLabel = mTimeRemainingLabel;
        this.mProgressBar = mProgressBar;
        this.mBackgroundView = mBackgroundView;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false without touching any field.
        if (!(o instanceof PhotoEditExportViewState)) {
            return false;
        }
        PhotoEditExportViewState other = (PhotoEditExportViewState) o;
        // Fields are compared in constructor order, and each comparison calls this object's field,
        // so a null field here throws NullPointerException.
        if (this.mStatusLabel.equals(other.mStatusLabel) && this.mProgressLabel.equals(other.mProgressLabel) && this.mTimeRemainingLabel.equals(other.mTimeRemainingLabel) && this.mProgressBar.equals(other.mProgressBar) && this.mBackgroundView.equals(other.mBackgroundView)) {
            return true;
        }
        return false;
    }

    public View getBackgroundView() {
        return this.mBackgroundView;
    }

    public ProgressBar getProgressBar() {
        return this.mProgressBar;
    }

    public Label getProgressLabel() {
        return this.mProgressLabel;
    }

    public Label getStatusLabel() {
        return this.mStatusLabel;
    }

    public Label getTimeRemainingLabel() {
        return this.mTimeRemainingLabel;
    }

    @Override
    public int hashCode() {
        // Uses a seed of 17 times 31, which is 527, then multiplies by 31 and adds each field hash
        // in turn. With every field hash at 0, the result is 527 × 31^4 = 486695567. Larger values
        // wrap around in int arithmetic.
        return ((((((((this.mStatusLabel.hashCode() + 527) * 31) + this.mProgressLabel.hashCode()) * 31) + this.mTimeRemainingLabel.hashCode()) * 31) + this.mProgressBar.hashCode()) * 31) + this.mBackgroundView.hashCode();
    }

    @Override
    public String toString() {
        // Lists the fields in constructor order.
        return "PhotoEditExportViewState{mStatusLabel=" + this.mStatusLabel + ",mProgressLabel=" + this.mProgressLabel + ",mTimeRemainingLabel=" + this.mTimeRemainingLabel + ",mProgressBar=" + this.mProgressBar + ",mBackgroundView=" + this.mBackgroundView + "}";
    }
}
