/*
 * Immutable holder of the five UI element models that make up the audio output card: background
 * view, title and description labels, dismiss icon button and output icon-text button. Native code
 * returns one from getViewState; Java reads it through the getters, and the fields are
 * package-visible for same-package access.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

@Keep
/** struct AudioOutputCardViewState */
public final class AudioOutputCardViewState {
    /*package*/ final View mBackground;
    /*package*/ final Label mTitleLabel;
    /*package*/ final Label mDescriptionLabel;
    /*package*/ final IconButton mDismissButton;
    /*package*/ final IconTextButton mOutputButton;

    /**
     * Argument order matters to any native caller that builds this struct.
     */
    public AudioOutputCardViewState(
            @NonNull View background,
            @NonNull Label titleLabel,
            @NonNull Label descriptionLabel,
            @NonNull IconButton dismissButton,
            @NonNull IconTextButton outputButton)
    {
        // References are stored as given with no copy or null check, so the @NonNull marks are
        // promises by the caller only.
        this.mBackground = background;
        this.mTitleLabel = titleLabel;
        this.mDescriptionLabel = descriptionLabel;
        this.mDismissButton = dismissButton;
        this.mOutputButton = outputButton;
    }

    public @NonNull View getBackground() {
        return this.mBackground;
    }

    public @NonNull Label getTitleLabel() {
        return this.mTitleLabel;
    }

    public @NonNull Label getDescriptionLabel() {
        return this.mDescriptionLabel;
    }

    public @NonNull IconButton getDismissButton() {
        return this.mDismissButton;
    }

    public @NonNull IconTextButton getOutputButton() {
        return this.mOutputButton;
    }

    @Override
    public String toString() {
        // Joins each field's own toString with commas and no spaces, for logging.
        return "AudioOutputCardViewState{" +
                "mBackground=" + mBackground +
                "," + "mTitleLabel=" + mTitleLabel +
                "," + "mDescriptionLabel=" + mDescriptionLabel +
                "," + "mDismissButton=" + mDismissButton +
                "," + "mOutputButton=" + mOutputButton +
                "}";
    }
}
