/*
 * Groups the nine UI elements of the audio setup confirmation modal into one value: the same five
 * page elements as the initial and calibration view states, an icon image, a main and a
 * description message, and a continue button. Fields are final, filled only by the constructor,
 * and read back unchanged by the getters.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * The view state for the audio setup confirmation modal
 * This represents all the elements present in the UI
 **/
@SuppressWarnings("all")
@Keep
public final class SoldeViaConfirmationViewState {
    /*package*/ final View mNavBar;

    /*package*/ final IconTextButton mBackButton;

    /*package*/ final Label mTitle;

    /*package*/ final View mIconBackground;

    /*package*/ final ImageView mIcon;

    /*package*/ final View mPageBackground;

    /*package*/ final Label mMainMessage;

    /*package*/ final Label mDescriptionMessage;

    /*package*/ final TextButton mContinueButton;

    /**
     * The icon sits between iconBackground and pageBackground, and the three Label arguments
     * (title, mainMessage, descriptionMessage) are interchangeable to the compiler, so an order
     * slip shows the wrong text without any error.
     */
    public SoldeViaConfirmationViewState(
            @NonNull View navBar,
            @NonNull IconTextButton backButton,
            @NonNull Label title,
            @NonNull View iconBackground,
            @NonNull ImageView icon,
            @NonNull View pageBackground,
            @NonNull Label mainMessage,
            @NonNull Label descriptionMessage,
            @NonNull TextButton continueButton) {
        // References are stored as given, with no null checks or copies.
        this.mNavBar = navBar;
        this.mBackButton = backButton;
        this.mTitle = title;
        this.mIconBackground = iconBackground;
        this.mIcon = icon;
        this.mPageBackground = pageBackground;
        this.mMainMessage = mainMessage;
        this.mDescriptionMessage = descriptionMessage;
        this.mContinueButton = continueButton;
    }

    /**
     * Getters run alphabetically, not in constructor order.
     */
    @NonNull
    public IconTextButton getBackButton() {
        return mBackButton;
    }

    @NonNull
    public TextButton getContinueButton() {
        return mContinueButton;
    }

    @NonNull
    public Label getDescriptionMessage() {
        return mDescriptionMessage;
    }

    @NonNull
    public ImageView getIcon() {
        return mIcon;
    }

    @NonNull
    public View getIconBackground() {
        return mIconBackground;
    }

    @NonNull
    public Label getMainMessage() {
        return mMainMessage;
    }

    @NonNull
    public View getNavBar() {
        return mNavBar;
    }

    @NonNull
    public View getPageBackground() {
        return mPageBackground;
    }

    @NonNull
    public Label getTitle() {
        return mTitle;
    }

    /**
     * Prints all nine fields in constructor order.
     */
    @Override
    public String toString() {
        return "SoldeViaConfirmationViewState{" +
                "mNavBar=" + mNavBar +
                ",mBackButton=" + mBackButton +
                ",mTitle=" + mTitle +
                ",mIconBackground=" + mIconBackground +
                ",mIcon=" + mIcon +
                ",mPageBackground=" + mPageBackground +
                ",mMainMessage=" + mMainMessage +
                ",mDescriptionMessage=" + mDescriptionMessage +
                ",mContinueButton=" + mContinueButton +
                "}";
    }
}
