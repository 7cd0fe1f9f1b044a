/*
 * Describes the screen shown while a Wi-Fi connection is in progress. It combines the shared
 * common and image states with a progress bar, a status label, and primary and secondary buttons
 * named for a failed attempt. The nested states are held by reference, so one common or image
 * state object can appear in several screen states. Values are set once in the constructor and
 * read through getters. There is no equals or hashCode, so comparison is by identity.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;

/**
 * Keep keeps the class through code shrinking. Its fields have no access modifier, so code in this
 * package can read them without the getters.
 */
@Keep
@SuppressWarnings("unused")
public final class WifiConnectionsConnectingViewState {
    /**
     * All six arguments are stored as given, without copying or null checks. The nested state
     * objects are shared with whoever created them.
     */
    public WifiConnectionsConnectingViewState(WifiConnectionsCommonViewState commonViewState,
                                              WifiConnectionsImageViewState imageViewState,
                                              ProgressBar progress,
                                              Label statusLabel,
                                              TextButton primaryFailedButton,
                                              TextButton secondaryFailedButton) {
        this.mCommonViewState = commonViewState;
        this.mImageViewState = imageViewState;
        this.mProgress = progress;
        this.mStatusLabel = statusLabel;
        this.mPrimaryFailedButton = primaryFailedButton;
        this.mSecondaryFailedButton = secondaryFailedButton;
    }

    /**
     * The states for the common items.
     */
    final WifiConnectionsCommonViewState mCommonViewState;

    /**
     * The states for the images.
     */
    final WifiConnectionsImageViewState mImageViewState;

    /**
     * The progress view state.
     */
    final ProgressBar mProgress;

    /**
     * The status label state.
     */
    final Label mStatusLabel;

    /**
     * The primary failed button text button state.
     */
    final TextButton mPrimaryFailedButton;

    /**
     * The secondary failed button text button state.
     */
    final TextButton mSecondaryFailedButton;

    public WifiConnectionsCommonViewState getCommonViewState() {
        return mCommonViewState;
    }

    public WifiConnectionsImageViewState getImageViewState() {
        return mImageViewState;
    }

    public TextButton getPrimaryFailedButton() {
        return mPrimaryFailedButton;
    }

    public ProgressBar getProgress() {
        return mProgress;
    }

    public TextButton getSecondaryFailedButton() {
        return mSecondaryFailedButton;
    }

    public Label getStatusLabel() {
        return mStatusLabel;
    }

    @Override
    public String toString() {
        // Nested states print through their own toString, so the output includes the full common
        // and image state. Null parts print as "null".
        return "WifiConnectionsConnectingViewState{"
                + "mCommonViewState=" + mCommonViewState
                + ",mImageViewState=" + mImageViewState
                + ",mProgress=" + mProgress
                + ",mStatusLabel=" + mStatusLabel
                + ",mPrimaryFailedButton=" + mPrimaryFailedButton
                + ",mSecondaryFailedButton=" + mSecondaryFailedButton
                + "}";
    }
}
