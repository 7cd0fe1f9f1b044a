/*
 * Immutable set of element states for the sign-in card: a background, a description label, a
 * dismiss icon button and a setup text button. The references are kept as given and exposed
 * through getters. toString lists all four fields.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
/** struct AmazonLoginCardViewState */
public final class AmazonLoginCardViewState {
    /*package*/ final View mBackground;
    /*package*/ final Label mDescriptionLabel;
    /*package*/ final IconButton mDismissButton;
    /*package*/ final TextButton mSetupButton;

    /**
     * Argument order matters to any native caller that builds this struct.
     */
    public AmazonLoginCardViewState(
            @NonNull View background,
            @NonNull Label descriptionLabel,
            @NonNull IconButton dismissButton,
            @NonNull TextButton setupButton)
    {
        // Stored without null checks or copies; the @NonNull marks are advisory only.
        this.mBackground = background;
        this.mDescriptionLabel = descriptionLabel;
        this.mDismissButton = dismissButton;
        this.mSetupButton = setupButton;
    }

    public @NonNull View getBackground() {
        return this.mBackground;
    }

    public @NonNull Label getDescriptionLabel() {
        return this.mDescriptionLabel;
    }

    /**
     * Returns the same object passed to the constructor, not a copy.
     */
    public @NonNull IconButton getDismissButton() {
        return this.mDismissButton;
    }

    public @NonNull TextButton getSetupButton() {
        return this.mSetupButton;
    }

    @Override
    public String toString() {
        // Output has the form AmazonLoginCardViewState{mBackground=...,mDescriptionLabel=...,...},
        // with each part from the element's own toString.
        return "AmazonLoginCardViewState{" +
                "mBackground=" + mBackground +
                "," + "mDescriptionLabel=" + mDescriptionLabel +
                "," + "mDismissButton=" + mDismissButton +
                "," + "mSetupButton=" + mSetupButton +
                "}";
    }
}
