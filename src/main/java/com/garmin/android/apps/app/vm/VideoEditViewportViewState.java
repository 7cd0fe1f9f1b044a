/*
 * Immutable pair of a background view and a picture-in-picture helper label for the viewport. The
 * constructor sets both once, and equals and hashCode use both fields. Both fields must be
 * non-null, or those calls throw.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

/**
 * Stores the state describing a single rendering for a VideoEditViewportViewModel.
 */
@Keep
public final class VideoEditViewportViewState
{

    /**
     * Collection of all backgrounds needed to render this page.
     */
    @NonNull
    public View getBackgroundView() {
        return mBackgroundView;
    }

    /**
     * Text to display picture in picture placement information.
     */
    @NonNull
    public Label getPipPlacementHelperLabel() {
        return mPipPlacementHelperLabel;
    }

    public VideoEditViewportViewState(@NonNull View mBackgroundView, @NonNull Label mPipPlacementHelperLabel)
    {
        this.mBackgroundView = mBackgroundView;
        this.mPipPlacementHelperLabel = mPipPlacementHelperLabel;
    }

    @Override
    public String toString() {
        return "VideoEditViewportViewState{" +
            "mBackgroundView=" + mBackgroundView +
            ",mPipPlacementHelperLabel=" + mPipPlacementHelperLabel +
        "}";
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof VideoEditViewportViewState)) {
            return false;
        }
        VideoEditViewportViewState feo = (VideoEditViewportViewState) other;
        return this.mBackgroundView.equals(feo.mBackgroundView) &&
            this.mPipPlacementHelperLabel.equals(feo.mPipPlacementHelperLabel);
    }



    /**
     * Worked example: if the background hashes to 1 and the label to 2, the result is 17 * 31 + 1
     * = 528, then 528 * 31 + 2 = 16370. Swapping the two hashes would give a different result.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (this.mBackgroundView.hashCode());
        result = 31 * result + (this.mPipPlacementHelperLabel.hashCode());
        return result;
    }


    @NonNull
    final View mBackgroundView;
    @NonNull
    final Label mPipPlacementHelperLabel;
}
