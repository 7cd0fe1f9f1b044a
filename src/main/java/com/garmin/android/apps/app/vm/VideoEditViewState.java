/*
 * Immutable snapshot of what the video-edit screen should draw. It holds six UI element
 * descriptions (page background, Android navigation bar, nav-bar background, title, back and
 * forward buttons) and six flags saying which panels are shown. The constructor sets the values
 * once and the getters read them back. Because the fields are final and there are no setters, a
 * changed screen needs a new instance. equals and hashCode cover all twelve fields, so two states
 * with the same content compare equal.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.IconTextButton;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.NavigationBar;
import com.garmin.android.lib.userinterface.View;

/**
 * Stores the state describing a single rendering for a VideoEditViewModel.
 */
@Keep
public final class VideoEditViewState
{

    /**
     * Collection of all backgrounds needed to render this page.
     */
    @NonNull
    public View getPageBackground() {
        return mPageBackground;
    }

    /**
     * Detailed description of an Android navigation bar
     */
    @NonNull
    public NavigationBar getAndroidNavBar() {
        return mAndroidNavBar;
    }

    /**
     * The background of the nav bar
     */
    @NonNull
    public View getNavBarBackground() {
        return mNavBarBackground;
    }

    /**
     * The title label in the nav bar
     */
    @NonNull
    public Label getNavBarTitle() {
        return mNavBarTitle;
    }

    /**
     * The back button in the nav bar
     */
    @NonNull
    public IconTextButton getNavBarBackButton() {
        return mNavBarBackButton;
    }

    /**
     * The forward/next button in the nav bar
     */
    @NonNull
    public IconTextButton getNavBarForwardButton() {
        return mNavBarForwardButton;
    }

    /**
     * True if the camera selection bar should be visible.
     */
    public boolean getCameraSelectionBarVisible() {
        return mCameraSelectionBarVisible;
    }

    /**
     * True if the player should be visible.
     */
    public boolean getPlayerVisible() {
        return mPlayerVisible;
    }

    /**
     * True if trim timeline should be visible.
     */
    public boolean getTrimTimelineVisible() {
        return mTrimTimelineVisible;
    }

    /**
     * True if picture in picture configuration UI should be visible.
     */
    public boolean getPictureInPictureConfigureVisible() {
        return mPictureInPictureConfigureVisible;
    }

    /**
     * True if export progress should be visible.
     */
    public boolean getExportProgressVisible() {
        return mExportProgressVisible;
    }

    /**
     * True if the export share view should be visible.
     */
    public boolean getExportShareVisible() {
        return mExportShareVisible;
    }

    public VideoEditViewState(@NonNull View mPageBackground, @NonNull NavigationBar mAndroidNavBar, @NonNull View mNavBarBackground, @NonNull Label mNavBarTitle, @NonNull IconTextButton mNavBarBackButton, @NonNull IconTextButton mNavBarForwardButton, boolean mCameraSelectionBarVisible, boolean mPlayerVisible, boolean mTrimTimelineVisible, boolean mPictureInPictureConfigureVisible, boolean mExportProgressVisible, boolean mExportShareVisible)
    {
        this.mPageBackground = mPageBackground;
        this.mAndroidNavBar = mAndroidNavBar;
        this.mNavBarBackground = mNavBarBackground;
        this.mNavBarTitle = mNavBarTitle;
        this.mNavBarBackButton = mNavBarBackButton;
        this.mNavBarForwardButton = mNavBarForwardButton;
        this.mCameraSelectionBarVisible = mCameraSelectionBarVisible;
        this.mPlayerVisible = mPlayerVisible;
        this.mTrimTimelineVisible = mTrimTimelineVisible;
        this.mPictureInPictureConfigureVisible = mPictureInPictureConfigureVisible;
        this.mExportProgressVisible = mExportProgressVisible;
        this.mExportShareVisible = mExportShareVisible;
    }

