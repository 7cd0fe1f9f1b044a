/*
 * Holds one immutable snapshot of the pairing screen. It is made of user-interface element
 * descriptions from the userinterface library, plus one string for the device animation. Each
 * field is final and set once by the constructor, the getters hand back the stored references
 * without copying, and toString prints them in constructor order. There is no equals or hashCode
 * override, so two snapshots are equal only when they are the same object. Code that needs to know
 * whether the screen changed must compare fields one by one.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class CtkdBtcPairingViewState {
    /**
     * Fields are package-private, so classes in this package can read state directly. They are
     * declared in alphabetical order, while the constructor and toString use a different order.
     */
    final NavigationBar mAndroidNavBar;
    final IconTextButton mBackButton;
    /**
     * A plain string rather than a user-interface element. It is stored and returned unchanged, so
     * its format is whatever the producer passes in.
     */
    final String mDeviceAnimation;
    final View mDeviceAnimationImageBackground;
    final ImageView mDeviceImage;
    final View mDeviceImageBackground;
    final TextButton mHelpButton;
    final View mNavBar;
    final Label mNavTitle;
    final View mPageBackground;
    final ProgressBar mProgress;
    final TextButton mSettingsButton;
    final Label mStatusInfoLabel;
    final Label mStatusInfoLabel2;
    final Label mStatusLabel;

    /**
     * Fifteen positional arguments with repeated types. View appears four times (navBar,
     * pageBackground, deviceImageBackground, deviceAnimationImageBackground), Label four times
     * (navTitle, statusLabel, statusInfoLabel, statusInfoLabel2) and TextButton twice (helpButton,
     * settingsButton). Swapping two of the same type compiles and silently shows the wrong
     * element, so keep the order exactly as listed.
     */
    public CtkdBtcPairingViewState(View navBar, NavigationBar androidNavBar, IconTextButton backButton, View pageBackground, Label navTitle, View deviceImageBackground, ImageView deviceImage, View deviceAnimationImageBackground, String deviceAnimation, ProgressBar progress, Label statusLabel, Label statusInfoLabel, Label statusInfoLabel2, TextButton helpButton, TextButton settingsButton) {
        this.mNavBar = navBar;
        this.mAndroidNavBar = androidNavBar;
        this.mBackButton = backButton;
        this.mPageBackground = pageBackground;
        this.mNavTitle = navTitle;
        this.mDeviceImageBackground = deviceImageBackground;
        this.mDeviceImage = deviceImage;
        this.mDeviceAnimationImageBackground = deviceAnimationImageBackground;
        this.mDeviceAnimation = deviceAnimation;
        this.mProgress = progress;
        this.mStatusLabel = statusLabel;
        this.mStatusInfoLabel = statusInfoLabel;
        this.mStatusInfoLabel2 = statusInfoLabel2;
        this.mHelpButton = helpButton;
        this.mSettingsButton = settingsButton;
    }

    public NavigationBar getAndroidNavBar() {
        return this.mAndroidNavBar;
    }

    public IconTextButton getBackButton() {
        return this.mBackButton;
    }

    /**
     * Returns the stored string as is, so null comes back if the constructor received null.
     */
    public String getDeviceAnimation() {
        return this.mDeviceAnimation;
    }

    public View getDeviceAnimationImageBackground() {
        return this.mDeviceAnimationImageBackground;
    }

    public ImageView getDeviceImage() {
        return this.mDeviceImage;
    }

    public View getDeviceImageBackground() {
        return this.mDeviceImageBackground;
    }

    public TextButton getHelpButton() {
        return this.mHelpButton;
    }

    public View getNavBar() {
        return this.mNavBar;
    }

    public Label getNavTitle() {
        return this.mNavTitle;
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

    public Label getStatusInfoLabel() {
        return this.mStatusInfoLabel;
    }

    public Label getStatusInfoLabel2() {
        return this.mStatusInfoLabel2;
    }

    public Label getStatusLabel() {
        return this.mStatusLabel;
    }

    /**
     * Appends each field in constructor order, rendering elements with their own toString and null
     * fields as "null". Adding a field means updating the constructor, the getter and this method
     * together so the output stays complete.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CtkdBtcPairingViewState{mNavBar=");
        sb.append(this.mNavBar);
        sb.append(",mAndroidNavBar=");
        sb.append(this.mAndroidNavBar);
        sb.append(",mBackButton=");
        sb.append(this.mBackButton);
        sb.append(",mPageBackground=");
        sb.append(this.mPageBackground);
        sb.append(",mNavTitle=");
        sb.append(this.mNavTitle);
        sb.append(",mDeviceImageBackground=");
        sb.append(this.mDeviceImageBackground);
        sb.append(",mDeviceImage=");
        sb.append(this.mDeviceImage);
        sb.append(",mDeviceAnimationImageBackground=");
        sb.append(this.mDeviceAnimationImageBackground);
        sb.append(",mDeviceAnimation=");
        sb.append(this.mDeviceAnimation);
        sb.append(",mProgress=");
        sb.append(this.mProgress);
        sb.append(",mStatusLabel=");
        sb.append(this.mStatusLabel);
        sb.append(",mStatusInfoLabel=");
        sb.append(this.mStatusInfoLabel);
        sb.append(",mStatusInfoLabel2=");
        sb.append(this.mStatusInfoLabel2);
        sb.append(",mHelpButton=");
        sb.append(this.mHelpButton);
        sb.append(",mSettingsButton=");
        sb.append(this.mSettingsButton);
        sb.append("}");
        return sb.toString();
    }
}
