/*
 * Describes the screen shown once a Wi-Fi connection attempt is over. It reuses the shared common
 * and image states and adds a status label, a status info label and one primary button. It holds
 * one button where WifiConnectionsConnectingViewState holds two. Fields are final, set once in the
 * constructor and read through getters.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;

/**
 * Keep keeps the class through code shrinking. Its fields have no access modifier, so code in this
 * package can read them without the getters.
 */
@Keep
@SuppressWarnings("unused")
public final class WifiConnectionsFinishedViewState {
    /**
     * Arguments are stored as given, and the nested common and image states are not copied.
     */
    public WifiConnectionsFinishedViewState(WifiConnectionsCommonViewState commonViewState,
                                            WifiConnectionsImageViewState imageViewState,
                                            Label statusLabel,
                                            Label statusInfoLabel,
                                            TextButton primaryButton) {
        this.mCommonViewState = commonViewState;
        this.mImageViewState = imageViewState;
        this.mStatusLabel = statusLabel;
        this.mStatusInfoLabel = statusInfoLabel;
        this.mPrimaryButton = primaryButton;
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
     * The status label state.
     */
    final Label mStatusLabel;

    /**
     * The status info label state.
     */
    final Label mStatusInfoLabel;

    /**
     * The primary button text button state.
     */
    final TextButton mPrimaryButton;

    public WifiConnectionsCommonViewState getCommonViewState() {
        return mCommonViewState;
    }

    public WifiConnectionsImageViewState getImageViewState() {
        return mImageViewState;
    }

    public TextButton getPrimaryButton() {
        return mPrimaryButton;
    }

    public Label getStatusInfoLabel() {
        return mStatusInfoLabel;
    }

    public Label getStatusLabel() {
        return mStatusLabel;
    }

    @Override
    public String toString() {
        // Nested states expand through their own toString. Null fields print as "null".
        return "WifiConnectionsFinishedViewState{"
                + "mCommonViewState=" + mCommonViewState
                + ",mImageViewState=" + mImageViewState
                + ",mStatusLabel=" + mStatusLabel
                + ",mStatusInfoLabel=" + mStatusInfoLabel
                + ",mPrimaryButton=" + mPrimaryButton
                + "}";
    }
}
