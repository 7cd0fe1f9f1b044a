/*
 * Holds an immutable snapshot of the video player's display: two flags (run the render loop,
 * disable the idle timer) and nine UI element objects for the loading progress, play image, seek
 * area, time labels, seek slider, background and full-screen label. The constructor fixes every
 * value and the getters expose them. Because equals and hashCode compare every field, two
 * snapshots with equal elements count as the same state.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.ProgressBar;
import com.garmin.android.lib.userinterface.Slider;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class VideoEditPlayerViewState {

    /**
     * Stores each argument as given, with no null checks or copies. Every object argument must be
     * non-null, because equals and hashCode dereference them all.
     */
    public VideoEditPlayerViewState(
            boolean runRenderLoop, 
            boolean disableIdleTimer,
            ProgressBar loadingProgress, 
            ImageView playImage, 
            View seekBody, 
            Label currentTimeLabel,
            Label endTimeLabel,
            Slider seekSlider,
            View playerBackground,
            Label fullScreenLabel,
            View fullScreenLabelBackground) {
        this.mRunRenderLoop = runRenderLoop;
        this.mDisableIdleTimer = disableIdleTimer;
        this.mLoadingProgress = loadingProgress;
        this.mPlayImage = playImage;
        this.mSeekBody = seekBody;
        this.mCurrentTimeLabel = currentTimeLabel;
        this.mEndTimeLabel = endTimeLabel;
        this.mSeekSlider = seekSlider;
        this.mPlayerBackground = playerBackground;
        this.mFullScreenLabel = fullScreenLabel;
        this.mFullScreenLabelBackground = fullScreenLabelBackground;
    }

    public boolean getRunRenderLoop() {
        return mRunRenderLoop;
    }

    public boolean getDisableIdleTimer() {
        return mDisableIdleTimer;
    }

    public ProgressBar getLoadingProgress() {
        return mLoadingProgress;
    }

    public ImageView getPlayImage() {
        return mPlayImage;
    }

    public View getSeekBody() {
        return mSeekBody;
    }

    public Label getCurrentTimeLabel() {
        return mCurrentTimeLabel;
    }

    public Label getEndTimeLabel() {
        return mEndTimeLabel;
    }

    public Slider getSeekSlider() {
        return mSeekSlider;
    }

    public View getPlayerBackground() {
        return mPlayerBackground;
    }

    public Label getFullScreenLabel() {
        return mFullScreenLabel;
    }

    public View getFullScreenLabelBackground() {
        return mFullScreenLabelBackground;
    }

    /**
     * These fields are package-private and final, so code in this package can read them directly
     * as well as through the getters.
     */
    final boolean mRunRenderLoop;
    final boolean mDisableIdleTimer;
    final ProgressBar mLoadingProgress;
    final ImageView mPlayImage;
    final View mSeekBody;
    final Label mCurrentTimeLabel;
    final Label mEndTimeLabel;
    final Slider mSeekSlider;
    final View mPlayerBackground;
    final Label mFullScreenLabel;
    final View mFullScreenLabelBackground;

    /**
     * Two states are equal only when both flags match and every element compares equal by its own
     * equals, in declaration order. A null or differently typed argument fails the instanceof test
     * and yields false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof VideoEditPlayerViewState)) {
            return false;
        }
        VideoEditPlayerViewState other = (VideoEditPlayerViewState) obj;
        // Evaluation stops at the first mismatch. A null field on this object throws
        // NullPointerException here.
        return this.mRunRenderLoop == other.mRunRenderLoop &&
               this.mDisableIdleTimer == other.mDisableIdleTimer &&
               this.mLoadingProgress.equals(other.mLoadingProgress) &&
               this.mPlayImage.equals(other.mPlayImage) &&
               this.mSeekBody.equals(other.mSeekBody) &&
               this.mCurrentTimeLabel.equals(other.mCurrentTimeLabel) &&
               this.mEndTimeLabel.equals(other.mEndTimeLabel) &&
               this.mSeekSlider.equals(other.mSeekSlider) &&
               this.mPlayerBackground.equals(other.mPlayerBackground) &&
               this.mFullScreenLabel.equals(other.mFullScreenLabel) &&
               this.mFullScreenLabelBackground.equals(other.mFullScreenLabelBackground);
    }

    /**
     * Folds the fields in the same order and set as equals, using the 31 multiplier, so equal
     * states produce equal hashes.
     */
    @Override
    public int hashCode() {
        int result = 17;
        // Booleans count as 1 or 0. With mRunRenderLoop true and mDisableIdleTimer false, result
        // goes 17, then 31*17+1 = 528, then 31*528+0 = 16368 before the elements are mixed in.
        // Later int overflow simply wraps.
        result = 31 * result + (mRunRenderLoop ? 1 : 0);
        result = 31 * result + (mDisableIdleTimer ? 1 : 0);
        result = 31 * result + mLoadingProgress.hashCode();
        result = 31 * result + mPlayImage.hashCode();
        result = 31 * result + mSeekBody.hashCode();
        result = 31 * result + mCurrentTimeLabel.hashCode();
        result = 31 * result + mEndTimeLabel.hashCode();
        result = 31 * result + mSeekSlider.hashCode();
        result = 31 * result + mPlayerBackground.hashCode();
        result = 31 * result + mFullScreenLabel.hashCode();
        result = 31 * result + mFullScreenLabelBackground.hashCode();
        return result;
    }

    /**
     * Builds a one-line debug text that lists each field name with its value, taken from each
     * element's own toString.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("VideoEditPlayerViewState");
        builder.append("{");
        builder.append("mRunRenderLoop=").append(mRunRenderLoop);
        builder.append(",mDisableIdleTimer=").append(mDisableIdleTimer);
        builder.append(",mLoadingProgress=").append(mLoadingProgress);
        builder.append(",mPlayImage=").append(mPlayImage);
        builder.append(",mSeekBody=").append(mSeekBody);
        builder.append(",mCurrentTimeLabel=").append(mCurrentTimeLabel);
        builder.append(",mEndTimeLabel=").append(mEndTimeLabel);
        builder.append(",mSeekSlider=").append(mSeekSlider);
        builder.append(",mPlayerBackground=").append(mPlayerBackground);
        builder.append(",mFullScreenLabel=").append(mFullScreenLabel);
        builder.append(",mFullScreenLabelBackground=").append(mFullScreenLabelBackground);
        builder.append("}");
        return builder.toString();
    }
}
