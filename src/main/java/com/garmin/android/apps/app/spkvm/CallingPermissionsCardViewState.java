/*
 * Immutable snapshot of the calling-permissions card: a background view, three labels, a close
 * icon button and a set-up text button, fixed at construction and read through getters. Fields are
 * final and package-private, so code in this package may read them directly, and toString prints
 * them in declaration order.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
/** struct CallingPermissionsCardViewState */
public final class CallingPermissionsCardViewState {
    /*package*/ final View mBackground;
    /*package*/ final Label mTitleLabel;
    /*package*/ final Label mDescriptionLabel;
    /*package*/ final Label mDescription2Label;
    /*package*/ final IconButton mCloseButton;
    /*package*/ final TextButton mSetUpButton;

    public CallingPermissionsCardViewState(
            @NonNull View background,
            @NonNull Label titleLabel,
            @NonNull Label descriptionLabel,
            @NonNull Label description2Label,
            @NonNull IconButton closeButton,
            @NonNull TextButton setUpButton)
    {
        // References are stored as given; the @NonNull marks are not checked here, so a null
        // argument is kept and only surfaces when a getter's result is used.
        this.mBackground = background;
        this.mTitleLabel = titleLabel;
        this.mDescriptionLabel = descriptionLabel;
        this.mDescription2Label = description2Label;
        this.mCloseButton = closeButton;
        this.mSetUpButton = setUpButton;
    }

    public @NonNull View getBackground() {
        return this.mBackground;
    }

    public @NonNull IconButton getCloseButton() {
        return this.mCloseButton;
    }

    public @NonNull Label getDescription2Label() {
        return this.mDescription2Label;
    }

    public @NonNull Label getDescriptionLabel() {
        return this.mDescriptionLabel;
    }

    public @NonNull TextButton getSetUpButton() {
        return this.mSetUpButton;
    }

    public @NonNull Label getTitleLabel() {
        return this.mTitleLabel;
    }

    /**
     * Concatenates each field's own toString, so the output is only as detailed as those UI types
     * make it.
     */
    @Override
    public String toString() {
        return "CallingPermissionsCardViewState{" +
                "mBackground=" + mBackground +
                "," + "mTitleLabel=" + mTitleLabel +
                "," + "mDescriptionLabel=" + mDescriptionLabel +
                "," + "mDescription2Label=" + mDescription2Label +
                "," + "mCloseButton=" + mCloseButton +
                "," + "mSetUpButton=" + mSetUpButton +
                "}";
    }
}
