/*
 * Immutable snapshot of the live feed status area, with a progress bar, title and subtitle labels,
 * and reconnect and help buttons, as returned by LiveFeedStatusViewModelIntf.getViewState. Value
 * equality lets two snapshots be compared field by field.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;

@Keep
public final class LiveFeedStatusViewState {
    final TextButton mHelpButton;
    final ProgressBar mProgressBar;
    final Label mProgressSubtitleLabel;
    final Label mProgressTitleLabel;
    final TextButton mReconnectButton;

    /**
     * Values are stored exactly as given; equals and hashCode call methods on each of them, so
     * none may be null.
     */
    public LiveFeedStatusViewState(ProgressBar mProgressBar, Label mProgressTitleLabel, Label mProgressSubtitleLabel, TextButton mReconnectButton, TextButton mHelpButton) {
        this.mProgressBar = mProgressBar;
        this.mProgressTitleLabel = mProgressTitleLabel;
        this.mProgressSubtitleLabel = mProgressSubtitleLabel;
        this.mReconnectButton = mReconnectButton;
        this.mHelpButton = mHelpButton;
    }

    public TextButton getHelpButton() {
        return this.mHelpButton;
    }

    public ProgressBar getProgressBar() {
        return this.mProgressBar;
    }

    public Label getProgressSubtitleLabel() {
        return this.mProgressSubtitleLabel;
    }

    public Label getProgressTitleLabel() {
        return this.mProgressTitleLabel;
    }

    public TextButton getReconnectButton() {
        return this.mReconnectButton;
    }

    public String toString() {
        return "LiveFeedStatusViewState{mProgressBar=" + this.mProgressBar + ",mProgressTitleLabel=" + this.mProgressTitleLabel + ",mProgressSubtitleLabel=" + this.mProgressSubtitleLabel + ",mReconnectButton=" + this.mReconnectButton + ",mHelpButton=" + this.mHelpButton + "}";
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof LiveFeedStatusViewState)) {
            return false;
        }
        LiveFeedStatusViewState other = (LiveFeedStatusViewState) obj;
        // All five fields must match for true; the instanceof test above already returns false for
        // null and for other types.
        if (this.mProgressBar.equals(other.mProgressBar) && this.mProgressTitleLabel.equals(other.mProgressTitleLabel) && this.mProgressSubtitleLabel.equals(other.mProgressSubtitleLabel) && this.mReconnectButton.equals(other.mReconnectButton) && this.mHelpButton.equals(other.mHelpButton)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The total starts at 527 and is multiplied by 31 before each next field's hash is added,
        // in constructor order. If all five hashes were 0, the result would be 527 × 31^4 =
        // 486695567.
        return ((((((((527 + this.mProgressBar.hashCode()) * 31) + this.mProgressTitleLabel.hashCode()) * 31) + this.mProgressSubtitleLabel.hashCode()) * 31) + this.mReconnectButton.hashCode()) * 31) + this.mHelpButton.hashCode();
    }
}
