/*
 * Immutable description of a voice download card. Its background, title, description and progress
 * bar are marked non-null, while its left and right buttons may be null. The constructor sets the
 * values once and the getters read them. equals and hashCode compare contents, and treat a missing
 * button as equal only to another missing button.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Global view state information for a voice download card.
 */
@Keep
public final class VoiceDownloadCardViewState {

    /**
     * Collection of all backgrounds needed to render this page.
     */
    @NonNull
    public View getBackgroundView() {
        return mBackgroundView;
    }

    /**
     * The title label for the card.
     */
    @NonNull
    public Label getTitleLabel() {
        return mTitleLabel;
    }

    /**
     * The description label for the card.
     */
    @NonNull
    public Label getDescriptionLabel() {
        return mDescriptionLabel;
    }

    /**
     * The progress bar for the card.
     */
    @NonNull
    public ProgressBar getProgressBar() {
        return mProgressBar;
    }

    /**
     * Left button configuration.
     */
    public TextButton getLeftButton() {
        // May return null, since mLeftButton has no @NonNull mark and equals and hashCode handle
        // null for it.
        return mLeftButton;
    }

    /**
     * Right button configuration.
     */
    public TextButton getRightButton() {
        return mRightButton;
    }

    /**
     * The two buttons may be passed as null; the other four arguments are stored without checks.
     */
    public VoiceDownloadCardViewState(@NonNull View mBackgroundView,
        @NonNull Label mTitleLabel,
        @NonNull Label mDescriptionLabel,
        @NonNull ProgressBar mProgressBar,
        TextButton mLeftButton,
        TextButton mRightButton) {
        this.mBackgroundView = mBackgroundView;
        this.mTitleLabel = mTitleLabel;
        this.mDescriptionLabel = mDescriptionLabel;
        this.mProgressBar = mProgressBar;
        this.mLeftButton = mLeftButton;
        this.mRightButton = mRightButton;
    }

    @Override
    public String toString() {
        return "VoiceDownloadCardViewState{" +
            "mBackgroundView=" + mBackgroundView +
            ",mTitleLabel=" + mTitleLabel +
            ",mDescriptionLabel=" + mDescriptionLabel +
            ",mProgressBar=" + mProgressBar +
            ",mLeftButton=" + mLeftButton +
            ",mRightButton=" + mRightButton +
            "}";
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof VoiceDownloadCardViewState)) {
            return false;
        }
        VoiceDownloadCardViewState feo = (VoiceDownloadCardViewState) other;
        // The four required fields use plain equals. Each button uses a null-aware test: both null
        // counts as equal, exactly one null as unequal, and otherwise equals decides.
        return this.mBackgroundView.equals(feo.mBackgroundView) &&
            this.mTitleLabel.equals(feo.mTitleLabel) &&
            this.mDescriptionLabel.equals(feo.mDescriptionLabel) &&
            this.mProgressBar.equals(feo.mProgressBar) &&
            (this.mLeftButton == null ? feo.mLeftButton == null : this.mLeftButton.equals(feo.mLeftButton)) &&
            (this.mRightButton == null ? feo.mRightButton == null : this.mRightButton.equals(feo.mRightButton));
    }



    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (this.mBackgroundView.hashCode());
        result = 31 * result + (this.mTitleLabel.hashCode());
        result = 31 * result + (this.mDescriptionLabel.hashCode());
        result = 31 * result + (this.mProgressBar.hashCode());
        // A null button contributes 0 instead of a hash. With both buttons null, the last two
        // steps just multiply the result by 31 twice, that is by 961.
        result = 31 * result + (this.mLeftButton == null ? 0 : this.mLeftButton.hashCode());
        result = 31 * result + (this.mRightButton == null ? 0 : this.mRightButton.hashCode());
        return result;
    }


    @NonNull
    final View mBackgroundView;
    @NonNull
    final Label mTitleLabel;
    @NonNull
    final Label mDescriptionLabel;
    @NonNull
    final ProgressBar mProgressBar;
    final TextButton mLeftButton;
    final TextButton mRightButton;
}
