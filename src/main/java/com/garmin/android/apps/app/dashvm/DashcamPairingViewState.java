/*
 * Immutable bundle of UI element descriptors for the dash cam pairing screen: navigation bar,
 * backgrounds, device image and animation, progress bar, two status labels and three buttons. The
 * view model returns it from getPairingViewState, and the UI reads each part through a getter.
 * Because nothing can change after construction, any new state always arrives as a new object.
 */
package com.garmin.android.apps.app.dashvm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Immutable snapshot of the dash cam pairing screen, built by native code through this constructor, so the
 * parameter order must match the native side.
 */
@Keep
public final class DashcamPairingViewState {

    final NavigationBar mAndroidNavBar;

    final View mPageBackground;

    final View mDeviceImageBackground;

    final ImageView mDeviceImage;

    final View mDeviceAnimationImageBackground;

    /**
     * A plain string naming the animation, unlike the other fields, which are UI element
     * descriptors.
     */
    final String mDeviceAnimation;

    /**
     * Progress descriptor; with no setters here, its value only ever comes from the constructor.
     */
    final ProgressBar mProgress;

    final Label mStatusLabel;

    final Label mStatusInfoLabel;

    /**
     * The action, help and settings buttons line up with the view model's three commands of the
     * same names.
     */
    final TextButton mActionButton;

    final TextButton mHelpButton;

    final TextButton mSettingsButton;

    /**
     * Fields are set once and never changed; null arguments are stored as they are, with no check.
     */
    public DashcamPairingViewState(
            NavigationBar pAndroidNavBar,
            View pPageBackground,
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
        // The assignments follow the parameter order, which must match the native constructor
        // call, so adding a field means changing both sides together.
        this.mAndroidNavBar = pAndroidNavBar;
        this.mPageBackground = pPageBackground;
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
     * The getters are in alphabetical order, not constructor order, so use the constructor as the
     * reference for the native layout.
     */
    public TextButton getActionButton() {
        return mActionButton;
    }

    public NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }

    /**
     * The only String field; a null or empty value is passed through untouched for the UI to deal
     * with.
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

    public View getPageBackground() {
        return mPageBackground;
    }

    /**
     * Returns the same descriptor object that was passed in; no copy is made here.
     */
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
     * Lists every field in declaration order, which makes logged snapshots easy to compare.
     */
    @Override
    public String toString() {
        return "DashcamPairingViewState{" +
                "mAndroidNavBar=" + mAndroidNavBar +
                ",mPageBackground=" + mPageBackground +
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
