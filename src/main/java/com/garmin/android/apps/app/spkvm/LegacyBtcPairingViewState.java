/*
 * Immutable snapshot of the pairing screen's widgets, returned by
 * LegacyBtcPairingViewModelIntf.getViewState and accepted by
 * LegacyBtcPairingViewModelDelegateIntf.updateView. The constructor fixes each of the twelve
 * elements in a final field, the getters hand back the stored references, and toString prints them
 * all. Nothing here validates or derives a value.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class LegacyBtcPairingViewState {

    /**
     * Holds a View object rather than a color value.
     */
    final View mBackgroundColor;
    final NavigationBar mAndroidNavBar;
    final View mToolbar;
    final Label mToolbarTitle;
    final TextButton mCancelButton;
    final View mDeviceImageBackground;
    final ImageView mDeviceImage;
    final ProgressBar mProgressBar;
    final Label mLookingText;
    final Label mDescriptionLabel;
    final TextButton mScanQrCodeButton;
    final TextButton mHelpButton;

    /**
     * Positional constructor whose twelve arguments match field order. cancelButton,
     * scanQrCodeButton and helpButton are all TextButton, and toolbarTitle, lookingText and
     * descriptionLabel are all Label, so a call that transposes two of them compiles and stores
     * the widgets under the wrong getters. No argument is checked for null.
     */
    public LegacyBtcPairingViewState(View backgroundColor, NavigationBar androidNavBar, View toolbar, Label toolbarTitle, TextButton cancelButton, View deviceImageBackground, ImageView deviceImage, ProgressBar progressBar, Label lookingText, Label descriptionLabel, TextButton scanQrCodeButton, TextButton helpButton) {
        this.mBackgroundColor = backgroundColor;
        this.mAndroidNavBar = androidNavBar;
        this.mToolbar = toolbar;
        this.mToolbarTitle = toolbarTitle;
        this.mCancelButton = cancelButton;
        this.mDeviceImageBackground = deviceImageBackground;
        this.mDeviceImage = deviceImage;
        this.mProgressBar = progressBar;
        this.mLookingText = lookingText;
        this.mDescriptionLabel = descriptionLabel;
        this.mScanQrCodeButton = scanQrCodeButton;
        this.mHelpButton = helpButton;
    }

    /**
     * Getters follow alphabetical order, not field order, so match them by name when adding a
     * field.
     */
    public NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }

    public View getBackgroundColor() {
        return mBackgroundColor;
    }

    public TextButton getCancelButton() {
        return mCancelButton;
    }

    public Label getDescriptionLabel() {
        return mDescriptionLabel;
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

    public Label getLookingText() {
        return mLookingText;
    }

    public ProgressBar getProgressBar() {
        return mProgressBar;
    }

    public TextButton getScanQrCodeButton() {
        return mScanQrCodeButton;
    }

    public View getToolbar() {
        return mToolbar;
    }

    public Label getToolbarTitle() {
        return mToolbarTitle;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, each through its own toString, with null shown as
        // null. A new field must be added here as well to appear in the output.
        return "LegacyBtcPairingViewState{" +
                "mBackgroundColor=" + mBackgroundColor +
                ",mAndroidNavBar=" + mAndroidNavBar +
                ",mToolbar=" + mToolbar +
                ",mToolbarTitle=" + mToolbarTitle +
                ",mCancelButton=" + mCancelButton +
                ",mDeviceImageBackground=" + mDeviceImageBackground +
                ",mDeviceImage=" + mDeviceImage +
                ",mProgressBar=" + mProgressBar +
                ",mLookingText=" + mLookingText +
                ",mDescriptionLabel=" + mDescriptionLabel +
                ",mScanQrCodeButton=" + mScanQrCodeButton +
                ",mHelpButton=" + mHelpButton +
            "}";
    }
}
