/*
 * Immutable bundle of the UI elements for one enable-system-access screen. The constructor stores
 * each widget once in a final field, the getters hand back those same references, and toString
 * prints them all for logging. Both native factories in EnableSystemAccessViewModelIntf return
 * this type, and the Java code shown here only reads it.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class EnableSystemAccessViewState {
    /**
     * Fields are package-private and final, so other classes in this package can read them
     * directly, but nothing can reassign them after construction.
     */
    final View mNavBar;
    final Label mPageTitle;
    final IconButton mAndroidBackButton;
    final Label mAndroidPageTitle;
    final View mIconBackground;
    final ImageView mIcon;
    final View mPageBackground;
    final Label mHeaderText;
    final Label mDescriptionText;
    final TextButton mContinueButton;

    /**
     * Arguments map one-to-one onto fields in declaration order. pageTitle, androidPageTitle,
     * headerText and descriptionText are all Label, so swapping two of them still compiles and
     * silently stores them in the wrong slots. No null checks are made.
     */
    public EnableSystemAccessViewState(View navBar, Label pageTitle, IconButton androidBackButton, Label androidPageTitle, View iconBackground, ImageView icon, View pageBackground, Label headerText, Label descriptionText, TextButton continueButton) {
        this.mNavBar = navBar;
        this.mPageTitle = pageTitle;
        this.mAndroidBackButton = androidBackButton;
        this.mAndroidPageTitle = androidPageTitle;
        this.mIconBackground = iconBackground;
        this.mIcon = icon;
        this.mPageBackground = pageBackground;
        this.mHeaderText = headerText;
        this.mDescriptionText = descriptionText;
        this.mContinueButton = continueButton;
    }

    public IconButton getAndroidBackButton() {
        return mAndroidBackButton;
    }

    public Label getAndroidPageTitle() {
        return mAndroidPageTitle;
    }

    public TextButton getContinueButton() {
        return mContinueButton;
    }

    public Label getDescriptionText() {
        return mDescriptionText;
    }

    public Label getHeaderText() {
        return mHeaderText;
    }

    public ImageView getIcon() {
        return mIcon;
    }

    public View getIconBackground() {
        return mIconBackground;
    }

    public View getNavBar() {
        return mNavBar;
    }

    public View getPageBackground() {
        return mPageBackground;
    }

    public Label getPageTitle() {
        return mPageTitle;
    }

    @Override
    public String toString() {
        // String concatenation renders each widget through its own toString, and a null field
        // prints as null instead of throwing.
        return "EnableSystemAccessViewState{" +
                "mNavBar=" + mNavBar +
                ",mPageTitle=" + mPageTitle +
                ",mAndroidBackButton=" + mAndroidBackButton +
                ",mAndroidPageTitle=" + mAndroidPageTitle +
                ",mIconBackground=" + mIconBackground +
                ",mIcon=" + mIcon +
                ",mPageBackground=" + mPageBackground +
                ",mHeaderText=" + mHeaderText +
                ",mDescriptionText=" + mDescriptionText +
                ",mContinueButton=" + mContinueButton +
            "}";
    }
}
