/*
 * Immutable snapshot of the whole contact screen, returned by
 * IncidentMessagingContactViewModelIntf.getViewState. It holds the back button and navigation bar,
 * the page background, a description, a name section and a divider. It then has a phone-number
 * section and an email section, each with a header, header background, prompt label and list of
 * IncidentMessagingContactItemView entries, followed by an action button and a scrollbar color.
 * Equality and hashing cover all eighteen fields and dereference each one, so none may be null.
 * The two lists compare element by element through the item view's own equals.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

@Keep
public final class IncidentMessagingContactViewState {
    /**
     * Every field below is required because equals and hashCode call methods on each one with no
     * null check.
     */
    final IconTextButton mBackButton;
    final NavigationBar mNavBar;
    final View mPageBackground;
    final Label mDescriptionLabel;
    final Label mNameHeaderLabel;
    final View mNameHeaderBackground;
    final Label mNameLabel;
    final View mDivider;
    final Label mNumberHeaderLabel;
    final View mNumberHeaderBackground;
    final Label mSelectPhoneLabel;
    /**
     * Order matters: ArrayList equality compares size, then elements pairwise in order, so the
     * same items reordered make a different state. Two empty lists are equal.
     */
    final ArrayList<IncidentMessagingContactItemView> mPhoneNumbers;
    final Label mEmailHeaderLabel;
    final View mEmailHeaderBackground;
    final Label mSelectEmailLabel;
    /**
     * Follows the same list rules as mPhoneNumbers. The two lists are compared separately, so an
     * item that moves from one list to the other changes the state.
     */
    final ArrayList<IncidentMessagingContactItemView> mEmails;
    final TextButton mActionButton;
    /**
     * Compared and hashed like every other field, so a change of color alone yields an unequal
     * state.
     */
    final Color mAndroidScrollbarColor;

    /**
     * Both lists are stored by reference, not copied, so later changes to the caller's list show
     * through this object.
     */
    public IncidentMessagingContactViewState(
            IconTextButton backButton,
            NavigationBar navBar,
            View pageBackground,
            Label descriptionLabel,
            Label nameHeaderLabel,
            View nameHeaderBackground,
            Label nameLabel,
            View divider,
            Label numberHeaderLabel,
            View numberHeaderBackground,
            Label selectPhoneLabel,
            ArrayList<IncidentMessagingContactItemView> phoneNumbers,
            Label emailHeaderLabel,
            View emailHeaderBackground,
            Label selectEmailLabel,
            ArrayList<IncidentMessagingContactItemView> emails,
            TextButton actionButton,
            Color androidScrollbarColor) {
        this.mBackButton = backButton;
        this.mNavBar = navBar;
        this.mPageBackground = pageBackground;
        this.mDescriptionLabel = descriptionLabel;
        this.mNameHeaderLabel = nameHeaderLabel;
        this.mNameHeaderBackground = nameHeaderBackground;
        this.mNameLabel = nameLabel;
        this.mDivider = divider;
        this.mNumberHeaderLabel = numberHeaderLabel;
        this.mNumberHeaderBackground = numberHeaderBackground;
        this.mSelectPhoneLabel = selectPhoneLabel;
        this.mPhoneNumbers = phoneNumbers;
        this.mEmailHeaderLabel = emailHeaderLabel;
        this.mEmailHeaderBackground = emailHeaderBackground;
        this.mSelectEmailLabel = selectEmailLabel;
        this.mEmails = emails;
        this.mActionButton = actionButton;
        this.mAndroidScrollbarColor = androidScrollbarColor;
    }

    public IconTextButton getBackButton() {
        return mBackButton;
    }

    public NavigationBar getNavBar() {
        return mNavBar;
    }

    public View getPageBackground() {
        return mPageBackground;
    }

    public Label getDescriptionLabel() {
        return mDescriptionLabel;
    }

    public Label getNameHeaderLabel() {
        return mNameHeaderLabel;
    }

    public View getNameHeaderBackground() {
        return mNameHeaderBackground;
    }

    public Label getNameLabel() {
        return mNameLabel;
    }

    public View getDivider() {
        return mDivider;
    }

    public Label getNumberHeaderLabel() {
        return mNumberHeaderLabel;
    }

    public View getNumberHeaderBackground() {
        return mNumberHeaderBackground;
    }

    public Label getSelectPhoneLabel() {
        return mSelectPhoneLabel;
    }

    /**
     * Returns the stored list itself. Adding or removing items changes this state's equals and
     * hashCode results, so the list must not be modified while the state sits in a hash-based
     * collection.
     */
    public ArrayList<IncidentMessagingContactItemView> getPhoneNumbers() {
        return mPhoneNumbers;
    }

    public Label getEmailHeaderLabel() {
        return mEmailHeaderLabel;
    }

    public View getEmailHeaderBackground() {
        return mEmailHeaderBackground;
    }

    public Label getSelectEmailLabel() {
        return mSelectEmailLabel;
    }

    /**
     * Shares the stored list the same way getPhoneNumbers does.
     */
    public ArrayList<IncidentMessagingContactItemView> getEmails() {
        return mEmails;
    }

    public TextButton getActionButton() {
        return mActionButton;
    }

    public Color getAndroidScrollbarColor() {
        return mAndroidScrollbarColor;
    }

    @Override
    public boolean equals(Object obj) {
        // Returns false for null or any other type without throwing; the class is final, so only
        // this exact type can match.
        if (!(obj instanceof IncidentMessagingContactViewState)) {
            return false;
        }
        IncidentMessagingContactViewState other = (IncidentMessagingContactViewState) obj;
        // A null field in this object throws NullPointerException here. Otherwise the comparison
        // runs in declaration order and stops at the first mismatch.
        return mBackButton.equals(other.mBackButton)
                && mNavBar.equals(other.mNavBar)
                && mPageBackground.equals(other.mPageBackground)
                && mDescriptionLabel.equals(other.mDescriptionLabel)
                && mNameHeaderLabel.equals(other.mNameHeaderLabel)
                && mNameHeaderBackground.equals(other.mNameHeaderBackground)
                && mNameLabel.equals(other.mNameLabel)
                && mDivider.equals(other.mDivider)
                && mNumberHeaderLabel.equals(other.mNumberHeaderLabel)
                && mNumberHeaderBackground.equals(other.mNumberHeaderBackground)
                && mSelectPhoneLabel.equals(other.mSelectPhoneLabel)
                && mPhoneNumbers.equals(other.mPhoneNumbers)
                && mEmailHeaderLabel.equals(other.mEmailHeaderLabel)
                && mEmailHeaderBackground.equals(other.mEmailHeaderBackground)
                && mSelectEmailLabel.equals(other.mSelectEmailLabel)
                && mEmails.equals(other.mEmails)
                && mActionButton.equals(other.mActionButton)
                && mAndroidScrollbarColor.equals(other.mAndroidScrollbarColor);
    }

    @Override
    public int hashCode() {
        // Uses seed 17 and multiplier 31 over all eighteen fields in equals order, so equal states
        // hash alike; overflow wraps silently.
        int ret = 17;
        ret = 31 * ret + mBackButton.hashCode();
        ret = 31 * ret + mNavBar.hashCode();
        ret = 31 * ret + mPageBackground.hashCode();
        ret = 31 * ret + mDescriptionLabel.hashCode();
        ret = 31 * ret + mNameHeaderLabel.hashCode();
        ret = 31 * ret + mNameHeaderBackground.hashCode();
        ret = 31 * ret + mNameLabel.hashCode();
        ret = 31 * ret + mDivider.hashCode();
        ret = 31 * ret + mNumberHeaderLabel.hashCode();
        ret = 31 * ret + mNumberHeaderBackground.hashCode();
        ret = 31 * ret + mSelectPhoneLabel.hashCode();
        // ArrayList.hashCode folds element hashes the same 31 way starting from 1. An empty list
        // hashes to 1, and a list [a, b] gives 31*(31*1 + hash(a)) + hash(b), which then enters
        // ret like any other field.
        ret = 31 * ret + mPhoneNumbers.hashCode();
        ret = 31 * ret + mEmailHeaderLabel.hashCode();
        ret = 31 * ret + mEmailHeaderBackground.hashCode();
        ret = 31 * ret + mSelectEmailLabel.hashCode();
        ret = 31 * ret + mEmails.hashCode();
        ret = 31 * ret + mActionButton.hashCode();
        ret = 31 * ret + mAndroidScrollbarColor.hashCode();
        return ret;
    }

    @Override
    public String toString() {
        // Lists print through ArrayList.toString as [item, item], each item using
        // IncidentMessagingContactItemView.toString, so long lists produce long strings.
        return "IncidentMessagingContactViewState{"
                + "mBackButton=" + mBackButton
                + "," + "mNavBar=" + mNavBar
                + "," + "mPageBackground=" + mPageBackground
                + "," + "mDescriptionLabel=" + mDescriptionLabel
                + "," + "mNameHeaderLabel=" + mNameHeaderLabel
                + "," + "mNameHeaderBackground=" + mNameHeaderBackground
                + "," + "mNameLabel=" + mNameLabel
                + "," + "mDivider=" + mDivider
                + "," + "mNumberHeaderLabel=" + mNumberHeaderLabel
                + "," + "mNumberHeaderBackground=" + mNumberHeaderBackground
                + "," + "mSelectPhoneLabel=" + mSelectPhoneLabel
                + "," + "mPhoneNumbers=" + mPhoneNumbers
                + "," + "mEmailHeaderLabel=" + mEmailHeaderLabel
                + "," + "mEmailHeaderBackground=" + mEmailHeaderBackground
                + "," + "mSelectEmailLabel=" + mSelectEmailLabel
                + "," + "mEmails=" + mEmails
                + "," + "mActionButton=" + mActionButton
                + "," + "mAndroidScrollbarColor=" + mAndroidScrollbarColor
                + "}";
    }
}
