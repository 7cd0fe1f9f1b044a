/*
 * Immutable bundle of the UI element descriptors for the vault share screen: navigation bar,
 * labels, buttons, spinner, playback button and scrollbar color.
 * VaultShareViewModelIntf.getViewState returns instances of it from native code. equals, hashCode
 * and toString each cover all nineteen fields, so two snapshots can be compared to find out
 * whether anything changed.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.Color;
import com.garmin.android.lib.userinterface.CustomButton;
import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class VaultShareViewState {
    /*package*/ final NavigationBar mAndroidNavBar;
    /*package*/ final View mNavBarBackground;
    /*package*/ final Label mNavBarTitle;
    /*package*/ final TextButton mDoneButton;
    /*package*/ final View mPageBackground;
    /*package*/ final View mLandscapePageBackground;
    /*package*/ final Label mExpiresLabel;
    /*package*/ final Label mExpirationDateValueLabel;
    /*package*/ final TextButton mExtendSubscriptionButton;
    /*package*/ final CustomButton mSetupWiFiButton;
    /*package*/ final CustomButton mDownloadButton;
    /*package*/ final Label mDownloadUnavailableLabel;
    /*package*/ final CustomButton mShareLinkButton;
    /*package*/ final TextButton mDisableButton;
    /*package*/ final TextButton mRemoveButton;
    /*package*/ final ProgressBar mProgressSpinner;
    /*package*/ final IconButton mBeginPlaybackButton;
    /*package*/ final Label mSubscriptionUrl;
    /*package*/ final Color mAndroidScrollbarColor;

    public VaultShareViewState(
            NavigationBar androidNavBar,
            View navBarBackground,
            Label navBarTitle,
            TextButton doneButton,
            View pageBackground,
            View landscapePageBackground,
            Label expiresLabel,
            Label expirationDateValueLabel,
            TextButton extendSubscriptionButton,
            CustomButton setupWiFiButton,
            CustomButton downloadButton,
            Label downloadUnavailableLabel,
            CustomButton shareLinkButton,
            TextButton disableButton,
            TextButton removeButton,
            ProgressBar progressSpinner,
            IconButton beginPlaybackButton,
            Label subscriptionUrl,
            Color scrollbarColor
    ) {
        this.mAndroidNavBar = androidNavBar;
        this.mNavBarBackground = navBarBackground;
        this.mNavBarTitle = navBarTitle;
        this.mDoneButton = doneButton;
        this.mPageBackground = pageBackground;
        // Held apart from mPageBackground, so portrait and landscape layouts can each get their
        // own background.
        this.mLandscapePageBackground = landscapePageBackground;
        this.mExpiresLabel = expiresLabel;
        this.mExpirationDateValueLabel = expirationDateValueLabel;
        this.mExtendSubscriptionButton = extendSubscriptionButton;
        this.mSetupWiFiButton = setupWiFiButton;
        this.mDownloadButton = downloadButton;
        this.mDownloadUnavailableLabel = downloadUnavailableLabel;
        this.mShareLinkButton = shareLinkButton;
        this.mDisableButton = disableButton;
        this.mRemoveButton = removeButton;
        this.mProgressSpinner = progressSpinner;
        this.mBeginPlaybackButton = beginPlaybackButton;
        this.mSubscriptionUrl = subscriptionUrl;
        // The parameter is named scrollbarColor but the field and its getter carry the Android
        // prefix; callers using named mapping must use both names.
        this.mAndroidScrollbarColor = scrollbarColor;
    }

    /**
     * Each getter returns the stored reference itself, so any change to a mutable element object
     * is visible to every holder of this state.
     */
    @NonNull
    public NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }

    @NonNull
    public View getNavBarBackground() {
        return mNavBarBackground;
    }

    @NonNull
    public Label getNavBarTitle() {
        return mNavBarTitle;
    }

    @NonNull
    public TextButton getDoneButton() {
        return mDoneButton;
    }

    @NonNull
    public View getPageBackground() {
        return mPageBackground;
    }

    @NonNull
    public View getLandscapePageBackground() {
        return mLandscapePageBackground;
    }

    @NonNull
    public Label getExpiresLabel() {
        return mExpiresLabel;
    }

    @NonNull
    public Label getExpirationDateValueLabel() {
        return mExpirationDateValueLabel;
    }

    @NonNull
    public TextButton getExtendSubscriptionButton() {
        return mExtendSubscriptionButton;
    }

    @NonNull
    public CustomButton getSetupWiFiButton() {
        return mSetupWiFiButton;
    }

    @NonNull
    public CustomButton getDownloadButton() {
        return mDownloadButton;
    }

    @NonNull
    public Label getDownloadUnavailableLabel() {
        return mDownloadUnavailableLabel;
    }

    @NonNull
    public CustomButton getShareLinkButton() {
        return mShareLinkButton;
    }

    @NonNull
    public TextButton getDisableButton() {
        return mDisableButton;
    }

    @NonNull
    public TextButton getRemoveButton() {
        return mRemoveButton;
    }

    @NonNull
    public ProgressBar getProgressSpinner() {
        return mProgressSpinner;
    }

    @NonNull
    public IconButton getBeginPlaybackButton() {
        return mBeginPlaybackButton;
    }

    @NonNull
    public Label getSubscriptionUrl() {
        return mSubscriptionUrl;
    }

    @NonNull
    public Color getAndroidScrollbarColor() {
        return mAndroidScrollbarColor;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) goes to the else branch and returns false
        // without dereferencing anything.
        if (o instanceof VaultShareViewState) {
            VaultShareViewState other = (VaultShareViewState) o;
            // Compares the fields in declaration order and stops at the first mismatch. A null
            // field in this object throws NullPointerException; a null field only in other makes
            // that field's equals decide.
            return
                    this.mAndroidNavBar.equals(other.mAndroidNavBar) &&
                            this.mNavBarBackground.equals(other.mNavBarBackground) &&
                            this.mNavBarTitle.equals(other.mNavBarTitle) &&
                            this.mDoneButton.equals(other.mDoneButton) &&
                            this.mPageBackground.equals(other.mPageBackground) &&
                            this.mLandscapePageBackground.equals(other.mLandscapePageBackground) &&
                            this.mExpiresLabel.equals(other.mExpiresLabel) &&
                            this.mExpirationDateValueLabel.equals(other.mExpirationDateValueLabel) &&
                            this.mExtendSubscriptionButton.equals(other.mExtendSubscriptionButton) &&
                            this.mSetupWiFiButton.equals(other.mSetupWiFiButton) &&
                            this.mDownloadButton.equals(other.mDownloadButton) &&
                            this.mDownloadUnavailableLabel.equals(other.mDownloadUnavailableLabel) &&
                            this.mShareLinkButton.equals(other.mShareLinkButton) &&
                            this.mDisableButton.equals(other.mDisableButton) &&
                            this.mRemoveButton.equals(other.mRemoveButton) &&
                            this.mProgressSpinner.equals(other.mProgressSpinner) &&
                            this.mBeginPlaybackButton.equals(other.mBeginPlaybackButton) &&
                            this.mSubscriptionUrl.equals(other.mSubscriptionUrl) &&
                            this.mAndroidScrollbarColor.equals(other.mAndroidScrollbarColor);
        } else {
            // Anything that is not a VaultShareViewState, null included, is unequal.
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Standard 17/31 accumulation. With two fields hashing to h1 and h2 it gives 31*(31*17 +
        // h1) + h2 = 16337 + 31*h1 + h2. Across nineteen fields the int overflows and wraps
        // silently, which is allowed for hash codes.
        int result = 17;
        // Uses the same nineteen fields as equals, so equal states always produce equal hash
        // codes.
        result = 31 * result + this.mAndroidNavBar.hashCode();
        result = 31 * result + this.mNavBarBackground.hashCode();
        result = 31 * result + this.mNavBarTitle.hashCode();
        result = 31 * result + this.mDoneButton.hashCode();
        result = 31 * result + this.mPageBackground.hashCode();
        result = 31 * result + this.mLandscapePageBackground.hashCode();
        result = 31 * result + this.mExpiresLabel.hashCode();
        result = 31 * result + this.mExpirationDateValueLabel.hashCode();
        result = 31 * result + this.mExtendSubscriptionButton.hashCode();
        result = 31 * result + this.mSetupWiFiButton.hashCode();
        result = 31 * result + this.mDownloadButton.hashCode();
        result = 31 * result + this.mDownloadUnavailableLabel.hashCode();
        result = 31 * result + this.mShareLinkButton.hashCode();
        result = 31 * result + this.mDisableButton.hashCode();
        result = 31 * result + this.mRemoveButton.hashCode();
        result = 31 * result + this.mProgressSpinner.hashCode();
        result = 31 * result + this.mBeginPlaybackButton.hashCode();
        result = 31 * result + this.mSubscriptionUrl.hashCode();
        result = 31 * result + this.mAndroidScrollbarColor.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as "null" instead of throwing, so toString
        // works even where equals and hashCode would fail.
        return
                "VaultShareViewState{" +
                        "mAndroidNavBar=" + this.mAndroidNavBar +
                        ",mNavBarBackground=" + this.mNavBarBackground +
                        ",mNavBarTitle=" + this.mNavBarTitle +
                        ",mDoneButton=" + this.mDoneButton +
                        ",mPageBackground=" + this.mPageBackground +
                        ",mLandscapePageBackground=" + this.mLandscapePageBackground +
                        ",mExpiresLabel=" + this.mExpiresLabel +
                        ",mExpirationDateValueLabel=" + this.mExpirationDateValueLabel +
                        ",mExtendSubscriptionButton=" + this.mExtendSubscriptionButton +
                        ",mSetupWiFiButton=" + this.mSetupWiFiButton +
                        ",mDownloadButton=" + this.mDownloadButton +
                        ",mDownloadUnavailableLabel=" + this.mDownloadUnavailableLabel +
                        ",mShareLinkButton=" + this.mShareLinkButton +
                        ",mDisableButton=" + this.mDisableButton +
                        ",mRemoveButton=" + this.mRemoveButton +
                        ",mProgressSpinner=" + this.mProgressSpinner +
                        ",mBeginPlaybackButton=" + this.mBeginPlaybackButton +
                        ",mSubscriptionUrl=" + this.mSubscriptionUrl +
                        ",mAndroidScrollbarColor=" + this.mAndroidScrollbarColor +
                        "}";
    }
}
