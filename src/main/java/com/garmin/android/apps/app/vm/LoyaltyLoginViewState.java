package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class LoyaltyLoginViewState {

    /*package*/ final View mNavBarView;

    /*package*/ final NavigationBar mNavBar;

    /*package*/ final IconButton mBackButton;

    /*package*/ final Label mTitleLabel;

    /*package*/ final View mBackgroundView;

    /*package*/ final Label mLoginStatusLabel;

    /*package*/ final TextButton mLoginLogoutButton;

    /**
     * The constructor signature is matched by native code, so parameter order must not change on
     * one side only. navBar is the platform navigation bar and navBarView is the view that hosts
     * it.
     */
    public LoyaltyLoginViewState(View backgroundView,
                                 Label loginStatusLabel,
                                 TextButton loginLogoutButton,
                                 NavigationBar navBar,
                                 View navBarView,
                                 IconButton backButton,
                                 Label titleLabel) {
        this.mBackgroundView = backgroundView;
        this.mLoginStatusLabel = loginStatusLabel;
        this.mLoginLogoutButton = loginLogoutButton;
        this.mNavBar = navBar;
        this.mNavBarView = navBarView;
        this.mBackButton = backButton;
        this.mTitleLabel = titleLabel;
    }

    /**
     * Navigation Bar back button that exits the screen.
     */
    public IconButton getBackButton() {
        return mBackButton;
    }

    /**
     * The screen's background view.
     */
    public View getBackgroundView() {
        return mBackgroundView;
    }

    /**
     * Button to log in or out of the program in question.
     */
    public TextButton getLoginLogoutButton() {
        return mLoginLogoutButton;
    }

    /**
     * Label with the current login status.
     */
    public Label getLoginStatusLabel() {
        return mLoginStatusLabel;
    }

    /**
     * Navigation Bar of the screen.
     */
    public NavigationBar getNavBar() {
        return mNavBar;
    }

    /**
     * Host view for the Navigation Bar.
     */
    public View getNavBarView() {
        return mNavBarView;
    }

    /**
     * Label with the title of the screen.
     */
    public Label getTitleLabel() {
        return mTitleLabel;
    }

    /**
     * Prints fields in constructor order; a new field needs an entry here as well.
     */
    @Override
    public String toString() {
        return "LoyaltyLoginViewState{" +
                "mBackgroundView=" + mBackgroundView + "," +
                "mLoginStatusLabel=" + mLoginStatusLabel + "," +
                "mLoginLogoutButton=" + mLoginLogoutButton + "," +
                "mNavBar=" + mNavBar + "," +
                "mNavBarView=" + mNavBarView + "," +
                "mBackButton=" + mBackButton + "," +
                "mTitleLabel=" + mTitleLabel +
        "}";
    }

}
