/*
 * Immutable holder for the widgets of one screen, returned by
 * GetSmartphoneLinkViewModelIntf.getViewState. The constructor fixes every widget in a final
 * field, the getters return the stored references, and toString lists them for logging.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class GetSmartphoneLinkViewState {
    /**
     * Despite its name, this field holds a View object, not a color value; read it through
     * getBackgroundColor.
     */
    final View mBackgroundColor;
    final NavigationBar mAndroidNavBar;
    final View mToolbar;
    final Label mToolbarTitle;
    final TextButton mBackButton;
    final View mDeviceImageBackground;
    final ImageView mDeviceImage;
    final Label mUsageLabel;
    final TextButton mGetSplButton;

    /**
     * Parameters are stored in the order given. backButton and getSplButton are both TextButton,
     * and toolbarTitle and usageLabel are both Label, so exchanging either pair at a call site
     * compiles without error and swaps the widgets. Nulls are accepted and stored as is.
     */
    public GetSmartphoneLinkViewState(View backgroundColor, NavigationBar androidNavBar, View toolbar, Label toolbarTitle, TextButton backButton, View deviceImageBackground, ImageView deviceImage, Label usageLabel, TextButton getSplButton) {
        this.mBackgroundColor = backgroundColor;
        this.mAndroidNavBar = androidNavBar;
        this.mToolbar = toolbar;
        this.mToolbarTitle = toolbarTitle;
        this.mBackButton = backButton;
        this.mDeviceImageBackground = deviceImageBackground;
        this.mDeviceImage = deviceImage;
        this.mUsageLabel = usageLabel;
        this.mGetSplButton = getSplButton;
    }

    public NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }

    public TextButton getBackButton() {
        return mBackButton;
    }

    public View getBackgroundColor() {
        return mBackgroundColor;
    }

    public ImageView getDeviceImage() {
        return mDeviceImage;
    }

    public View getDeviceImageBackground() {
        return mDeviceImageBackground;
    }

    public TextButton getGetSplButton() {
        return mGetSplButton;
    }

    public View getToolbar() {
        return mToolbar;
    }

    public Label getToolbarTitle() {
        return mToolbarTitle;
    }

    public Label getUsageLabel() {
        return mUsageLabel;
    }

    @Override
    public String toString() {
        // Every field goes through string concatenation, so a null widget prints as null and none
        // is formatted beyond its own toString.
        return "GetSmartphoneLinkViewState{" +
                "mBackgroundColor=" + mBackgroundColor +
                ",mAndroidNavBar=" + mAndroidNavBar +
                ",mToolbar=" + mToolbar +
                ",mToolbarTitle=" + mToolbarTitle +
                ",mBackButton=" + mBackButton +
                ",mDeviceImageBackground=" + mDeviceImageBackground +
                ",mDeviceImage=" + mDeviceImage +
                ",mUsageLabel=" + mUsageLabel +
                ",mGetSplButton=" + mGetSplButton +
            "}";
    }
}
