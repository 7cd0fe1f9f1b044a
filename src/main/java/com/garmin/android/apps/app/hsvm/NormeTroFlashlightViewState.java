/*
 * Carries an immutable snapshot of the flashlight screen's five components, as returned by
 * NormeTroFlashlightViewModelIntf.getViewState. Fields are final and package-visible and set once
 * in the constructor, and getters hand back the stored references unchanged; no argument is
 * null-checked.
 */
package com.garmin.android.apps.app.hsvm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class NormeTroFlashlightViewState {

    final NavigationBar mAndroidNavBar;

    final View mPageBackground;

    final Label mNavTitle;

    final ImageView mDeviceImage;

    final Label mDescriptionLabel;

    /**
     * Arguments land in fields in declared order; the constructor does no validation or copying.
     */
    public NormeTroFlashlightViewState(
            NavigationBar pAndroidNavBar,
            View pPageBackground,
            Label pNavTitle,
            ImageView pDeviceImage,
            Label pDescriptionLabel) {
        this.mAndroidNavBar = pAndroidNavBar;
        this.mPageBackground = pPageBackground;
        this.mNavTitle = pNavTitle;
        this.mDeviceImage = pDeviceImage;
        this.mDescriptionLabel = pDescriptionLabel;
    }

    /**
     * Getters are ordered by name, not by field order.
     */
    public NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }

    public Label getDescriptionLabel() {
        return mDescriptionLabel;
    }

    public ImageView getDeviceImage() {
        return mDeviceImage;
    }

    public Label getNavTitle() {
        return mNavTitle;
    }

    public View getPageBackground() {
        return mPageBackground;
    }

    /**
     * Null fields print as null through string concatenation, so logging a partly filled state
     * does not throw.
     */
    @Override
    public String toString() {
        return "NormeTroFlashlightViewState{" +
                "mAndroidNavBar=" + mAndroidNavBar +
                ",mPageBackground=" + mPageBackground +
                ",mNavTitle=" + mNavTitle +
                ",mDeviceImage=" + mDeviceImage +
                ",mDescriptionLabel=" + mDescriptionLabel +
                "}";
    }
}
