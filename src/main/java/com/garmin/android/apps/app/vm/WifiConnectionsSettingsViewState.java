/*
 * Holds, in final fields set by the constructor, what the settings page shows: a navigation bar, a
 * plain-string title, a page background, a fetch progress bar and an add-network button. Each
 * getter returns its field unchanged.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class WifiConnectionsSettingsViewState {
    
    /**
     * No argument is checked or copied.
     */
    public WifiConnectionsSettingsViewState(
            NavigationBar androidNavBar,
            String pageTitle,
            View pageBackground,
            ProgressBar fetchNetworkProgress,
            TextButton addNetworkButton) {
        this.mAndroidNavBar = androidNavBar;
        // Unlike the other fields, the title is a bare String rather than a Label widget, so it
        // carries text only.
        this.mPageTitle = pageTitle;
        this.mPageBackground = pageBackground;
        this.mFetchNetworkProgress = fetchNetworkProgress;
        this.mAddNetworkButton = addNetworkButton;
    }
    
    final NavigationBar mAndroidNavBar;
    public NavigationBar getAndroidNavBar() { return mAndroidNavBar; }
    
    final String mPageTitle;
    public String getPageTitle() { return mPageTitle; }
    
    final View mPageBackground;
    public View getPageBackground() { return mPageBackground; }
    
    final ProgressBar mFetchNetworkProgress;
    public ProgressBar getFetchNetworkProgress() { return mFetchNetworkProgress; }
    
    final TextButton mAddNetworkButton;
    public TextButton getAddNetworkButton() { return mAddNetworkButton; }

    @Override
    public String toString() {
        // The title text is printed directly and the widgets through their own toString; null
        // fields appear as null.
        return "WifiConnectionsSettingsViewState" +
                "{" +
                "mAndroidNavBar=" + mAndroidNavBar + "," +
                "mPageTitle=" + mPageTitle + "," +
                "mPageBackground=" + mPageBackground + "," +
                "mFetchNetworkProgress=" + mFetchNetworkProgress + "," +
                "mAddNetworkButton=" + mAddNetworkButton +
                "}";
    }
}
