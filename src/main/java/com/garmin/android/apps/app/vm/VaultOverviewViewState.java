/*
 * Holds an immutable snapshot of the overview screen: five UI objects plus the current overview
 * state. The constructor sets all six fields, and getters read them. equals, hashCode and toString
 * each cover all six fields. A state switch alone, such as from INITIAL to GALLERY, therefore
 * makes two otherwise identical snapshots unequal.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.View;

/** A model of the UI state of Vault Overview. */
@Keep
public final class VaultOverviewViewState {
    /** The navigation bar displayed at the top of the screen on Android. */
    final NavigationBar mAndroidNavBar;
    /**
     * Included in equality, hash and text form like every other field, and read through
     * getNavBarBackground.
     */
    final View mNavBarBackground;
    /** The title shown within the navigation bar. */
    final Label mTitle;
    /** The back button shown within the navigation bar. */
    final IconTextButton mBackButton;
    /** The background behind all the other content in the view. */
    final View mPageBackground;

    /* package */ final VaultOverviewState mCurrentOverviewState;

    public VaultOverviewViewState(
            NavigationBar androidNavBar,
            View navBarBackground,
            Label title,
            IconTextButton backButton,
            View pageBackground,
            VaultOverviewState currentOverviewState) {
        // Arguments are stored by reference, and every one must be non-null, because equals and
        // hashCode call methods on each.
        this.mAndroidNavBar = androidNavBar;
        this.mNavBarBackground = navBarBackground;
        this.mTitle = title;
        this.mBackButton = backButton;
        this.mPageBackground = pageBackground;
        this.mCurrentOverviewState = currentOverviewState;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof VaultOverviewViewState)) {
            return false;
        }
        VaultOverviewViewState other = (VaultOverviewViewState) obj;
        // The enum field is compared with ==, which is enough because each enum constant is a
        // single instance; the instanceof test makes equals(null) return false.
        return ((this.mAndroidNavBar.equals(other.mAndroidNavBar) && this.mNavBarBackground.equals(other.mNavBarBackground)) && (this.mTitle.equals(other.mTitle) && this.mBackButton.equals(other.mBackButton)) && this.mPageBackground.equals(other.mPageBackground)) && this.mCurrentOverviewState == other.mCurrentOverviewState;
    }

    public NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }

    public IconTextButton getBackButton() {
        return mBackButton;
    }

    public VaultOverviewState getCurrentOverviewState() {
        return mCurrentOverviewState;
    }

    public View getNavBarBackground() {
        return mNavBarBackground;
    }

    public View getPageBackground() {
        return mPageBackground;
    }

    public Label getTitle() {
        return mTitle;
    }

    @Override
    public int hashCode() {
        int hash = 17;
        hash = hash * 31 + this.mAndroidNavBar.hashCode();
        hash = hash * 31 + this.mNavBarBackground.hashCode();
        hash = hash * 31 + this.mTitle.hashCode();
        hash = hash * 31 + this.mBackButton.hashCode();
        hash = hash * 31 + this.mPageBackground.hashCode();
        // Enum hashCode is the identity hash from Object, so this value can differ between process
        // runs for equal snapshots, though it stays consistent within one run.
        hash = hash * 31 + this.mCurrentOverviewState.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        // The enum prints as its constant name, for example mCurrentOverviewState=GALLERY.
        return "VaultOverviewViewState{" +
                "mAndroidNavBar=" + mAndroidNavBar +
                ",mNavBarBackground=" + mNavBarBackground +
                ",mTitle=" + mTitle +
                ",mBackButton=" + mBackButton +
                ",mPageBackground=" + mPageBackground +
                ",mCurrentOverviewState=" + mCurrentOverviewState +
                "}";
    }
}
