/*
 * Immutable snapshot of the enable-smart-notifications card: a background view, title and
 * description labels, a close icon button, enable and help text buttons, and a progress bar.
 * Values are fixed at construction and exposed through getters; fields are final and
 * package-private so same-package code can read them directly.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
/** struct EnableSmartNotificationsCardViewState */
public final class EnableSmartNotificationsCardViewState {
    /*package*/ final View mBackgroundView;
    /*package*/ final Label mTitleLabel;
    /*package*/ final Label mDescriptionLabel;
    /*package*/ final IconButton mCloseButton;
    /*package*/ final TextButton mEnableButton;
    /*package*/ final TextButton mHelpButton;
    /*package*/ final ProgressBar mProgress;

    public EnableSmartNotificationsCardViewState(
            @NonNull View backgroundView,
            @NonNull Label titleLabel,
            @NonNull Label descriptionLabel,
            @NonNull IconButton closeButton,
            @NonNull TextButton enableButton,
            @NonNull TextButton helpButton,
            @NonNull ProgressBar progress)
    {
        // References are kept as passed; nothing here enforces the @NonNull marks.
        this.mBackgroundView = backgroundView;
        this.mTitleLabel = titleLabel;
        this.mDescriptionLabel = descriptionLabel;
        this.mCloseButton = closeButton;
        this.mEnableButton = enableButton;
        this.mHelpButton = helpButton;
        this.mProgress = progress;
    }

    /**
     * Named getBackgroundView, backed by mBackgroundView, unlike the other cards' getBackground
     * and mBackground.
     */
    public @NonNull View getBackgroundView() {
        return this.mBackgroundView;
    }

    public @NonNull IconButton getCloseButton() {
        return this.mCloseButton;
    }

    public @NonNull Label getDescriptionLabel() {
        return this.mDescriptionLabel;
    }

    public @NonNull TextButton getEnableButton() {
        return this.mEnableButton;
    }

    public @NonNull TextButton getHelpButton() {
        return this.mHelpButton;
    }

    /**
     * Returns the ProgressBar object itself, not a numeric progress value.
     */
    public @NonNull ProgressBar getProgress() {
        return this.mProgress;
    }

    public @NonNull Label getTitleLabel() {
        return this.mTitleLabel;
    }

    /**
     * Prints all seven fields in declaration order using each one's own toString.
     */
    @Override
    public String toString() {
        return "EnableSmartNotificationsCardViewState{" +
                "mBackgroundView=" + mBackgroundView +
                "," + "mTitleLabel=" + mTitleLabel +
                "," + "mDescriptionLabel=" + mDescriptionLabel +
                "," + "mCloseButton=" + mCloseButton +
                "," + "mEnableButton=" + mEnableButton +
                "," + "mHelpButton=" + mHelpButton +
                "," + "mProgress=" + mProgress +
                "}";
    }
}
