/*
 * Immutable bundle handed from native code to the tutorial screen, grouping the background view,
 * the ordered list of animation asset names, two icon buttons and two text buttons. Getters return
 * the stored references directly and toString joins all six for logging.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.IconButton;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.View;

import java.util.ArrayList;

/**
 * The view state for the onboarding tutorial: the animation files played in order, the
 * background, and the close, mute, done and replay buttons.
 **/
@Keep
public final class OnboardingTutorialViewState {
    /*package*/ final View mBackground;

    /*package*/ final ArrayList<String> mAnimationSequence;

    /*package*/ final IconButton mCloseButton;

    /*package*/ final IconButton mMuteButton;

    /*package*/ final TextButton mDoneButton;

    /*package*/ final TextButton mReplayButton;

    /**
     * Parameters are stored in the order given; a caller that swaps the two IconButton or the two
     * TextButton arguments still compiles but mislabels the buttons.
     */
    public OnboardingTutorialViewState(
            @NonNull View background,
            @NonNull ArrayList<String> animationSequence,
            @NonNull IconButton closeButton,
            @NonNull IconButton muteButton,
            @NonNull TextButton doneButton,
            @NonNull TextButton replayButton) {
        this.mBackground = background;
        // The list is kept by reference, not copied, so later changes the caller makes to it show
        // up in this state.
        this.mAnimationSequence = animationSequence;
        this.mCloseButton = closeButton;
        this.mMuteButton = muteButton;
        this.mDoneButton = doneButton;
        this.mReplayButton = replayButton;
    }

    @NonNull
    public View getBackground() {
        return mBackground;
    }

    /** Asset file names of the animation frames, in playing order. */
    @NonNull
    public ArrayList<String> getAnimationSequence() {
        // Returns the same mutable list held in the field; adding or removing entries alters this
        // state for every holder of it.
        return mAnimationSequence;
    }

    @NonNull
    public IconButton getCloseButton() {
        return mCloseButton;
    }

    @NonNull
    public IconButton getMuteButton() {
        return mMuteButton;
    }

    @NonNull
    public TextButton getDoneButton() {
        return mDoneButton;
    }

    @NonNull
    public TextButton getReplayButton() {
        return mReplayButton;
    }

    @Override
    public String toString() {
        // Uses ArrayList.toString for the sequence, so the names appear in square brackets
        // separated by commas.
        return "OnboardingTutorialViewState{" +
                "mBackground=" + mBackground +
                "," + "mAnimationSequence=" + mAnimationSequence +
                "," + "mCloseButton=" + mCloseButton +
                "," + "mMuteButton=" + mMuteButton +
                "," + "mDoneButton=" + mDoneButton +
                "," + "mReplayButton=" + mReplayButton +
                "}";
    }

}
