package com.garmin.android.apps.app.spkvm;

import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@androidx.annotation.Keep
public final class SystemAlertPermissionCardViewState {

    /**
     * Background of the whole card. Like every other field it is final and is set only by the
     * constructor.
     */
    @NonNull
    final View mBackground;

    /**
     * Label get title text.
     * Cannot be {@code null}.
     */
    @NonNull
    final Label mTitleLabel;

    /**
     * Label get description text.
     * Cannot be {@code null}.
     */
    @NonNull
    final Label mDescriptionLabel;

    /**
     * Label get description2 text.
     * Cannot be {@code null}.
     */
    @NonNull
    final Label mDescription2Label;

    /**
     * IconButton get close button icon.
     * Cannot be {@code null}.
     */
    @NonNull
    final IconButton mCloseButton;

    /**
     * TextButton get set up button text.
     * Cannot be {@code null}.
     */
    @NonNull
    final TextButton mSetUpButton;

    public SystemAlertPermissionCardViewState(
            @NonNull View background,
            @NonNull Label titleLabel,
            @NonNull Label descriptionLabel,
            @NonNull Label description2Label,
            @NonNull IconButton closeButton,
            @NonNull TextButton setUpButton) {
        this.mBackground = background;
        this.mTitleLabel = titleLabel;
        this.mDescriptionLabel = descriptionLabel;
        this.mDescription2Label = description2Label;
        this.mCloseButton = closeButton;
        this.mSetUpButton = setUpButton;
    }

    @NonNull
    public View getBackground() {
        return mBackground;
    }

    @NonNull
    public IconButton getCloseButton() {
        return mCloseButton;
    }

    @NonNull
    public Label getDescription2Label() {
        return mDescription2Label;
    }

    @NonNull
    public Label getDescriptionLabel() {
        return mDescriptionLabel;
    }

    @NonNull
    public TextButton getSetUpButton() {
        return mSetUpButton;
    }

    /**
     * Label get title text.
     * Cannot be {@code null}.
     */
    @NonNull
    public Label getTitleLabel() {
        return mTitleLabel;
    }

    /**
     * Prints every field through its own toString, in constructor order, for logging and
     * debugging.
     */
    @Override
    public String toString() {
        return "SystemAlertPermissionCardViewState{" +
                "mBackground=" + mBackground +
                "," + "mTitleLabel=" + mTitleLabel +
                "," + "mDescriptionLabel=" + mDescriptionLabel +
                "," + "mDescription2Label=" + mDescription2Label +
                "," + "mCloseButton=" + mCloseButton +
                "," + "mSetUpButton=" + mSetUpButton +
                "}";
    }
}
