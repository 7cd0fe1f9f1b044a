/*
 * Bundles one immutable snapshot of the headset-controls screen, as returned by
 * NormeTroHeadsetControlsViewModelIntf.getViewState. Eight final, package-visible fields are set
 * once in the constructor and read back through getters that return the stored references
 * unchanged. Nothing is null-checked, and toString prints every field for logging.
 */
package com.garmin.android.apps.app.hsvm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class NormeTroHeadsetControlsViewState {

    final NavigationBar mAndroidNavBar;

    final View mPageBackground;

    final Label mNavTitle;

    final ImageView mDeviceImage;

    /**
     * This is the only text label on this screen besides mNavTitle.
     */
    final Label mInfoLabel;

    final TextButton mAdjustVolumeButton;

    final TextButton mSkipTracksButton;

    final TextButton mPlayOrPauseButton;

    /**
     * Arguments map to fields in declared order. The three TextButton parameters share a type, so
     * mixing up adjust-volume, skip-tracks and play-or-pause still compiles but swaps the buttons.
     */
    public NormeTroHeadsetControlsViewState(
            NavigationBar pAndroidNavBar,
            View pPageBackground,
            Label pNavTitle,
            ImageView pDeviceImage,
            Label pInfoLabel,
            TextButton pAdjustVolumeButton,
            TextButton pSkipTracksButton,
            TextButton pPlayOrPauseButton) {
        this.mAndroidNavBar = pAndroidNavBar;
        this.mPageBackground = pPageBackground;
        this.mNavTitle = pNavTitle;
        this.mDeviceImage = pDeviceImage;
        this.mInfoLabel = pInfoLabel;
        this.mAdjustVolumeButton = pAdjustVolumeButton;
        this.mSkipTracksButton = pSkipTracksButton;
        this.mPlayOrPauseButton = pPlayOrPauseButton;
    }

    /**
     * Getters follow alphabetical order, not field order, and return stored references without
     * copying.
     */
    public TextButton getAdjustVolumeButton() {
        return mAdjustVolumeButton;
    }

    public NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }

    public ImageView getDeviceImage() {
        return mDeviceImage;
    }

    public Label getInfoLabel() {
        return mInfoLabel;
    }

    public Label getNavTitle() {
        return mNavTitle;
    }

    public View getPageBackground() {
        return mPageBackground;
    }

    public TextButton getPlayOrPauseButton() {
        return mPlayOrPauseButton;
    }

    public TextButton getSkipTracksButton() {
        return mSkipTracksButton;
    }

    /**
     * A null field appears as the text null, so this method does not throw on a partly filled
     * state.
     */
    @Override
    public String toString() {
        return "NormeTroHeadsetControlsViewState{" +
                "mAndroidNavBar=" + mAndroidNavBar +
                ",mPageBackground=" + mPageBackground +
                ",mNavTitle=" + mNavTitle +
                ",mDeviceImage=" + mDeviceImage +
                ",mInfoLabel=" + mInfoLabel +
                ",mAdjustVolumeButton=" + mAdjustVolumeButton +
                ",mSkipTracksButton=" + mSkipTracksButton +
                ",mPlayOrPauseButton=" + mPlayOrPauseButton +
                "}";
    }
}
