/*
 * Groups the user-interface elements of one iOS pairing-preparation screen: a background, a nav
 * bar with title, a top view, back and next icon-text buttons, a header image, a prep title and
 * info text, and a prep button. It is created with all ten elements and read through getters that
 * return the stored references. SpeakPairingPrepViewModelIntf.getiOSViewState returns it, possibly
 * null.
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
public final class SpeakPairingiOSPrepViewState {
    @NonNull
    final View mBackground;
    @NonNull
    final View mNavBar;
    @NonNull
    final Label mTitle;
    @NonNull
    final View mTopView;
    @NonNull
    final IconTextButton mBackButton;
    @NonNull
    final IconTextButton mNextButton;
    @NonNull
    final ImageView mHeaderImage;
    @NonNull
    final Label mPrepTitle;
    @NonNull
    final Label mPrepInfo;
    @NonNull
    final TextButton mPrepButton;

    /**
     * Arguments are stored by position. Three are View and three are Label, so passing prepInfo as
     * prepTitle, or topView as navBar, compiles and puts them in the wrong place.
     */
    public SpeakPairingiOSPrepViewState(@NonNull View background,
                                       @NonNull View navBar,
                                       @NonNull Label title,
                                       @NonNull View topView,
                                       @NonNull IconTextButton backButton,
                                       @NonNull IconTextButton nextButton,
                                       @NonNull ImageView headerImage,
                                       @NonNull Label prepTitle,
                                       @NonNull Label prepInfo,
                                       @NonNull TextButton prepButton) {
        this.mBackground = background;
        this.mNavBar = navBar;
        this.mTitle = title;
        this.mTopView = topView;
        this.mBackButton = backButton;
        this.mNextButton = nextButton;
        this.mHeaderImage = headerImage;
        this.mPrepTitle = prepTitle;
        this.mPrepInfo = prepInfo;
        this.mPrepButton = prepButton;
    }

    /**
     * Getters run alphabetically, not in field order, and each returns the stored reference with
     * no copy.
     */
    @NonNull
    public IconTextButton getBackButton() {
        return mBackButton;
    }

    @NonNull
    public View getBackground() {
        return mBackground;
    }

    @NonNull
    public ImageView getHeaderImage() {
        return mHeaderImage;
    }

    @NonNull
    public View getNavBar() {
        return mNavBar;
    }

    @NonNull
    public IconTextButton getNextButton() {
        return mNextButton;
    }

    @NonNull
    public TextButton getPrepButton() {
        return mPrepButton;
    }

    @NonNull
    public Label getPrepInfo() {
        return mPrepInfo;
    }

    @NonNull
    public Label getPrepTitle() {
        return mPrepTitle;
    }

    @NonNull
    public Label getTitle() {
        return mTitle;
    }

    @NonNull
    public View getTopView() {
        return mTopView;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order through their own toString, with a null field
        // shown as null.
        return "SpeakPairingiOSPrepViewState{" +
                "mBackground=" + mBackground +
                ",mNavBar=" + mNavBar +
                ",mTitle=" + mTitle +
                ",mTopView=" + mTopView +
                ",mBackButton=" + mBackButton +
                ",mNextButton=" + mNextButton +
                ",mHeaderImage=" + mHeaderImage +
                ",mPrepTitle=" + mPrepTitle +
                ",mPrepInfo=" + mPrepInfo +
                ",mPrepButton=" + mPrepButton +
                "}";
    }
}
