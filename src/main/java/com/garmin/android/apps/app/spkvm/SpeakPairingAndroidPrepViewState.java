/*
 * Bundles the user-interface elements of one Android pairing-preparation screen: a nav bar with
 * back and next buttons and a title, an icon on its background, a page background, two instruction
 * steps that each have a header and a description, and a prep button. It is built once with every
 * element and read back through getters that return the stored references.
 * SpeakPairingPrepViewModelIntf.getAndroidViewState returns it, possibly null. @Keep keeps the
 * shrinker from stripping or renaming it.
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
public final class SpeakPairingAndroidPrepViewState {
    @NonNull
    final View mNavBar;
    @NonNull
    final IconButton mBackButton;
    @NonNull
    final Label mTitle;
    @NonNull
    final IconButton mNextButton;
    @NonNull
    final View mIconBackground;
    @NonNull
    final ImageView mIcon;
    @NonNull
    final View mPageBackground;
    @NonNull
    final Label mFirstInstructionHeader;
    @NonNull
    final Label mFirstInstructionDescription;
    @NonNull
    final Label mSecondInstructionHeader;
    @NonNull
    final Label mSecondInstructionDescription;
    @NonNull
    final TextButton mPrepButton;

    /**
     * Arguments are stored by position. Five are Label and two are IconButton, so passing
     * secondInstructionHeader where firstInstructionHeader belongs, or nextButton where backButton
     * belongs, compiles and swaps the two on screen.
     */
    public SpeakPairingAndroidPrepViewState(@NonNull View navBar,
                                       @NonNull IconButton backButton,
                                       @NonNull Label title,
                                       @NonNull IconButton nextButton,
                                       @NonNull View iconBackground,
                                       @NonNull ImageView icon,
                                       @NonNull View pageBackground,
                                       @NonNull Label firstInstructionHeader,
                                       @NonNull Label firstInstructionDescription,
                                       @NonNull Label secondInstructionHeader,
                                       @NonNull Label secondInstructionDescription,
                                       @NonNull TextButton prepButton) {
        this.mNavBar = navBar;
        this.mBackButton = backButton;
        this.mTitle = title;
        this.mNextButton = nextButton;
        this.mIconBackground = iconBackground;
        this.mIcon = icon;
        this.mPageBackground = pageBackground;
        this.mFirstInstructionHeader = firstInstructionHeader;
        this.mFirstInstructionDescription = firstInstructionDescription;
        this.mSecondInstructionHeader = secondInstructionHeader;
        this.mSecondInstructionDescription = secondInstructionDescription;
        this.mPrepButton = prepButton;
    }

    /**
     * Getters are listed alphabetically, unlike the fields and constructor, and each returns the
     * stored reference itself; no copy is made.
     */
    @NonNull
    public IconButton getBackButton() {
        return mBackButton;
    }

    @NonNull
    public Label getFirstInstructionDescription() {
        return mFirstInstructionDescription;
    }

    @NonNull
    public Label getFirstInstructionHeader() {
        return mFirstInstructionHeader;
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
    public IconButton getNextButton() {
        return mNextButton;
    }

    @NonNull
    public View getPageBackground() {
        return mPageBackground;
    }

    @NonNull
    public TextButton getPrepButton() {
        return mPrepButton;
    }

    @NonNull
    public Label getSecondInstructionDescription() {
        return mSecondInstructionDescription;
    }

    @NonNull
    public Label getSecondInstructionHeader() {
        return mSecondInstructionHeader;
    }

    @NonNull
    public Label getTitle() {
        return mTitle;
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order, each through its own toString, with a null field
        // printed as null.
        return "SpeakPairingAndroidPrepViewState{" +
                "mNavBar=" + mNavBar +
                ",mBackButton=" + mBackButton +
                ",mTitle=" + mTitle +
                ",mNextButton=" + mNextButton +
                ",mIconBackground=" + mIconBackground +
                ",mIcon=" + mIcon +
                ",mPageBackground=" + mPageBackground +
                ",mFirstInstructionHeader=" + mFirstInstructionHeader +
                ",mFirstInstructionDescription=" + mFirstInstructionDescription +
                ",mSecondInstructionHeader=" + mSecondInstructionHeader +
                ",mSecondInstructionDescription=" + mSecondInstructionDescription +
                ",mPrepButton=" + mPrepButton +
                "}";
    }
}
