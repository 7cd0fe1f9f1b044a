/*
 * Immutable snapshot of the settings control's navigation elements, returned by
 * VaultSettingsControlViewModelIntf.getViewState and read through plain getters.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.View;

/**
 * ViewState for the Vault settings control
 */
@Keep
public final class VaultSettingsControlViewState
{
    /*package*/ final NavigationBar mAndroidNavBar;
    /*package*/ final View mNavBar;
    /*package*/ final Label mTitle;
    /*package*/ final IconButton mBackButton;

    /**
     * Stores the arguments exactly as given, with no null checks, so a getter returns null if null
     * was passed in.
     */
    public VaultSettingsControlViewState(
            NavigationBar androidNavBar,
            View navBar,
            Label title,
            IconButton backButton)
    {
        this.mAndroidNavBar = androidNavBar;
        this.mNavBar = navBar;
        this.mTitle = title;
        this.mBackButton = backButton;
    }

    public NavigationBar getAndroidNavBar()
    {
        return mAndroidNavBar;
    }

    public IconButton getBackButton()
    {
        return mBackButton;
    }

    public View getNavBar()
    {
        return mNavBar;
    }

    public Label getTitle()
    {
        return mTitle;
    }

    /**
     * Builds a one-line dump of all four fields, using each element's own toString; a null field
     * prints as null. With no equals override, two states compare by identity.
     */
    @Override public String toString()
    {
        return "VaultSettingsControlViewState{"
                + "mAndroidNavBar=" + mAndroidNavBar + ","
                + "mNavBar=" + mNavBar + ","
                + "mTitle=" + mTitle + ","
                + "mBackButton=" + mBackButton
                + "}";
    }
}
