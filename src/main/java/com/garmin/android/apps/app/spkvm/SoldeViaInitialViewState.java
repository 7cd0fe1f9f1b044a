/*
 * Groups the ten UI elements of the audio setup initial modal into one value: the five page
 * elements it shares with the confirmation and calibration view states, an icon image, header and
 * description labels, a continue button and a disclaimer label. Fields are final, set only by the
 * constructor, and returned unchanged by the getters.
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
 * The view state for the audio setup initial modal
 * This represents all the elements present in the UI
 **/
@SuppressWarnings("all")
@Keep
public final class SoldeViaInitialViewState {
    /*package*/ final View mNavBar;

    /*package*/ final IconTextButton mBackButton;

    /*package*/ final Label mTitle;

    /*package*/ final View mIconBackground;

    /*package*/ final ImageView mIcon;

    /*package*/ final View mPageBackground;

    /*package*/ final Label mHeaderText;

    /*package*/ final Label mDescriptionText;

    /*package*/ final TextButton mContinueButton;

    /*package*/ final Label mDisclaimer;

    /**
     * The first nine arguments match SoldeViaConfirmationViewState's type for type, which makes
     * the two easy to mix up; here the two messages are headerText and descriptionText, and a
     * disclaimer Label follows the continue button.
     */
    public SoldeViaInitialViewState(
            @NonNull View navBar,
            @NonNull IconTextButton backButton,
            @NonNull Label title,
            @NonNull View iconBackground,
            @NonNull ImageView icon,
            @NonNull View pageBackground,
            @NonNull Label headerText,
            @NonNull Label descriptionText,
            @NonNull TextButton continueButton,
            @NonNull Label disclaimer) {
        // No null checks and no copies: the caller's references are kept as is.
        this.mNavBar = navBar;
        this.mBackButton = backButton;
        this.mTitle = title;
        this.mIconBackground = iconBackground;
        this.mIcon = icon;
        this.mPageBackground = pageBackground;
        this.mHeaderText = headerText;
        this.mDescriptionText = descriptionText;
        this.mContinueButton = continueButton;
        // The disclaimer is the only element after the continue button and the only one not
        // present in the confirmation state.
        this.mDisclaimer = disclaimer;
    }

    /**
     * Getters are alphabetical, not in constructor order.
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
    public Label getDescriptionText() {
        return mDescriptionText;
    }

    @NonNull
    public Label getDisclaimer() {
        return mDisclaimer;
    }

    @NonNull
    public Label getHeaderText() {
        return mHeaderText;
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
     * Prints all ten fields in constructor order.
     */
    @Override
    public String toString() {
        return "SoldeViaInitialViewState{" +
                "mNavBar=" + mNavBar +
                ",mBackButton=" + mBackButton +
                ",mTitle=" + mTitle +
                ",mIconBackground=" + mIconBackground +
                ",mIcon=" + mIcon +
                ",mPageBackground=" + mPageBackground +
                ",mHeaderText=" + mHeaderText +
                ",mDescriptionText=" + mDescriptionText +
                ",mContinueButton=" + mContinueButton +
                ",mDisclaimer=" + mDisclaimer +
                "}";
    }
}
