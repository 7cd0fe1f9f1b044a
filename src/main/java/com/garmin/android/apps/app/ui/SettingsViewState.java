/*
 * Groups the three parts of a settings screen: the Android navigation bar, the page background
 * view and a background image. The fields are set once in the constructor and returned unchanged
 * by the getters. toString prints them in declaration order.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.View;

/**
 * View state definition for a settings screen.
 */
@Keep
public final class SettingsViewState {

    /** Android navigation bar. */
    final NavigationBar mAndroidNavBar;

    /** Page background. */
    final View mPageBackground;

    /** Background image. */
    final ImageView mBackgroundImage;

    /**
     * Arguments are stored as given, with no null check, so any part may be null and its getter
     * then returns null.
     */
    public SettingsViewState(
            NavigationBar androidNavBar,
            View pageBackground,
            ImageView backgroundImage) {
        this.mAndroidNavBar = androidNavBar;
        this.mPageBackground = pageBackground;
        this.mBackgroundImage = backgroundImage;
    }

    public NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }

    public ImageView getBackgroundImage() {
        return mBackgroundImage;
    }

    public View getPageBackground() {
        return mPageBackground;
    }

    @Override
    public String toString() {
        return "SettingsViewState{" +
                "mAndroidNavBar=" + mAndroidNavBar +
                "," + "mPageBackground=" + mPageBackground +
                "," + "mBackgroundImage=" + mBackgroundImage +
                "}";
    }
}
