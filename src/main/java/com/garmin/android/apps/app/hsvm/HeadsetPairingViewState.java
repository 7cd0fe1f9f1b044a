/*
 * Holds one immutable snapshot of the headset-pairing screen, as returned by
 * HeadsetPairingViewModelIntf.getPairingViewState. The constructor assigns fifteen final,
 * package-visible fields once, in parameter order, and each getter returns the stored reference
 * unchanged. No argument is checked, so any field may be null. toString lists every field by name
 * for logging.
 */
package com.garmin.android.apps.app.hsvm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class HeadsetPairingViewState {

    /**
     * Typed as a plain View, while the separate mAndroidNavBar below uses the NavigationBar type.
     */
    final View mNavBar;

    final NavigationBar mAndroidNavBar;

    final IconTextButton mBackButton;

    final View mPageBackground;

    final Label mNavTitle;

    final View mDeviceImageBackground;

    final ImageView mDeviceImage;

    /**
     * Kept apart from mDeviceImageBackground, so the animation and the still image each carry
     * their own background value.
     */
    final View mDeviceAnimationImageBackground;

    /**
     * This is the only field held as a String instead of a UI component, and this class does not
     * interpret its contents.
     */
    final String mDeviceAnimation;

    final ProgressBar mProgress;

    final Label mStatusLabel;

    final Label mStatusInfoLabel;

    final TextButton mActionButton;

    final TextButton mHelpButton;

    final TextButton mSettingsButton;

    /**
     * Arguments map one-to-one onto fields in declared order. Several parameters share a type
     * (View, Label, TextButton), so swapping two of them still compiles but puts values in the
     * wrong fields.
     */
    public HeadsetPairingViewState(
            View pNavBar,
            NavigationBar pAndroidNavBar,
            IconTextButton pBackButton,
            View pPageBackground,
            Label pNavTitle,
            View pDeviceImageBackground,
            ImageView pDeviceImage,
            View pDeviceAnimationImageBackground,
            String pDeviceAnimation,
            ProgressBar pProgress,
            Label pStatusLabel,
            Label pStatusInfoLabel,
            TextButton pActionButton,
            TextButton pHelpButton,
            TextButton pSettingsButton) {
        // Assignments copy references only, so the components passed in are shared with the
        // caller, not duplicated.
        this.mNavBar = pNavBar;
        this.mAndroidNavBar = pAndroidNavBar;
        this.mBackButton = pBackButton;
        this.mPageBackground = pPageBackground;
        this.mNavTitle = pNavTitle;
        this.mDeviceImageBackground = pDeviceImageBackground;
        this.mDeviceImage = pDeviceImage;
        this.mDeviceAnimationImageBackground = pDeviceAnimationImageBackground;
        this.mDeviceAnimation = pDeviceAnimation;
        this.mProgress = pProgress;
        this.mStatusLabel = pStatusLabel;
        this.mStatusInfoLabel = pStatusInfoLabel;
        this.mActionButton = pActionButton;
        this.mHelpButton = pHelpButton;
        this.mSettingsButton = pSettingsButton;
    }

    /**
     * Getters run in alphabetical order rather than field order, and each returns the field
     * reference as stored.
     */
    public TextButton getActionButton() {
        return mActionButton;
    }

    public NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }

    public IconTextButton getBackButton() {
        return mBackButton;
    }

    /**
     * Returns the raw String, which is null if the constructor received null.
     */
    public String getDeviceAnimation() {
        return mDeviceAnimation;
    }

    public View getDeviceAnimationImageBackground() {
        return mDeviceAnimationImageBackground;
    }

    public ImageView getDeviceImage() {
        return mDeviceImage;
    }

    public View getDeviceImageBackground() {
        return mDeviceImageBackground;
    }

    public TextButton getHelpButton() {
        return mHelpButton;
    }

    public View getNavBar() {
        return mNavBar;
    }

    public Label getNavTitle() {
        return mNavTitle;
    }

    public View getPageBackground() {
        return mPageBackground;
    }

    public ProgressBar getProgress() {
        return mProgress;
    }

    public TextButton getSettingsButton() {
        return mSettingsButton;
    }

    public Label getStatusInfoLabel() {
        return mStatusInfoLabel;
    }

    public Label getStatusLabel() {
        return mStatusLabel;
    }

    /**
     * String concatenation calls each component's toString, and a null field prints as the text
     * null, so this method does not throw on null fields.
     */
    @Override
    public String toString() {
        return "HeadsetPairingViewState{" +
                "mNavBar=" + mNavBar +
                ",mAndroidNavBar=" + mAndroidNavBar +
                ",mBackButton=" + mBackButton +
                ",mPageBackground=" + mPageBackground +
                ",mNavTitle=" + mNavTitle +
                ",mDeviceImageBackground=" + mDeviceImageBackground +
                ",mDeviceImage=" + mDeviceImage +
                ",mDeviceAnimationImageBackground=" + mDeviceAnimationImageBackground +
                ",mDeviceAnimation=" + mDeviceAnimation +
                ",mProgress=" + mProgress +
                ",mStatusLabel=" + mStatusLabel +
                ",mStatusInfoLabel=" + mStatusInfoLabel +
                ",mActionButton=" + mActionButton +
                ",mHelpButton=" + mHelpButton +
                ",mSettingsButton=" + mSettingsButton +
                "}";
    }
}
