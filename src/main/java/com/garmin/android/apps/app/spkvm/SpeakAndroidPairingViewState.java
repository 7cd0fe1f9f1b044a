/*
 * Holds the user-interface element objects that make up one Android pairing screen as a single
 * value: a nav bar with back button and title, an icon on its own background, a page background, a
 * progress bar, a header, a help question and answer, and the Bluetooth-disabled texts with an
 * enable-Bluetooth button. The constructor takes every element at once, and each getter returns
 * the reference it stored, so the whole screen is read from one object.
 * SpeakPairingViewModelIntf.getAndroidPairingViewState returns an instance of it. @Keep stops the
 * shrinker from removing or renaming the class.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class SpeakAndroidPairingViewState {
    @NonNull
    final View mNavBar;
    @NonNull
    final IconButton mBackButton;
    @NonNull
    final Label mTitle;
    @NonNull
    final View mIconBackground;
    @NonNull
    final ImageView mIcon;
    @NonNull
    final View mPageBackground;
    @NonNull
    final ProgressBar mProgress;
    @NonNull
    final Label mHeader;
    @NonNull
    final Label mHelpQuestion;
    @NonNull
    final Label mHelpAnswer;
    @NonNull
    final Label mBluetoothDisabledText;
    @NonNull
    final Label mMustEnableBluetoothText;
    @NonNull
    final TextButton mEnableBluetoothButton;

    /**
     * Parameters are stored by position into the field of the same name. Six of them are Label and
     * three are View, so swapping, say, helpQuestion and helpAnswer still compiles and shows each
     * text in the other's place.
     */
    public SpeakAndroidPairingViewState(@NonNull View navBar,
                                       @NonNull IconButton backButton,
                                       @NonNull Label title,
                                       @NonNull View iconBackground,
                                       @NonNull ImageView icon,
                                       @NonNull View pageBackground,
                                       @NonNull ProgressBar progress,
                                       @NonNull Label header,
                                       @NonNull Label helpQuestion,
                                       @NonNull Label helpAnswer,
                                       @NonNull Label bluetoothDisabledText,
                                       @NonNull Label mustEnableBluetoothText,
                                       @NonNull TextButton enableBluetoothButton) {
        this.mNavBar = navBar;
        this.mBackButton = backButton;
        this.mTitle = title;
        this.mIconBackground = iconBackground;
        this.mIcon = icon;
        this.mPageBackground = pageBackground;
        this.mProgress = progress;
        this.mHeader = header;
        this.mHelpQuestion = helpQuestion;
        this.mHelpAnswer = helpAnswer;
        this.mBluetoothDisabledText = bluetoothDisabledText;
        this.mMustEnableBluetoothText = mustEnableBluetoothText;
        this.mEnableBluetoothButton = enableBluetoothButton;
    }

    /**
     * Getters return the stored reference, not a copy, so changing the returned widget changes the
     * one this state holds.
     */
    @NonNull
    public IconButton getBackButton() {
        return mBackButton;
    }

    @NonNull
    public Label getBluetoothDisabledText() {
        return mBluetoothDisabledText;
    }

    @NonNull
    public TextButton getEnableBluetoothButton() {
        return mEnableBluetoothButton;
    }

    @NonNull
    public Label getHeader() {
        return mHeader;
    }

    @NonNull
    public Label getHelpAnswer() {
        return mHelpAnswer;
    }

    @NonNull
    public Label getHelpQuestion() {
        return mHelpQuestion;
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
    public Label getMustEnableBluetoothText() {
        return mMustEnableBluetoothText;
    }

    @NonNull
    public View getNavBar() {
        return mNavBar;
    }

    @NonNull
    public View getPageBackground() {
        return mPageBackground;
    }

    @NonNull
    public ProgressBar getProgress() {
        return mProgress;
    }

    @NonNull
    public Label getTitle() {
        return mTitle;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, not getter order, each through its own toString; a
        // null field prints as null.
        return "SpeakAndroidPairingViewState{" +
                "mNavBar=" + mNavBar +
                ",mBackButton=" + mBackButton +
                ",mTitle=" + mTitle +
                ",mIconBackground=" + mIconBackground +
                ",mIcon=" + mIcon +
                ",mPageBackground=" + mPageBackground +
                ",mProgress=" + mProgress +
                ",mHeader=" + mHeader +
                ",mHelpQuestion=" + mHelpQuestion +
                ",mHelpAnswer=" + mHelpAnswer +
                ",mBluetoothDisabledText=" + mBluetoothDisabledText +
                ",mMustEnableBluetoothText=" + mMustEnableBluetoothText +
                ",mEnableBluetoothButton=" + mEnableBluetoothButton +
                "}";
    }
}
