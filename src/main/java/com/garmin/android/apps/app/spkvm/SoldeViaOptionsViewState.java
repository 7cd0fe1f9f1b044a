/*
 * Immutable snapshot of an options page: a nav bar with back button and title, an icon over its
 * own background, a page background, question and description labels, and two text buttons. All
 * ten values are set once in the constructor and read back through getters; fields are final and
 * package-private so same-package code may read them directly.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
/** struct SoldeViaOptionsViewState */
public final class SoldeViaOptionsViewState {
    /*package*/ final View mNavBar;
    /*package*/ final IconTextButton mBackButton;
    /*package*/ final Label mTitle;
    /*package*/ final View mIconBackground;
    /*package*/ final ImageView mIcon;
    /*package*/ final View mPageBackground;
    /*package*/ final Label mQuestionText;
    /*package*/ final Label mDescriptionText;
    /*package*/ final TextButton mFirstButton;
    /*package*/ final TextButton mSecondButton;

    /**
     * Callers must follow this parameter order, nav bar first and buttons last; the two buttons
     * share the TextButton type and three views share View, so a swap compiles without complaint.
     */
    public SoldeViaOptionsViewState(
            @NonNull View navBar,
            @NonNull IconTextButton backButton,
            @NonNull Label title,
            @NonNull View iconBackground,
            @NonNull ImageView icon,
            @NonNull View pageBackground,
            @NonNull Label questionText,
            @NonNull Label descriptionText,
            @NonNull TextButton firstButton,
            @NonNull TextButton secondButton)
    {
        // Stores each reference as given; no null checks back the @NonNull marks.
        this.mNavBar = navBar;
        this.mBackButton = backButton;
        this.mTitle = title;
        this.mIconBackground = iconBackground;
        this.mIcon = icon;
        this.mPageBackground = pageBackground;
        this.mQuestionText = questionText;
        this.mDescriptionText = descriptionText;
        this.mFirstButton = firstButton;
        this.mSecondButton = secondButton;
    }

    public @NonNull IconTextButton getBackButton() {
        return this.mBackButton;
    }

    public @NonNull Label getDescriptionText() {
        return this.mDescriptionText;
    }

    /**
     * The two buttons are told apart only by position, first and second; which choice each stands
     * for is set by whoever builds the state.
     */
    public @NonNull TextButton getFirstButton() {
        return this.mFirstButton;
    }

    public @NonNull ImageView getIcon() {
        return this.mIcon;
    }

    public @NonNull View getIconBackground() {
        return this.mIconBackground;
    }

    public @NonNull View getNavBar() {
        return this.mNavBar;
    }

    public @NonNull View getPageBackground() {
        return this.mPageBackground;
    }

    public @NonNull Label getQuestionText() {
        return this.mQuestionText;
    }

    public @NonNull TextButton getSecondButton() {
        return this.mSecondButton;
    }

    public @NonNull Label getTitle() {
        return this.mTitle;
    }

    /**
     * Emits the fields in declaration order, each via its own toString.
     */
    @Override
    public String toString() {
        return "SoldeViaOptionsViewState{" +
                "mNavBar=" + mNavBar +
                "," + "mBackButton=" + mBackButton +
                "," + "mTitle=" + mTitle +
                "," + "mIconBackground=" + mIconBackground +
                "," + "mIcon=" + mIcon +
                "," + "mPageBackground=" + mPageBackground +
                "," + "mQuestionText=" + mQuestionText +
                "," + "mDescriptionText=" + mDescriptionText +
                "," + "mFirstButton=" + mFirstButton +
                "," + "mSecondButton=" + mSecondButton +
                "}";
    }
}