    /**
     * Each field is rendered with its own toString, so the output depends on how the
     * user-interface classes format themselves.
     */
    @Override
    public String toString() {
        return "VideoEditViewState{" +
            "mPageBackground=" + mPageBackground +
            ",mAndroidNavBar=" + mAndroidNavBar +
            ",mNavBarBackground=" + mNavBarBackground +
            ",mNavBarTitle=" + mNavBarTitle +
            ",mNavBarBackButton=" + mNavBarBackButton +
            ",mNavBarForwardButton=" + mNavBarForwardButton +
            ",mCameraSelectionBarVisible=" + mCameraSelectionBarVisible +
            ",mPlayerVisible=" + mPlayerVisible +
            ",mTrimTimelineVisible=" + mTrimTimelineVisible +
            ",mPictureInPictureConfigureVisible=" + mPictureInPictureConfigureVisible +
            ",mExportProgressVisible=" + mExportProgressVisible +
            ",mExportShareVisible=" + mExportShareVisible +
        "}";
    }

    /**
     * instanceof also returns false for null. Because the class is final, it behaves as an
     * exact-class check. Object fields are compared with their own equals and flags with ==. The
     * && chain stops at the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof VideoEditViewState)) {
            return false;
        }
        VideoEditViewState feo = (VideoEditViewState) other;
        return this.mPageBackground.equals(feo.mPageBackground) &&
            this.mAndroidNavBar.equals(feo.mAndroidNavBar) &&
            this.mNavBarBackground.equals(feo.mNavBarBackground) &&
            this.mNavBarTitle.equals(feo.mNavBarTitle) &&
            this.mNavBarBackButton.equals(feo.mNavBarBackButton) &&
            this.mNavBarForwardButton.equals(feo.mNavBarForwardButton) &&
            this.mCameraSelectionBarVisible == feo.mCameraSelectionBarVisible &&
            this.mPlayerVisible == feo.mPlayerVisible &&
            this.mTrimTimelineVisible == feo.mTrimTimelineVisible &&
            this.mPictureInPictureConfigureVisible == feo.mPictureInPictureConfigureVisible &&
            this.mExportProgressVisible == feo.mExportProgressVisible &&
            this.mExportShareVisible == feo.mExportShareVisible;
    }



    /**
     * Starts from 17 and folds in each field as 31 * result + hash, with flags counted as 1 or 0.
     * Because each position is multiplied by a different power of 31, field order matters. For the
     * last two flags, (true, false) adds 31 and (false, true) adds 1. int overflow wraps silently,
     * which hashing tolerates.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (this.mPageBackground.hashCode());
        result = 31 * result + (this.mAndroidNavBar.hashCode());
        result = 31 * result + (this.mNavBarBackground.hashCode());
        result = 31 * result + (this.mNavBarTitle.hashCode());
        result = 31 * result + (this.mNavBarBackButton.hashCode());
        result = 31 * result + (this.mNavBarForwardButton.hashCode());
        result = 31 * result + (this.mCameraSelectionBarVisible?1:0);
        result = 31 * result + (this.mPlayerVisible?1:0);
        result = 31 * result + (this.mTrimTimelineVisible?1:0);
        result = 31 * result + (this.mPictureInPictureConfigureVisible?1:0);
        result = 31 * result + (this.mExportProgressVisible?1:0);
        result = 31 * result + (this.mExportShareVisible?1:0);
        return result;
    }


    /**
     * The fields are package-private, so code in this package can read them directly without the
     * getters. Being final, they are fixed by the constructor.
     */
    @NonNull
    final View mPageBackground;
    @NonNull
    final NavigationBar mAndroidNavBar;
    @NonNull
    final View mNavBarBackground;
    @NonNull
    final Label mNavBarTitle;
    @NonNull
    final IconTextButton mNavBarBackButton;
    @NonNull
    final IconTextButton mNavBarForwardButton;
    final boolean mCameraSelectionBarVisible;
    final boolean mPlayerVisible;
    final boolean mTrimTimelineVisible;
    final boolean mPictureInPictureConfigureVisible;
    final boolean mExportProgressVisible;
    final boolean mExportShareVisible;
}
