/*
 * Bundles the seven widgets of the navigation dialog: a background view, four text labels, a
 * progress bar and a close button. The constructor takes them in field order, and each getter
 * returns the same reference it stored. The fields are final, so a reference cannot be replaced
 * after construction, but the widget objects are not copied. toString lists the fields in
 * declaration order and relies on each widget's own toString.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.View;

/**
 * View state of the navigation dialog.
 */
@Keep
public final class NavigationDialogViewState {

    /** Background of the dialog. */
    final View mDialogBackground;

    /** "Navigate To" text label. */
    final Label mNavigateToLabel;

    /** Destination name text label. */
    final Label mDestinationNameLabel;

    /** "Say" text label. */
    final Label mSayLabel;

    /** Yes / no / cancel text label. */
    final Label mYesNoCancelLabel;

    /** Progress bar of the dialog. */
    final ProgressBar mProgressBar;

    /** Close button of the dialog. */
    final IconButton mCloseButton;

    /**
     * Four of these parameters share the Label type. Swapping navigateToLabel,
     * destinationNameLabel, sayLabel or yesNoCancelLabel at a call site compiles without error and
     * puts the wrong label in each slot.
     */
    public NavigationDialogViewState(
            View dialogBackground,
            Label navigateToLabel,
            Label destinationNameLabel,
            Label sayLabel,
            Label yesNoCancelLabel,
            ProgressBar progressBar,
            IconButton closeButton) {
        this.mDialogBackground = dialogBackground;
        this.mNavigateToLabel = navigateToLabel;
        this.mDestinationNameLabel = destinationNameLabel;
        this.mSayLabel = sayLabel;
        this.mYesNoCancelLabel = yesNoCancelLabel;
        this.mProgressBar = progressBar;
        this.mCloseButton = closeButton;
    }

    public IconButton getCloseButton() {
        return mCloseButton;
    }

    public Label getDestinationNameLabel() {
        return mDestinationNameLabel;
    }

    public View getDialogBackground() {
        return mDialogBackground;
    }

    public Label getNavigateToLabel() {
        return mNavigateToLabel;
    }

    public ProgressBar getProgressBar() {
        return mProgressBar;
    }

    public Label getSayLabel() {
        return mSayLabel;
    }

    public Label getYesNoCancelLabel() {
        return mYesNoCancelLabel;
    }

    @Override
    public String toString() {
        // String concatenation turns a null widget into the text null, so toString does not throw
        // on a partly filled state.
        return "NavigationDialogViewState{" +
                "mDialogBackground=" + mDialogBackground +
                "," + "mNavigateToLabel=" + mNavigateToLabel +
                "," + "mDestinationNameLabel=" + mDestinationNameLabel +
                "," + "mSayLabel=" + mSayLabel +
                "," + "mYesNoCancelLabel=" + mYesNoCancelLabel +
                "," + "mProgressBar=" + mProgressBar +
                "," + "mCloseButton=" + mCloseButton +
                "}";
    }
}
