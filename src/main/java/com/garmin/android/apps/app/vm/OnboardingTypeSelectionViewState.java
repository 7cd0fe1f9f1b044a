/*
 * Immutable snapshot of the eleven UI elements on the onboarding type selection screen: two
 * navigation bars, the back button, backgrounds, the device image, labels and the two onboarding
 * buttons. The constructor sets every field once, and each getter returns the stored reference
 * unchanged. The class defines no equals or hashCode, so two snapshots compare by identity even
 * when their elements match.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class OnboardingTypeSelectionViewState {
    /**
     * Fields are package-private and final, so only this package can read them directly and
     * nothing can reassign them after construction.
     */
    final NavigationBar mAndroidNavBar;
    final IconTextButton mBackButton;
    final ImageView mDeviceImage;
    final View mDeviceImageBackground;
    final Label mDeviceInfoLabel;
    final Label mHaveADeviceLabel;
    /**
     * Declared as a plain View, while mAndroidNavBar holds the NavigationBar type; the two are
     * separate elements.
     */
    final View mNavBar;
    final Label mNavTitle;
    final TextButton mOnboardDeviceButton;
    final TextButton mOnboardWithoutDeviceButton;
    final View mPageBackground;

    /**
     * Parameters come in a different order from the field declarations and getters, starting with
     * mNavBar and then mAndroidNavBar, so positional callers must follow this list. No argument is
     * checked for null.
     */
    public OnboardingTypeSelectionViewState(View mNavBar, NavigationBar mAndroidNavBar, IconTextButton mBackButton, View mPageBackground, Label mNavTitle, View mDeviceImageBackground, ImageView mDeviceImage, Label mHaveADeviceLabel, Label mDeviceInfoLabel, TextButton mOnboardDeviceButton, TextButton mOnboardWithoutDeviceButton) {
        this.mNavBar = mNavBar;
        this.mAndroidNavBar = mAndroidNavBar;
        this.mBackButton = mBackButton;
        this.mPageBackground = mPageBackground;
        this.mNavTitle = mNavTitle;
        this.mDeviceImageBackground = mDeviceImageBackground;
        this.mDeviceImage = mDeviceImage;
        this.mHaveADeviceLabel = mHaveADeviceLabel;
        this.mDeviceInfoLabel = mDeviceInfoLabel;
        this.mOnboardDeviceButton = mOnboardDeviceButton;
        this.mOnboardWithoutDeviceButton = mOnboardWithoutDeviceButton;
    }

    public NavigationBar getAndroidNavBar() {
        return this.mAndroidNavBar;
    }

    public IconTextButton getBackButton() {
        return this.mBackButton;
    }

    public ImageView getDeviceImage() {
        return this.mDeviceImage;
    }

    public View getDeviceImageBackground() {
        return this.mDeviceImageBackground;
    }

    public Label getDeviceInfoLabel() {
        return this.mDeviceInfoLabel;
    }

    public Label getHaveADeviceLabel() {
        return this.mHaveADeviceLabel;
    }

    public View getNavBar() {
        return this.mNavBar;
    }

    public Label getNavTitle() {
        return this.mNavTitle;
    }

    public TextButton getOnboardDeviceButton() {
        return this.mOnboardDeviceButton;
    }

    public TextButton getOnboardWithoutDeviceButton() {
        return this.mOnboardWithoutDeviceButton;
    }

    public View getPageBackground() {
        return this.mPageBackground;
    }

    @Override
    public String toString() {
        // Lists the fields in constructor order. A null field prints as "null" through string
        // concatenation rather than throwing.
        return "OnboardingTypeSelectionViewState{mNavBar=" + this.mNavBar + ",mAndroidNavBar=" + this.mAndroidNavBar + ",mBackButton=" + this.mBackButton + ",mPageBackground=" + this.mPageBackground + ",mNavTitle=" + this.mNavTitle + ",mDeviceImageBackground=" + this.mDeviceImageBackground + ",mDeviceImage=" + this.mDeviceImage + ",mHaveADeviceLabel=" + this.mHaveADeviceLabel + ",mDeviceInfoLabel=" + this.mDeviceInfoLabel + ",mOnboardDeviceButton=" + this.mOnboardDeviceButton + ",mOnboardWithoutDeviceButton=" + this.mOnboardWithoutDeviceButton + "}";
    }
}
