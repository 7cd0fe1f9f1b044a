/*
 * Holds an immutable set of widget references for the permissions card: a background view, title
 * and description labels, a setup text button and a dismiss icon button. Instances are what
 * MediaInfoPermissionsCardViewModelIntf.getViewState returns. The fields are final, so a snapshot
 * never switches to other widgets.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class MediaInfoPermissionsCardViewState {
    final View mBackground;
    final Label mDescriptionLabel;
    final IconButton mDismissButton;
    final TextButton mSetupButton;
    final Label mTitleLabel;

    /**
     * The parameter order (background, title, description, setup, dismiss) differs from the field
     * declaration order. Callers building this object must follow the parameter order, because the
     * two Label arguments would swap silently. No argument is checked for null.
     */
    public MediaInfoPermissionsCardViewState(View background, Label titleLabel, Label descriptionLabel, TextButton setupButton, IconButton dismissButton) {
        this.mBackground = background;
        this.mTitleLabel = titleLabel;
        this.mDescriptionLabel = descriptionLabel;
        this.mSetupButton = setupButton;
        this.mDismissButton = dismissButton;
    }

    public View getBackground() {
        return this.mBackground;
    }

    public Label getDescriptionLabel() {
        return this.mDescriptionLabel;
    }

    public IconButton getDismissButton() {
        return this.mDismissButton;
    }

    public TextButton getSetupButton() {
        return this.mSetupButton;
    }

    public Label getTitleLabel() {
        return this.mTitleLabel;
    }

    public String toString() {
        // Prints the fields in constructor order, not declaration order.
        return "MediaInfoPermissionsCardViewState{mBackground=" + this.mBackground + ",mTitleLabel=" + this.mTitleLabel + ",mDescriptionLabel=" + this.mDescriptionLabel + ",mSetupButton=" + this.mSetupButton + ",mDismissButton=" + this.mDismissButton + "}";
    }
}
