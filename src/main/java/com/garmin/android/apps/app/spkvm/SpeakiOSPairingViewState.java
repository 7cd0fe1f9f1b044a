/*
 * Groups the user-interface elements of one iOS pairing screen. These are a background, a nav bar,
 * a title, a top view with image, a back button, and a header. They also include a find button
 * with its progress bar, Bluetooth-disabled header and info texts, a pairing-failed text and a
 * Bluetooth progress bar. All thirteen are supplied to the constructor and read back through
 * getters that return the stored references. SpeakPairingViewModelIntf.getiOSPairingViewState
 * returns it, possibly null, for the device type given.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class SpeakiOSPairingViewState {
    @NonNull
    final View mBackground;
    @NonNull
    final View mNavBar;
    @NonNull
    final Label mTitle;
    @NonNull
    final View mTopView;
    @NonNull
    final ImageView mTopImage;
    @NonNull
    final IconTextButton mBackButton;
    @NonNull
    final Label mHeaderLabel;
    @NonNull
    final TextButton mFindButton;
    @NonNull
    final ProgressBar mFindProgress;
    @NonNull
    final Label mBtDisabledHeader;
    @NonNull
    final Label mBtDisabledInfo;
    @NonNull
    final Label mBtPairingFailed;
    @NonNull
    final ProgressBar mBtProgress;

    /**
     * Arguments are stored by position. Five are Label and two are ProgressBar, so swapping
     * findProgress with btProgress, or btDisabledInfo with btPairingFailed, compiles and shows
     * each in the other's place.
     */
    public SpeakiOSPairingViewState(@NonNull View background,
                                       @NonNull View navBar,
                                       @NonNull Label title,
                                       @NonNull View topView,
                                       @NonNull ImageView topImage,
                                       @NonNull IconTextButton backButton,
                                       @NonNull Label headerLabel,
                                       @NonNull TextButton findButton,
                                       @NonNull ProgressBar findProgress,
                                       @NonNull Label btDisabledHeader,
                                       @NonNull Label btDisabledInfo,
                                       @NonNull Label btPairingFailed,
                                       @NonNull ProgressBar btProgress) {
        this.mBackground = background;
        this.mNavBar = navBar;
        this.mTitle = title;
        this.mTopView = topView;
        this.mTopImage = topImage;
        this.mBackButton = backButton;
        this.mHeaderLabel = headerLabel;
        this.mFindButton = findButton;
        this.mFindProgress = findProgress;
        this.mBtDisabledHeader = btDisabledHeader;
        this.mBtDisabledInfo = btDisabledInfo;
        this.mBtPairingFailed = btPairingFailed;
        this.mBtProgress = btProgress;
    }

    /**
     * Each getter returns the stored reference itself, so editing the returned widget edits this
     * state's widget too.
     */
    @NonNull
    public IconTextButton getBackButton() {
        return mBackButton;
    }

    @NonNull
    public View getBackground() {
        return mBackground;
    }

    @NonNull
    public Label getBtDisabledHeader() {
        return mBtDisabledHeader;
    }

    @NonNull
    public Label getBtDisabledInfo() {
        return mBtDisabledInfo;
    }

    @NonNull
    public Label getBtPairingFailed() {
        return mBtPairingFailed;
    }

    @NonNull
    public ProgressBar getBtProgress() {
        return mBtProgress;
    }

    @NonNull
    public TextButton getFindButton() {
        return mFindButton;
    }

    @NonNull
    public ProgressBar getFindProgress() {
        return mFindProgress;
    }

    @NonNull
    public Label getHeaderLabel() {
        return mHeaderLabel;
    }

    @NonNull
    public View getNavBar() {
        return mNavBar;
    }

    @NonNull
    public Label getTitle() {
        return mTitle;
    }

    @NonNull
    public ImageView getTopImage() {
        return mTopImage;
    }

    @NonNull
    public View getTopView() {
        return mTopView;
    }

    @Override
    public String toString() {
        // Fields appear in declaration order, each through its own toString, with null printed as
        // null. The getters above are alphabetical, so use this order when matching output to
        // fields.
        return "SpeakiOSPairingViewState{" +
                "mBackground=" + mBackground +
                ",mNavBar=" + mNavBar +
                ",mTitle=" + mTitle +
                ",mTopView=" + mTopView +
                ",mTopImage=" + mTopImage +
                ",mBackButton=" + mBackButton +
                ",mHeaderLabel=" + mHeaderLabel +
                ",mFindButton=" + mFindButton +
                ",mFindProgress=" + mFindProgress +
                ",mBtDisabledHeader=" + mBtDisabledHeader +
                ",mBtDisabledInfo=" + mBtDisabledInfo +
                ",mBtPairingFailed=" + mBtPairingFailed +
                ",mBtProgress=" + mBtProgress +
                "}";
    }
}
