/*
 * Holds the device imagery for the Wi-Fi connection screens: a background and image for a still
 * picture, plus a background and an animation name held as a plain String.
 * WifiConnectionsConnectingViewState and WifiConnectionsFinishedViewState each embed one. Fields
 * are final and set once in the constructor.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.View;

/**
 * Keep keeps the class through code shrinking. Its fields have no access modifier, so code in this
 * package can read them without the getters.
 */
@Keep
@SuppressWarnings("unused")
public final class WifiConnectionsImageViewState {
    /**
     * The still image and the animation each get their own background view. All four values are
     * stored as given.
     */
    public WifiConnectionsImageViewState(View deviceImageBackground,
                                         ImageView deviceImage,
                                         View deviceAnimationImageBackground,
                                         String deviceAnimation) {
        this.mDeviceImageBackground = deviceImageBackground;
        this.mDeviceImage = deviceImage;
        this.mDeviceAnimationImageBackground = deviceAnimationImageBackground;
        this.mDeviceAnimation = deviceAnimation;
    }

    /**
     * The device image background state.
     */
    final View mDeviceImageBackground;

    /**
     * The device image state.
     */
    final ImageView mDeviceImage;

    /**
     * The device animation image background state.
     */
    final View mDeviceAnimationImageBackground;

    /**
     * The device animation name state.
     */
    final String mDeviceAnimation;

    /**
     * Returns the animation identifier exactly as passed in, with no lookup or check here. It may
     * be null or empty.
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

    @Override
    public String toString() {
        // Concatenation prints a null animation name or view as "null".
        return "WifiConnectionsImageViewState{"
                + "mDeviceImageBackground=" + mDeviceImageBackground
                + ",mDeviceImage=" + mDeviceImage
                + ",mDeviceAnimationImageBackground=" + mDeviceAnimationImageBackground
                + ",mDeviceAnimation=" + mDeviceAnimation
                + "}";
    }
}
