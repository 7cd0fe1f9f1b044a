/*
 * Immutable snapshot of the export screen's seven elements: status, progress and time-remaining
 * labels, a progress bar, a progress spinner and two background views. It is the value returned by
 * getViewState in VideoEditExportViewModelIntf. Unlike the subscription status state, it defines
 * value equality: equals and hashCode both walk all seven fields in the same order, so two
 * snapshots built from equal elements compare equal and hash alike.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class VideoEditExportViewState {

    /**
     * Package-access final fields; equals and hashCode read them directly, including from the
     * other instance.
     */
    final Label mStatusLabel;
    final Label mProgressLabel;
    final Label mTimeRemainingLabel;
    final ProgressBar mProgressBar;
    final View mStatusBackgroundView;
    final View mBackgroundView;
    final ProgressBar mProgressSpinner;

    public VideoEditExportViewState(@NonNull Label statusLabel,
                                    @NonNull Label progressLabel,
                                    @NonNull Label timeRemainingLabel,
                                    @NonNull ProgressBar progressBar,
                                    @NonNull View statusBackgroundView,
                                    @NonNull View backgroundView,
                                    @NonNull ProgressBar progressSpinner) {
        this.mStatusLabel = statusLabel;
        this.mProgressLabel = progressLabel;
        this.mTimeRemainingLabel = timeRemainingLabel;
        this.mProgressBar = progressBar;
        this.mStatusBackgroundView = statusBackgroundView;
        this.mBackgroundView = backgroundView;
        this.mProgressSpinner = progressSpinner;
    }

    public @NonNull View getBackgroundView() {
        return mBackgroundView;
    }

    public @NonNull ProgressBar getProgressBar() {
        return mProgressBar;
    }

    public @NonNull Label getProgressLabel() {
        return mProgressLabel;
    }

    public @NonNull ProgressBar getProgressSpinner() {
        return mProgressSpinner;
    }

    public @NonNull View getStatusBackgroundView() {
        return mStatusBackgroundView;
    }

    public @NonNull Label getStatusLabel() {
        return mStatusLabel;
    }

    public @NonNull Label getTimeRemainingLabel() {
        return mTimeRemainingLabel;
    }

    @Override
    public String toString() {
        return "VideoEditExportViewState{" +
                "mStatusLabel=" + mStatusLabel +
                ",mProgressLabel=" + mProgressLabel +
                ",mTimeRemainingLabel=" + mTimeRemainingLabel +
                ",mProgressBar=" + mProgressBar +
                ",mStatusBackgroundView=" + mStatusBackgroundView +
                ",mBackgroundView=" + mBackgroundView +
                ",mProgressSpinner=" + mProgressSpinner +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false before any field is touched;
        // because the class is final, no subclass can break symmetry.
        if (!(obj instanceof VideoEditExportViewState)) {
            return false;
        }
        VideoEditExportViewState other = (VideoEditExportViewState)obj;
        // Compares field by field with each element's own equals, so every field of this instance
        // must be non-null; the && chain stops at the first mismatch.
        return (mStatusLabel.equals(other.mStatusLabel))
                && (mProgressLabel.equals(other.mProgressLabel))
                && (mTimeRemainingLabel.equals(other.mTimeRemainingLabel))
                && (mProgressBar.equals(other.mProgressBar))
                && (mStatusBackgroundView.equals(other.mStatusBackgroundView))
                && (mBackgroundView.equals(other.mBackgroundView))
                && (mProgressSpinner.equals(other.mProgressSpinner));
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each field as 31 times the running value plus that field's
        // hash; with a status-label hash of 5 the first step gives 31 * 17 + 5 = 532.
        int _h = 17;
        // Int arithmetic wraps on overflow, which is acceptable for a hash; field order matters,
        // so swapping two steps changes the result.
        _h = 31 * _h + (mStatusLabel.hashCode());
        _h = 31 * _h + (mProgressLabel.hashCode());
        _h = 31 * _h + (mTimeRemainingLabel.hashCode());
        _h = 31 * _h + (mProgressBar.hashCode());
        _h = 31 * _h + (mStatusBackgroundView.hashCode());
        _h = 31 * _h + (mBackgroundView.hashCode());
        _h = 31 * _h + (mProgressSpinner.hashCode());
        return _h;
    }
}
