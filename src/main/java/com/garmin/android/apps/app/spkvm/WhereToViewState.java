/*
 * Holds an immutable snapshot for the "where to" screen, returned by
 * `WhereToViewModelIntf.getViewState`. The snapshot bundles a display mode, UI element models for
 * the navigation bar, search bar, spinners, overlay and table headers, and an image resource name.
 * The constructor stores each argument in its field without checks, and the getters hand back
 * those same references. `toString` lists every field for logging.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.TextInput;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class WhereToViewState {
    /**
     * The fields are package-private and final. Code in the same package can read them directly,
     * and each is assigned exactly once, in the constructor.
     */
    final NavigationBar mAndroidNavBar;
    final ProgressBar mAndroidSearchBarSpinner;
    final WhereToDisplayMode mDisplayMode;
    /**
     * This is the only `String` field; all the others are UI element models or the display mode.
     */
    final String mMyLocationImageResource;
    final IconTextButton mNavBarBackButton;
    final Label mNavBarTitle;
    final View mNavBarView;
    final View mPageBackground;
    final Label mRecentTableHeaderLabel;
    final TextButton mResultsButton;
    final ProgressBar mResultsSpinner;
    final Label mSavedTableHeaderLabel;
    final View mSearchBarBackground;
    final IconButton mSearchBarClearButton;
    final ImageView mSearchBarIcon;
    final TextInput mSearchBarInput;
    final Label mSearchOverlayMessage;
    final ProgressBar mSearchOverlaySpinner;
    final View mSearchOverlayView;

    /**
     * The parameter order differs from the field declaration order. Fields are listed
     * alphabetically, but the parameters start with `displayMode` and then `androidNavBar`,
     * `navBarView`, and so on. Positional callers must follow the parameter order: the third
     * argument is `navBarView`, not the third declared field `mDisplayMode`. Null arguments are
     * stored as given.
     */
    public WhereToViewState(WhereToDisplayMode displayMode, NavigationBar androidNavBar, View navBarView, Label navBarTitle, IconTextButton navBarBackButton, View pageBackground, View searchBarBackground, ImageView searchBarIcon, TextInput searchBarInput, IconButton searchBarClearButton, ProgressBar androidSearchBarSpinner, ProgressBar resultsSpinner, TextButton resultsButton, View searchOverlayView, ProgressBar searchOverlaySpinner, Label searchOverlayMessage, Label recentTableHeaderLabel, Label savedTableHeaderLabel, String myLocationImageResource) {
        this.mDisplayMode = displayMode;
        this.mAndroidNavBar = androidNavBar;
        this.mNavBarView = navBarView;
        this.mNavBarTitle = navBarTitle;
        this.mNavBarBackButton = navBarBackButton;
        this.mPageBackground = pageBackground;
        this.mSearchBarBackground = searchBarBackground;
        this.mSearchBarIcon = searchBarIcon;
        this.mSearchBarInput = searchBarInput;
        this.mSearchBarClearButton = searchBarClearButton;
        this.mAndroidSearchBarSpinner = androidSearchBarSpinner;
        this.mResultsSpinner = resultsSpinner;
        this.mResultsButton = resultsButton;
        this.mSearchOverlayView = searchOverlayView;
        this.mSearchOverlaySpinner = searchOverlaySpinner;
        this.mSearchOverlayMessage = searchOverlayMessage;
        this.mRecentTableHeaderLabel = recentTableHeaderLabel;
        this.mSavedTableHeaderLabel = savedTableHeaderLabel;
        this.mMyLocationImageResource = myLocationImageResource;
    }

    /**
     * Returns the stored reference itself, with no copy. The remaining getters work the same way
     * for their fields.
     */
    public NavigationBar getAndroidNavBar() {
        return this.mAndroidNavBar;
    }

    public ProgressBar getAndroidSearchBarSpinner() {
        return this.mAndroidSearchBarSpinner;
    }

    public WhereToDisplayMode getDisplayMode() {
        return this.mDisplayMode;
    }

    public String getMyLocationImageResource() {
        return this.mMyLocationImageResource;
    }

    public IconTextButton getNavBarBackButton() {
        return this.mNavBarBackButton;
    }

    public Label getNavBarTitle() {
        return this.mNavBarTitle;
    }

    public View getNavBarView() {
        return this.mNavBarView;
    }

    public View getPageBackground() {
        return this.mPageBackground;
    }

    public Label getRecentTableHeaderLabel() {
        return this.mRecentTableHeaderLabel;
    }

    public TextButton getResultsButton() {
        return this.mResultsButton;
    }

    public ProgressBar getResultsSpinner() {
        return this.mResultsSpinner;
    }

    public Label getSavedTableHeaderLabel() {
        return this.mSavedTableHeaderLabel;
    }

    public View getSearchBarBackground() {
        return this.mSearchBarBackground;
    }

    public IconButton getSearchBarClearButton() {
        return this.mSearchBarClearButton;
    }

    public ImageView getSearchBarIcon() {
        return this.mSearchBarIcon;
    }

    public TextInput getSearchBarInput() {
        return this.mSearchBarInput;
    }

    public Label getSearchOverlayMessage() {
        return this.mSearchOverlayMessage;
    }

    public ProgressBar getSearchOverlaySpinner() {
        return this.mSearchOverlaySpinner;
    }

    public View getSearchOverlayView() {
        return this.mSearchOverlayView;
    }

    /**
     * Fields are printed in constructor-parameter order, not declaration order. Null fields appear
     * as "null" through string concatenation, and each UI element is shown through its own
     * `toString`.
     */
    public String toString() {
        return "WhereToViewState{mDisplayMode=" + this.mDisplayMode + ",mAndroidNavBar=" + this.mAndroidNavBar + ",mNavBarView=" + this.mNavBarView + ",mNavBarTitle=" + this.mNavBarTitle + ",mNavBarBackButton=" + this.mNavBarBackButton + ",mPageBackground=" + this.mPageBackground + ",mSearchBarBackground=" + this.mSearchBarBackground + ",mSearchBarIcon=" + this.mSearchBarIcon + ",mSearchBarInput=" + this.mSearchBarInput + ",mSearchBarClearButton=" + this.mSearchBarClearButton + ",mAndroidSearchBarSpinner=" + this.mAndroidSearchBarSpinner + ",mResultsSpinner=" + this.mResultsSpinner + ",mResultsButton=" + this.mResultsButton + ",mSearchOverlayView=" + this.mSearchOverlayView + ",mSearchOverlaySpinner=" + this.mSearchOverlaySpinner + ",mSearchOverlayMessage=" + this.mSearchOverlayMessage + ",mRecentTableHeaderLabel=" + this.mRecentTableHeaderLabel + ",mSavedTableHeaderLabel=" + this.mSavedTableHeaderLabel + ",mMyLocationImageResource=" + this.mMyLocationImageResource + "}";
    }
}
