/*
 * Immutable snapshot of the pairing screen's fifteen UI element models, covering the navigation
 * bar, back and next buttons, labels, device image, progress bar and text buttons. A single
 * constructor fills every field, and getters hand each element back unchanged. Fields are final
 * and package-private, so code in the same package can also read them directly. The class has no
 * setters, so a changed screen needs a new instance.
 */
package com.garmin.android.apps.app.splvm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Holds references only: equality, hashing and copying are not defined here, so two states with
 * the same elements are distinct objects.
 */
@Keep
public final class SplBlePairingViewState {
    /*package*/
    final IconTextButton mBackButton;

    /*package*/
    final ImageView mDeviceImage;

    /*package*/
    final TextButton mFindDeviceButton;

    /*package*/
    final TextButton mHelpButton;

    /*package*/
    final Label mHeader;

    /*package*/
    final Label mInfo1;

    /*package*/
    final Label mInfo2;

    /*package*/
    final View mNavBar;

    /*package*/
    final Label mNavTitle;

    /*package*/
    final IconTextButton mNextButton;

    /*package*/
    final View mPageBackground;

    /*package*/
    final ProgressBar mProgress;

    /*package*/
    final TextButton mSettingsButton;

    /*package*/
    final TextButton mSplAppButton;

    /*package*/
    final View mDeviceImageBackground;

    /**
     * Arguments are positional and differ from the field declaration order. Several share a type
     * (four TextButton, three Label plus the header Label, three View, two IconTextButton), so
     * swapping two of them still compiles but silently mislabels elements. No argument is checked,
     * so a null is stored as given.
     */
    public SplBlePairingViewState(View navBar, IconTextButton backButton, IconTextButton nextButton, View pageBackground, Label navTitle, Label header, View deviceImageBackground, ImageView deviceImage, ProgressBar progress, Label info1, Label info2, TextButton splAppButton, TextButton findDeviceButton, TextButton helpButton, TextButton settingsButton) {
        this.mNavBar = navBar;
        this.mBackButton = backButton;
        this.mNextButton = nextButton;
        this.mPageBackground = pageBackground;
        this.mNavTitle = navTitle;
        this.mHeader = header;
        this.mDeviceImageBackground = deviceImageBackground;
        this.mDeviceImage = deviceImage;
        this.mProgress = progress;
        this.mInfo1 = info1;
        this.mInfo2 = info2;
        this.mSplAppButton = splAppButton;
        this.mFindDeviceButton = findDeviceButton;
        this.mHelpButton = helpButton;
        this.mSettingsButton = settingsButton;
    }

    /**
     * Every getter returns the stored reference as is, without copying, so changes made through a
     * returned element are visible to anyone holding this state.
     */
    public IconTextButton getBackButton() {
        return this.mBackButton;
    }

    public ImageView getDeviceImage() {
        return this.mDeviceImage;
    }

    public View getDeviceImageBackground() {
        return this.mDeviceImageBackground;
    }

    public TextButton getFindDeviceButton() {
        return this.mFindDeviceButton;
    }

    public Label getHeader() {
        return this.mHeader;
    }

    public TextButton getHelpButton() {
        return this.mHelpButton;
    }

    public Label getInfo1() {
        return this.mInfo1;
    }

    public Label getInfo2() {
        return this.mInfo2;
    }

    public View getNavBar() {
        return this.mNavBar;
    }

    public Label getNavTitle() {
        return this.mNavTitle;
    }

    public IconTextButton getNextButton() {
        return this.mNextButton;
    }

    public View getPageBackground() {
        return this.mPageBackground;
    }

    public ProgressBar getProgress() {
        return this.mProgress;
    }

    public TextButton getSettingsButton() {
        return this.mSettingsButton;
    }

    public TextButton getSplAppButton() {
        return this.mSplAppButton;
    }

    /**
     * Lists the elements in constructor order by concatenating each one's own toString; a null
     * element prints as "null".
     */
    public String toString() {
        return "SplBlePairingViewState{mNavBar=" + this.mNavBar + ",mBackButton=" + this.mBackButton + ",mNextButton=" + this.mNextButton + ",mPageBackground=" + this.mPageBackground + ",mNavTitle=" + this.mNavTitle + ",mHeader=" + this.mHeader + ",mDeviceImageBackground=" + this.mDeviceImageBackground + ",mDeviceImage=" + this.mDeviceImage + ",mProgress=" + this.mProgress + ",mInfo1=" + this.mInfo1 + ",mInfo2=" + this.mInfo2 + ",mSplAppButton=" + this.mSplAppButton + ",mFindDeviceButton=" + this.mFindDeviceButton + ",mHelpButton=" + this.mHelpButton + ",mSettingsButton=" + this.mSettingsButton + "}";
    }
}
