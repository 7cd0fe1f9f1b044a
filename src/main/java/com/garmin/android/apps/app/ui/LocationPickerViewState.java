/*
 * Immutable set of colors, text styles, buttons and a navigation bar, filled in by the constructor
 * and read through one getter per field. Nothing is computed or checked: each argument is stored
 * as given, and toString prints all fourteen fields in declaration order.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextStyle;

@Keep
public final class LocationPickerViewState {
    /**
     * The eight Color fields come first, then two TextStyle fields for table text, three buttons
     * and the navigation bar; the constructor takes its parameters in exactly this order.
     */
    final Color mBackgroundColor;
    final Color mCardColor;
    final Color mPrimaryTextColor;
    final Color mSecondaryTextColor;
    final Color mSelectedItemBackgroundColor;
    final Color mTableSeparatorColor;
    final Color mTextAccentColor;
    final Color mTextInputAccentColor;
    final TextStyle mRegularTableFontStyle;
    final TextStyle mSmallTableFontStyle;
    final TextButton mSaveButton;
    final IconButton mSearchButton;
    final IconButton mCloseButton;
    final NavigationBar mAndroidNavBar;
    /**
     * The parameters follow field order. Eight of them share the Color type and two are
     * IconButton, so swapping two of them still compiles, and callers must match each argument by
     * position with care.
     */
    public LocationPickerViewState(
            Color backgroundColor,
            Color cardColor,
            Color primaryTextColor,
            Color secondaryTextColor,
            Color selectedItemBackgroundColor,
            Color tableSeparatorColor,
            Color textAccentColor,
            Color textInputAccentColor,
            TextStyle regularTableFontStyle,
            TextStyle smallTableFontStyle,
            TextButton saveButton,
            IconButton searchButton,
            IconButton closeButton,
            NavigationBar androidNavBar) {
        this.mBackgroundColor = backgroundColor;
        this.mCardColor = cardColor;
        this.mPrimaryTextColor = primaryTextColor;
        this.mSecondaryTextColor = secondaryTextColor;
        this.mSelectedItemBackgroundColor = selectedItemBackgroundColor;
        this.mTableSeparatorColor = tableSeparatorColor;
        this.mTextAccentColor = textAccentColor;
        this.mTextInputAccentColor = textInputAccentColor;
        this.mRegularTableFontStyle = regularTableFontStyle;
        this.mSmallTableFontStyle = smallTableFontStyle;
        this.mSaveButton = saveButton;
        this.mSearchButton = searchButton;
        this.mCloseButton = closeButton;
        this.mAndroidNavBar = androidNavBar;
    }
    /**
     * The getters are in alphabetical order, not field order. Each one returns the stored
     * reference, not a copy, so if the returned object is mutable, a change made through it is
     * seen by every later caller.
     */
    public NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }
    public Color getBackgroundColor() {
        return mBackgroundColor;
    }
    public Color getCardColor() {
        return mCardColor;
    }
    public IconButton getCloseButton() {
        return mCloseButton;
    }
    public Color getPrimaryTextColor() {
        return mPrimaryTextColor;
    }
    public TextStyle getRegularTableFontStyle() {
        return mRegularTableFontStyle;
    }
    public TextButton getSaveButton() {
        return mSaveButton;
    }
    public IconButton getSearchButton() {
        return mSearchButton;
    }
    public Color getSecondaryTextColor() {
        return mSecondaryTextColor;
    }
    public Color getSelectedItemBackgroundColor() {
        return mSelectedItemBackgroundColor;
    }
    public TextStyle getSmallTableFontStyle() {
        return mSmallTableFontStyle;
    }
    public Color getTableSeparatorColor() {
        return mTableSeparatorColor;
    }
    public Color getTextAccentColor() {
        return mTextAccentColor;
    }
    public Color getTextInputAccentColor() {
        return mTextInputAccentColor;
    }
    /**
     * The output follows field order, not getter order. A null field prints as null; for example,
     * a missing close button gives mCloseButton=null.
     */
    @Override
    public String toString() {
        return "LocationPickerViewState{" +
                "mBackgroundColor=" + mBackgroundColor +
                "," + "mCardColor=" + mCardColor +
                "," + "mPrimaryTextColor=" + mPrimaryTextColor +
                "," + "mSecondaryTextColor=" + mSecondaryTextColor +
                "," + "mSelectedItemBackgroundColor=" + mSelectedItemBackgroundColor +
                "," + "mTableSeparatorColor=" + mTableSeparatorColor +
                "," + "mTextAccentColor=" + mTextAccentColor +
                "," + "mTextInputAccentColor=" + mTextInputAccentColor +
                "," + "mRegularTableFontStyle=" + mRegularTableFontStyle +
                "," + "mSmallTableFontStyle=" + mSmallTableFontStyle +
                "," + "mSaveButton=" + mSaveButton +
                "," + "mSearchButton=" + mSearchButton +
                "," + "mCloseButton=" + mCloseButton +
                "," + "mAndroidNavBar=" + mAndroidNavBar +
        "}";
    }
}
