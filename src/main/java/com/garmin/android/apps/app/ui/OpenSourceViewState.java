/*
 * Groups the four elements of the open source licenses screen: the Android navigation bar, a title
 * label, a background view and the label holding the license text. References are stored once in
 * the constructor and returned unchanged by the getters. toString prints them in declaration
 * order.
 */
package com.garmin.android.apps.app.ui;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.View;

/**
 * View state of the open source licenses screen.
 */
@Keep
public final class OpenSourceViewState {

    /** Android navigation bar. */
    final NavigationBar mAndroidNavBar;

    /** Title label. */
    final Label mTitleLabel;

    /** Background view of the screen. */
    final View mBackgroundView;

    /** Label holding the open source text. */
    final Label mOpenSourceLabel;

    /**
     * titleLabel is the second parameter and openSourceLabel the last. Both are Label, so swapping
     * them at a call site still compiles.
     */
    public OpenSourceViewState(
            NavigationBar androidNavBar,
            Label titleLabel,
            View backgroundView,
            Label openSourceLabel) {
        this.mAndroidNavBar = androidNavBar;
        this.mTitleLabel = titleLabel;
        this.mBackgroundView = backgroundView;
        this.mOpenSourceLabel = openSourceLabel;
    }

    public NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }

    public View getBackgroundView() {
        return mBackgroundView;
    }

    public Label getOpenSourceLabel() {
        return mOpenSourceLabel;
    }

    public Label getTitleLabel() {
        return mTitleLabel;
    }

    @Override
    public String toString() {
        return "OpenSourceViewState{" +
                "mAndroidNavBar=" + mAndroidNavBar +
                "," + "mTitleLabel=" + mTitleLabel +
                "," + "mBackgroundView=" + mBackgroundView +
                "," + "mOpenSourceLabel=" + mOpenSourceLabel +
                "}";
    }
}
