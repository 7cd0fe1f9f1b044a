/*
 * Bundles the thirteen UI elements of the audio setup calibration modal into one value. Five are
 * page elements it shares with the initial and confirmation view states (nav bar, back button,
 * title, icon background, page background); the rest form an idle group of stage text, sub text,
 * verify button and header image, and a playing group of stage text, progress bar, information
 * label and header image. The fields are final and set only by the constructor, and the getters
 * return them unchanged.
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

/**
 * The view state for the audio setup calibration modal
 * This represents all the elements present in the UI
 **/
@SuppressWarnings("all")
@Keep
public final class SoldeViaCalibrateViewState {
    /*package*/ final View mNavBar;

    /*package*/ final IconTextButton mBackButton;

    /*package*/ final Label mTitle;

    /*package*/ final View mIconBackground;

    /*package*/ final View mPageBackground;

    /*package*/ final Label mIdleStageText;

    /*package*/ final Label mIdleSubText;

    /*package*/ final TextButton mIdleVerifyButton;

    /*package*/ final ImageView mIdleHeaderImage;

    /*package*/ final Label mPlayingStageText;

    /*package*/ final ProgressBar mPlayingProgress;

    /*package*/ final Label mPlayingInformation;

    /*package*/ final ImageView mPlayingHeaderImage;

    /**
     * Arguments are positional and many share a type, five Label, three View and two ImageView, so
     * swapping idleStageText and idleSubText, or the two header images, still compiles but shows
     * the wrong element; keep the order exactly.
     */
    public SoldeViaCalibrateViewState(
            @NonNull View navBar,
            @NonNull IconTextButton backButton,
            @NonNull Label title,
            @NonNull View iconBackground,
            @NonNull View pageBackground,
            @NonNull Label idleStageText,
            @NonNull Label idleSubText,
            @NonNull TextButton idleVerifyButton,
            @NonNull ImageView idleHeaderImage,
            @NonNull Label playingStageText,
            @NonNull ProgressBar playingProgress,
            @NonNull Label playingInformation,
            @NonNull ImageView playingHeaderImage) {
        // No argument is checked for null or copied; the object keeps the caller's references.
        this.mNavBar = navBar;
        this.mBackButton = backButton;
        this.mTitle = title;
        this.mIconBackground = iconBackground;
        this.mPageBackground = pageBackground;
        this.mIdleStageText = idleStageText;
        this.mIdleSubText = idleSubText;
        this.mIdleVerifyButton = idleVerifyButton;
        this.mIdleHeaderImage = idleHeaderImage;
        this.mPlayingStageText = playingStageText;
        this.mPlayingProgress = playingProgress;
        this.mPlayingInformation = playingInformation;
        this.mPlayingHeaderImage = playingHeaderImage;
    }

    /**
     * Getters are sorted alphabetically rather than in constructor order, so use the constructor
     * or toString to see the positional order.
     */
    @NonNull
    public IconTextButton getBackButton() {
        return mBackButton;
    }

    @NonNull
    public View getIconBackground() {
        return mIconBackground;
    }

    @NonNull
    public ImageView getIdleHeaderImage() {
        return mIdleHeaderImage;
    }

    @NonNull
    public Label getIdleStageText() {
        return mIdleStageText;
    }

    @NonNull
    public Label getIdleSubText() {
        return mIdleSubText;
    }

    @NonNull
    public TextButton getIdleVerifyButton() {
        return mIdleVerifyButton;
    }

    @NonNull
    public View getNavBar() {
        return mNavBar;
    }

    @NonNull
    public View getPageBackground() {
        return mPageBackground;
    }

    @NonNull
    public ImageView getPlayingHeaderImage() {
        return mPlayingHeaderImage;
    }

    @NonNull
    public Label getPlayingInformation() {
        return mPlayingInformation;
    }

    /**
     * Only the playing group holds a progress bar; the idle group has none.
     */
    @NonNull
    public ProgressBar getPlayingProgress() {
        return mPlayingProgress;
    }

    @NonNull
    public Label getPlayingStageText() {
        return mPlayingStageText;
    }

    @NonNull
    public Label getTitle() {
        return mTitle;
    }

    /**
     * Lists every field in constructor order, which gives a quick check that each argument landed
     * in the intended slot.
     */
    @Override
    public String toString() {
        return "SoldeViaCalibrateViewState{" +
                "mNavBar=" + mNavBar +
                ",mBackButton=" + mBackButton +
                ",mTitle=" + mTitle +
                ",mIconBackground=" + mIconBackground +
                ",mPageBackground=" + mPageBackground +
                ",mIdleStageText=" + mIdleStageText +
                ",mIdleSubText=" + mIdleSubText +
                ",mIdleVerifyButton=" + mIdleVerifyButton +
                ",mIdleHeaderImage=" + mIdleHeaderImage +
                ",mPlayingStageText=" + mPlayingStageText +
                ",mPlayingProgress=" + mPlayingProgress +
                ",mPlayingInformation=" + mPlayingInformation +
                ",mPlayingHeaderImage=" + mPlayingHeaderImage +
                "}";
    }
}
