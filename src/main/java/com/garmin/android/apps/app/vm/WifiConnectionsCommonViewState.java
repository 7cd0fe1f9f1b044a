/*
 * Groups the view state shared by the Wi-Fi connection screens: system navigation bar settings,
 * the in-app navigation bar with its back button and title, a page background, a header label and
 * a settings button. WifiConnectionsConnectingViewState and WifiConnectionsFinishedViewState each
 * hold one of these. Because nothing copies it, one instance can be shared by both without
 * duplication. All fields are final and set once in the constructor.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

/**
 * Keep keeps the class through code shrinking. Its fields have no access modifier, so code in this
 * package can read them without the getters.
 */
@Keep
@SuppressWarnings("unused")
public final class WifiConnectionsCommonViewState {
    /**
     * The Android navigation bar state arrives as a NavigationBar, while the in-app bar is a plain
     * View. Both are stored as given, without null checks.
     */
    public WifiConnectionsCommonViewState(NavigationBar androidNavBar,
                                          View navBar,
                                          IconTextButton backButton,
                                          View pageBackground,
                                          Label navTitle,
                                          Label headerLabel,
                                          TextButton settingsButton) {
        this.mAndroidNavBar = androidNavBar;
        this.mNavBar = navBar;
        this.mBackButton = backButton;
        this.mPageBackground = pageBackground;
        this.mNavTitle = navTitle;
        this.mHeaderLabel = headerLabel;
        this.mSettingsButton = settingsButton;
    }

    /**
     * The states for the Android navigation bar.
     */
    final NavigationBar mAndroidNavBar;

    /**
     * The states for the navigation bar.
     */
    final View mNavBar;

    /**
     * The states for the navigation bar back button.
     */
    final IconTextButton mBackButton;

    /**
     * The states for the background.
     */
    final View mPageBackground;

    /**
     * The states for the navigation title text.
     */
    final Label mNavTitle;

    /**
     * The states for the header label text.
     */
    final Label mHeaderLabel;

    /**
     * The states for the settings button.
     */
    final TextButton mSettingsButton;

    /**
     * Returns the NavigationBar value for the system bar, kept apart from the in-app bar returned
     * by getNavBar.
     */
    public NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }

    public IconTextButton getBackButton() {
        return mBackButton;
    }

    public Label getHeaderLabel() {
        return mHeaderLabel;
    }

    public View getNavBar() {
        return mNavBar;
    }

    public Label getNavTitle() {
        return mNavTitle;
    }

    public View getPageBackground() {
        return mPageBackground;
    }

    public TextButton getSettingsButton() {
        return mSettingsButton;
    }

    @Override
    public String toString() {
        // Fields print in declaration order. Null entries appear as "null".
        return "WifiConnectionsCommonViewState{"
                + "mAndroidNavBar=" + mAndroidNavBar
                + ",mNavBar=" + mNavBar
                + ",mBackButton=" + mBackButton
                + ",mPageBackground=" + mPageBackground
                + ",mNavTitle=" + mNavTitle
                + ",mHeaderLabel=" + mHeaderLabel
                + ",mSettingsButton=" + mSettingsButton
                + "}";
    }
}
