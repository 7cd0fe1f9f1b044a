/*
 * Immutable snapshot of the calling-setup card: background view, title and description labels, a
 * close icon button and a set-up text button. It matches the calling-permissions card state minus
 * the second description label; fields are final and package-private for direct reads within the
 * package.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
/** struct CallingSetupCardViewState */
public final class CallingSetupCardViewState {
    /*package*/ final View mBackground;
    /*package*/ final Label mTitleLabel;
    /*package*/ final Label mDescriptionLabel;
    /*package*/ final IconButton mCloseButton;
    /*package*/ final TextButton mSetUpButton;

    public CallingSetupCardViewState(
            @NonNull View background,
            @NonNull Label titleLabel,
            @NonNull Label descriptionLabel,
            @NonNull IconButton closeButton,
            @NonNull TextButton setUpButton)
    {
        // Stores the references without null checks; the @NonNull marks only inform callers and
        // tools.
        this.mBackground = background;
        this.mTitleLabel = titleLabel;
        this.mDescriptionLabel = descriptionLabel;
        this.mCloseButton = closeButton;
        this.mSetUpButton = setUpButton;
    }

    public @NonNull View getBackground() {
        return this.mBackground;
    }

    public @NonNull IconButton getCloseButton() {
        return this.mCloseButton;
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
     * Lists the fields in declaration order, each rendered by its own toString.
     */
    @Override
    public String toString() {
        return "CallingSetupCardViewState{" +
                "mBackground=" + mBackground +
                "," + "mTitleLabel=" + mTitleLabel +
                "," + "mDescriptionLabel=" + mDescriptionLabel +
                "," + "mCloseButton=" + mCloseButton +
                "," + "mSetUpButton=" + mSetUpButton +
                "}";
    }
}
