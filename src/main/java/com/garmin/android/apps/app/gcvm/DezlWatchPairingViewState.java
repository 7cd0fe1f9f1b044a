/*
 * Immutable set of UI element descriptors for the watch pairing screen: background, navigation
 * bar, cancel button, and an image, text and button grouped under the Gc prefix. The fields are
 * assigned once from the constructor arguments and exposed through getters, and toString prints
 * them in declaration order.
 */
package com.garmin.android.apps.app.gcvm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Immutable snapshot of the watch pairing screen, which sends the user to the Garmin Connect app;
 * built by native code through this constructor, so the parameter order must match the native side.
 */
@Keep
public final class DezlWatchPairingViewState {

    /**
     * A View descriptor like mGcImageBackground, despite the color in its name.
     */
    final View mBackgroundColor;

    final NavigationBar mAndroidNavBar;

    final TextButton mCancelButton;

    final View mGcImageBackground;

    final ImageView mGcImage;

    final Label mGcText;

    final TextButton mGcButton;

    /**
     * No null checks; the arguments are stored as given, and their order must stay in step with
     * the native caller.
     */
    public DezlWatchPairingViewState(
            View pBackgroundColor,
            NavigationBar pAndroidNavBar,
            TextButton pCancelButton,
            View pGcImageBackground,
            ImageView pGcImage,
            Label pGcText,
            TextButton pGcButton) {
        // The assignment order follows the parameter list, so a new field must be added to both in
        // the same position.
        this.mBackgroundColor = pBackgroundColor;
        this.mAndroidNavBar = pAndroidNavBar;
        this.mCancelButton = pCancelButton;
        this.mGcImageBackground = pGcImageBackground;
        this.mGcImage = pGcImage;
        this.mGcText = pGcText;
        this.mGcButton = pGcButton;
    }

    public View getBackgroundColor() {
        return mBackgroundColor;
    }

    public NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }

    public TextButton getCancelButton() {
        return mCancelButton;
    }

    public View getGcImageBackground() {
        return mGcImageBackground;
    }

    public ImageView getGcImage() {
        return mGcImage;
    }

    public Label getGcText() {
        return mGcText;
    }

    /**
     * Button descriptor for the Gc section; presses are passed to the view model through
     * onGarminConnectPressed.
     */
    public TextButton getGcButton() {
        return mGcButton;
    }

    @Override
    public String toString() {
        return "DezlWatchPairingViewState{" +
                "mBackgroundColor=" + mBackgroundColor +
                ",mAndroidNavBar=" + mAndroidNavBar +
                ",mCancelButton=" + mCancelButton +
                ",mGcImageBackground=" + mGcImageBackground +
                ",mGcImage=" + mGcImage +
                ",mGcText=" + mGcText +
                ",mGcButton=" + mGcButton +
                "}";
    }
}
