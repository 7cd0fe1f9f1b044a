/*
 * Immutable holder of four display elements (a navigation bar, a plain view, a label and a text
 * button), set once in the constructor and read back through getters.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class DeviceNetworkSelectionViewState {
    final NavigationBar mAndroidNavBar;
    final View mNavBarView;
    final Label mTitle;
    final TextButton mBack;
    /**
     * Each argument is stored as the same reference, with no null check or copy, so a getter
     * returns exactly the object that was passed in.
     */
    public DeviceNetworkSelectionViewState(
            NavigationBar androidNavBar,
            View navBarView,
            Label title,
            TextButton back) {
        this.mAndroidNavBar = androidNavBar;
        this.mNavBarView = navBarView;
        this.mTitle = title;
        this.mBack = back;
    }
    public NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }
    public TextButton getBack() {
        return mBack;
    }
    public View getNavBarView() {
        return mNavBarView;
    }
    public Label getTitle() {
        return mTitle;
    }
    /**
     * Lists the fields in declaration order; a null field prints as null.
     */
    @Override
    public String toString() {
        return "DeviceNetworkSelectionViewState{" +
                "mAndroidNavBar=" + mAndroidNavBar +
                "," + "mNavBarView=" + mNavBarView +
                "," + "mTitle=" + mTitle +
                "," + "mBack=" + mBack +
        "}";
    }
}
