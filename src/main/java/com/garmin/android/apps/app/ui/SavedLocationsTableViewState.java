/*
 * Carries the styling of the saved locations table: six colors, three text styles and the Android
 * navigation bar. Every field is final and set once by the constructor, and each getter returns
 * its field unchanged. The getters appear in alphabetical order, while the constructor and
 * toString follow declaration order. Match arguments to the constructor's parameter list, not to
 * the order of the getters.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextStyle;

/**
 * View state of the saved locations table.
 */
@Keep
public final class SavedLocationsTableViewState {

    /** Background color. */
    final Color mBackgroundColor;

    /** Card color. */
    final Color mCardColor;

    /** Card header text color. */
    final Color mCardHeaderTextColor;

    /** Primary text color. */
    final Color mPrimaryTextColor;

    /** Secondary text color. */
    final Color mSecondaryTextColor;

    /** Selected item background color. */
    final Color mSelectedItemBackgroundColor;

    /** Regular table font style. */
    final TextStyle mRegularTableFontStyle;

    /** Small table font style. */
    final TextStyle mSmallTableFontStyle;

    /** Font style of the title label. */
    final TextStyle mTitleLabelFontStyle;

    /** Android navigation bar. */
    final NavigationBar mAndroidNavBar;

    /**
     * The six Color parameters come first and the three TextStyle parameters follow, all by
     * position. Swapping two of the same type, such as primaryTextColor and secondaryTextColor,
     * compiles and only shows up on screen. No argument is checked for null.
     */
    public SavedLocationsTableViewState(
            Color backgroundColor,
            Color cardColor,
            Color cardHeaderTextColor,
            Color primaryTextColor,
            Color secondaryTextColor,
            Color selectedItemBackgroundColor,
            TextStyle regularTableFontStyle,
            TextStyle smallTableFontStyle,
            TextStyle titleLabelFontStyle,
            NavigationBar androidNavBar) {
        // Assignment order mirrors the parameter list one to one. Adding a field needs a new
        // parameter, an assignment here, a getter and a toString entry to keep the class
        // consistent.
        this.mBackgroundColor = backgroundColor;
        this.mCardColor = cardColor;
        this.mCardHeaderTextColor = cardHeaderTextColor;
        this.mPrimaryTextColor = primaryTextColor;
        this.mSecondaryTextColor = secondaryTextColor;
        this.mSelectedItemBackgroundColor = selectedItemBackgroundColor;
        this.mRegularTableFontStyle = regularTableFontStyle;
        this.mSmallTableFontStyle = smallTableFontStyle;
        this.mTitleLabelFontStyle = titleLabelFontStyle;
        this.mAndroidNavBar = androidNavBar;
    }

    public NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }

    public Color getBackgroundColor() {
        return mBackgroundColor;
    }

    public Color getCardColor() {
        return mCardColor;
    }

    public Color getCardHeaderTextColor() {
        return mCardHeaderTextColor;
    }

    public Color getPrimaryTextColor() {
        return mPrimaryTextColor;
    }

    public TextStyle getRegularTableFontStyle() {
        return mRegularTableFontStyle;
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

    public TextStyle getTitleLabelFontStyle() {
        return mTitleLabelFontStyle;
    }

    @Override
    public String toString() {
        // Each field is printed as its name and value, separated by commas. A null value prints as
        // null, and each Color, TextStyle and NavigationBar supplies its own text.
        return "SavedLocationsTableViewState{" +
                "mBackgroundColor=" + mBackgroundColor +
                "," + "mCardColor=" + mCardColor +
                "," + "mCardHeaderTextColor=" + mCardHeaderTextColor +
                "," + "mPrimaryTextColor=" + mPrimaryTextColor +
                "," + "mSecondaryTextColor=" + mSecondaryTextColor +
                "," + "mSelectedItemBackgroundColor=" + mSelectedItemBackgroundColor +
                "," + "mRegularTableFontStyle=" + mRegularTableFontStyle +
                "," + "mSmallTableFontStyle=" + mSmallTableFontStyle +
                "," + "mTitleLabelFontStyle=" + mTitleLabelFontStyle +
                "," + "mAndroidNavBar=" + mAndroidNavBar +
                "}";
    }
}
