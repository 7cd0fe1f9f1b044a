/*
 * Immutable set of element states for the sign-in screen. It holds a background and navigation
 * bar, a back button and title, a logo, header and info text, and sign-in and skip buttons. The
 * nine references are stored as given and read through getters. There is no equals or hashCode, so
 * instances compare by identity.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
/** struct AmazonLoginViewState: the Login with Amazon onboarding screen */
public final class AmazonLoginViewState {
    /*package*/ final View mBackground;
    /*package*/ final View mNavBar;
    /*package*/ final IconButton mAndroidBackButton;
    /*package*/ final Label mAndroidTitle;
    /*package*/ final ImageView mAlexaLogo;
    /*package*/ final Label mHeaderText;
    /*package*/ final Label mInfoText;
    /*package*/ final TextButton mSignInButton;
    /*package*/ final TextButton mSkipButton;

    /**
     * Nine arguments come in a fixed order; swapping two of the same type, such as the two Labels
     * or the two TextButtons, still compiles but mislabels the screen.
     */
    public AmazonLoginViewState(
            @NonNull View background,
            @NonNull View navBar,
            @NonNull IconButton androidBackButton,
            @NonNull Label androidTitle,
            @NonNull ImageView alexaLogo,
            @NonNull Label headerText,
            @NonNull Label infoText,
            @NonNull TextButton signInButton,
            @NonNull TextButton skipButton)
    {
        // No null checks run here, so a null argument is stored and returned later despite
        // @NonNull.
        this.mBackground = background;
        this.mNavBar = navBar;
        this.mAndroidBackButton = androidBackButton;
        this.mAndroidTitle = androidTitle;
        this.mAlexaLogo = alexaLogo;
        this.mHeaderText = headerText;
        this.mInfoText = infoText;
        this.mSignInButton = signInButton;
        this.mSkipButton = skipButton;
    }

    public @NonNull View getBackground() {
        return this.mBackground;
    }

    public @NonNull View getNavBar() {
        return this.mNavBar;
    }

    /**
     * Getters return the stored references; nothing is copied or rebuilt.
     */
    public @NonNull IconButton getAndroidBackButton() {
        return this.mAndroidBackButton;
    }

    public @NonNull Label getAndroidTitle() {
        return this.mAndroidTitle;
    }

    public @NonNull ImageView getAlexaLogo() {
        return this.mAlexaLogo;
    }

    public @NonNull Label getHeaderText() {
        return this.mHeaderText;
    }

    public @NonNull Label getInfoText() {
        return this.mInfoText;
    }

    public @NonNull TextButton getSignInButton() {
        return this.mSignInButton;
    }

    public @NonNull TextButton getSkipButton() {
        return this.mSkipButton;
    }

    @Override
    public String toString() {
        // Each field prints through its own toString, in constructor order.
        return "AmazonLoginViewState{" +
                "mBackground=" + mBackground +
                "," + "mNavBar=" + mNavBar +
                "," + "mAndroidBackButton=" + mAndroidBackButton +
                "," + "mAndroidTitle=" + mAndroidTitle +
                "," + "mAlexaLogo=" + mAlexaLogo +
                "," + "mHeaderText=" + mHeaderText +
                "," + "mInfoText=" + mInfoText +
                "," + "mSignInButton=" + mSignInButton +
                "," + "mSkipButton=" + mSkipButton +
                "}";
    }
}
