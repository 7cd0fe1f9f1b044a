/*
 * Immutable bundle of user interface element states for one screen. It holds a background, a
 * navigation bar, a header icon and label, a title, a list of item states, two navigation buttons
 * and an app label. It keeps references only and has no equals or hashCode, so two instances
 * compare by identity.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.ArrayList;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

@Keep
/** struct AlexaThingsToTryViewState: the onboarding screen listing things to ask Alexa */
public final class AlexaThingsToTryViewState {
    /*package*/ final View mBackground;
    /*package*/ final View mNavBar;
    /*package*/ final ImageView mHeaderIcon;
    /*package*/ final Label mHeaderLabel;
    /*package*/ final Label mTitle;
    /*package*/ final ArrayList<ThingToTryViewState> mThingsToTry;
    /*package*/ final IconTextButton mLeftNavButton;
    /*package*/ final IconTextButton mRightNavButton;
    /*package*/ final Label mAlexaAppLabel;

    public AlexaThingsToTryViewState(
            @NonNull View background,
            @NonNull View navBar,
            @NonNull ImageView headerIcon,
            @NonNull Label headerLabel,
            @NonNull Label title,
            @NonNull ArrayList<ThingToTryViewState> thingsToTry,
            @NonNull IconTextButton leftNavButton,
            @NonNull IconTextButton rightNavButton,
            @NonNull Label alexaAppLabel)
    {
        this.mBackground = background;
        this.mNavBar = navBar;
        this.mHeaderIcon = headerIcon;
        this.mHeaderLabel = headerLabel;
        this.mTitle = title;
        // The list is kept by reference, so later changes to the caller's list show through
        // getThingsToTry.
        this.mThingsToTry = thingsToTry;
        this.mLeftNavButton = leftNavButton;
        this.mRightNavButton = rightNavButton;
        this.mAlexaAppLabel = alexaAppLabel;
    }

    public @NonNull View getBackground() {
        return this.mBackground;
    }

    public @NonNull View getNavBar() {
        return this.mNavBar;
    }

    public @NonNull ImageView getHeaderIcon() {
        return this.mHeaderIcon;
    }

    public @NonNull Label getHeaderLabel() {
        return this.mHeaderLabel;
    }

    public @NonNull Label getTitle() {
        return this.mTitle;
    }

    public @NonNull ArrayList<ThingToTryViewState> getThingsToTry() {
        // Returns the stored mutable list itself, so a caller that changes it changes this state
        // too.
        return this.mThingsToTry;
    }

    public @NonNull IconTextButton getLeftNavButton() {
        return this.mLeftNavButton;
    }

    public @NonNull IconTextButton getRightNavButton() {
        return this.mRightNavButton;
    }

    public @NonNull Label getAlexaAppLabel() {
        return this.mAlexaAppLabel;
    }

    @Override
    public String toString() {
        // Each element prints through its own toString, and the list prints its items in order.
        return "AlexaThingsToTryViewState{" +
                "mBackground=" + mBackground +
                "," + "mNavBar=" + mNavBar +
                "," + "mHeaderIcon=" + mHeaderIcon +
                "," + "mHeaderLabel=" + mHeaderLabel +
                "," + "mTitle=" + mTitle +
                "," + "mThingsToTry=" + mThingsToTry +
                "," + "mLeftNavButton=" + mLeftNavButton +
                "," + "mRightNavButton=" + mRightNavButton +
                "," + "mAlexaAppLabel=" + mAlexaAppLabel +
                "}";
    }
}
