/*
 * Holds the widgets of a phone-calls page as one snapshot: navigation bar, page background,
 * navigation title, an image, a main information label and a description label. The constructor
 * sets every final field once, and each getter returns that same reference, so the state object
 * never copies or rebuilds its parts.
 */
package com.garmin.android.apps.app.hsvm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class NormeTroPhoneCallsViewState {
    final NavigationBar mAndroidNavBar;

    final View mPageBackground;

    final Label mNavTitle;

    final ImageView mPhoneCallsImage;

    final Label mMainInfoLabel;

    /**
     * Second text block of this page, kept apart from the main information label; the
     * noise-cancellation state has no counterpart.
     */
    final Label mDescriptionLabel;

    /**
     * Stores each argument in the order listed without validation; a null argument is returned as
     * null by its getter.
     */
    public NormeTroPhoneCallsViewState(NavigationBar androidNavBar,
                                          View pageBackground,
                                          Label navTitle,
                                          ImageView phoneCallsImage,
                                          Label mainInfoLabel,
                                          Label descriptionLabel) {
        mAndroidNavBar = androidNavBar;
        mPageBackground = pageBackground;
        mNavTitle = navTitle;
        mPhoneCallsImage = phoneCallsImage;
        mMainInfoLabel = mainInfoLabel;
        mDescriptionLabel = descriptionLabel;
    }

    public NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }

    public Label getDescriptionLabel() {
        return mDescriptionLabel;
    }

    public Label getMainInfoLabel() {
        return mMainInfoLabel;
    }

    public Label getNavTitle() {
        return mNavTitle;
    }

    public View getPageBackground() {
        return mPageBackground;
    }

    public ImageView getPhoneCallsImage() {
        return mPhoneCallsImage;
    }

    @Override
    public String toString() {
        // Lists all six fields in declaration order, each rendered by its own toString, or as
        // null.
        return "NormeTroPhoneCallsViewState{" +
                "mAndroidNavBar=" + mAndroidNavBar + "," +
                "mPageBackground=" + mPageBackground + "," +
                "mNavTitle=" + mNavTitle + "," +
                "mPhoneCallsImage=" + mPhoneCallsImage + "," +
                "mMainInfoLabel=" + mMainInfoLabel + "," +
                "mDescriptionLabel=" + mDescriptionLabel +
                "}";
    }
}
