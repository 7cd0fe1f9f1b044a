/*
 * Holds an immutable snapshot of the country-selection screen. It combines user-interface element
 * descriptions, including a progress spinner, with the selected country stored as a plain string.
 * Fields are final and set only by the constructor, and the getters return the stored references
 * without copying. Without equals or hashCode overrides, snapshots compare by identity, so
 * detecting a change means comparing fields.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class CountrySelectionViewState {
    /**
     * Package-private so code in this package can read fields directly. Declaration order differs
     * from the constructor order that toString follows.
     */
    final IconTextButton mBackButton;
    final View mBackground;
    final Label mHeaderLabel;
    final ProgressBar mIndeterminateSpinner;
    final View mNavBar;
    final Label mNavBarTitle;
    /**
     * The only plain-value field: a String stored as passed, not a user-interface element.
     */
    final String mSelectedCountry;
    final View mTableBackground;

    /**
     * The first three parameters are all View (background, tableBackground, navBar), so swapping
     * them compiles silently and styles the wrong element; keep the positional order exact.
     */
    public CountrySelectionViewState(View background, View tableBackground, View navBar, Label navBarTitle, IconTextButton backButton, Label headerLabel, ProgressBar indeterminateSpinner, String selectedCountry) {
        this.mBackground = background;
        this.mTableBackground = tableBackground;
        this.mNavBar = navBar;
        this.mNavBarTitle = navBarTitle;
        this.mBackButton = backButton;
        this.mHeaderLabel = headerLabel;
        this.mIndeterminateSpinner = indeterminateSpinner;
        this.mSelectedCountry = selectedCountry;
    }

    public IconTextButton getBackButton() {
        return this.mBackButton;
    }

    public View getBackground() {
        return this.mBackground;
    }

    public Label getHeaderLabel() {
        return this.mHeaderLabel;
    }

    public ProgressBar getIndeterminateSpinner() {
        return this.mIndeterminateSpinner;
    }

    public View getNavBar() {
        return this.mNavBar;
    }

    public Label getNavBarTitle() {
        return this.mNavBarTitle;
    }

    public String getSelectedCountry() {
        return this.mSelectedCountry;
    }

    public View getTableBackground() {
        return this.mTableBackground;
    }

    /**
     * Prints the fields in constructor order. The selected country appears as its raw string, and
     * a null field prints as "null".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CountrySelectionViewState{mBackground=");
        sb.append(this.mBackground);
        sb.append(",mTableBackground=");
        sb.append(this.mTableBackground);
        sb.append(",mNavBar=");
        sb.append(this.mNavBar);
        sb.append(",mNavBarTitle=");
        sb.append(this.mNavBarTitle);
        sb.append(",mBackButton=");
        sb.append(this.mBackButton);
        sb.append(",mHeaderLabel=");
        sb.append(this.mHeaderLabel);
        sb.append(",mIndeterminateSpinner=");
        sb.append(this.mIndeterminateSpinner);
        sb.append(",mSelectedCountry=");
        sb.append(this.mSelectedCountry);
        sb.append("}");
        return sb.toString();
    }
}
