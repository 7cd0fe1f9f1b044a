/*
 * Immutable snapshot of the thirteen UI elements on a permission request screen: navigation bar,
 * backgrounds, toolbar and its title, two back controls, three text labels, the permission and
 * skip buttons, and the header image with its background. The constructor stores each argument
 * once, and the getters return those references. The class has no equals or hashCode, so
 * comparisons are by identity.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class PermissionsViewState {
    /**
     * A separate back control of type IconButton, alongside the IconTextButton held in
     * mBackButton.
     */
    final IconButton mAndroidBackButton;
    final View mBackground;
    final IconTextButton mBackButton;
    final Label mDescriptionLabel;
    /**
     * Kept separate from mDescriptionLabel, so the screen can carry a second block of description
     * text.
     */
    final Label mExtraDescriptionLabel;
    final View mHeaderBackground;
    final ImageView mHeaderImage;
    /**
     * Here mNavBar holds a NavigationBar, whereas the onboarding view state uses that name for a
     * plain View.
     */
    final NavigationBar mNavBar;
    final TextButton mPermissionsButton;
    final TextButton mSkipButton;
    final Label mTitleLabel;
    final View mToolbar;
    final Label mToolbarTitle;

    /**
     * Arguments are stored in this positional order, which differs from the field declaration
     * order, and none is checked for null.
     */
    public PermissionsViewState(NavigationBar mNavBar, View mBackground, View mToolbar, IconTextButton mBackButton, IconButton mAndroidBackButton, Label mToolbarTitle, Label mTitleLabel, Label mDescriptionLabel, Label mExtraDescriptionLabel, TextButton mPermissionsButton, TextButton mSkipButton, ImageView mHeaderImage, View mHeaderBackground) {
        this.mNavBar = mNavBar;
        this.mBackground = mBackground;
        this.mToolbar = mToolbar;
        this.mBackButton = mBackButton;
        this.mAndroidBackButton = mAndroidBackButton;
        this.mToolbarTitle = mToolbarTitle;
        this.mTitleLabel = mTitleLabel;
        this.mDescriptionLabel = mDescriptionLabel;
        this.mExtraDescriptionLabel = mExtraDescriptionLabel;
        this.mPermissionsButton = mPermissionsButton;
        this.mSkipButton = mSkipButton;
        this.mHeaderImage = mHeaderImage;
        this.mHeaderBackground = mHeaderBackground;
    }

    public IconButton getAndroidBackButton() {
        return this.mAndroidBackButton;
    }

    public IconTextButton getBackButton() {
        return this.mBackButton;
    }

    public View getBackground() {
        return this.mBackground;
    }

    public Label getDescriptionLabel() {
        return this.mDescriptionLabel;
    }

    public Label getExtraDescriptionLabel() {
        return this.mExtraDescriptionLabel;
    }

    public View getHeaderBackground() {
        return this.mHeaderBackground;
    }

    public ImageView getHeaderImage() {
        return this.mHeaderImage;
    }

    public NavigationBar getNavBar() {
        return this.mNavBar;
    }

    public TextButton getPermissionsButton() {
        return this.mPermissionsButton;
    }

    public TextButton getSkipButton() {
        return this.mSkipButton;
    }

    public Label getTitleLabel() {
        return this.mTitleLabel;
    }

    public View getToolbar() {
        return this.mToolbar;
    }

    public Label getToolbarTitle() {
        return this.mToolbarTitle;
    }

    @Override
    public String toString() {
        // Prints the fields in constructor order, and null fields appear as "null".
        return "PermissionsViewState{mNavBar=" + this.mNavBar + ",mBackground=" + this.mBackground + ",mToolbar=" + this.mToolbar + ",mBackButton=" + this.mBackButton + ",mAndroidBackButton=" + this.mAndroidBackButton + ",mToolbarTitle=" + this.mToolbarTitle + ",mTitleLabel=" + this.mTitleLabel + ",mDescriptionLabel=" + this.mDescriptionLabel + ",mExtraDescriptionLabel=" + this.mExtraDescriptionLabel + ",mPermissionsButton=" + this.mPermissionsButton + ",mSkipButton=" + this.mSkipButton + ",mHeaderImage=" + this.mHeaderImage + ",mHeaderBackground=" + this.mHeaderBackground + "}";
    }
}
