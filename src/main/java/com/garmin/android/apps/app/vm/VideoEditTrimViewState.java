/*
 * Holds an immutable snapshot of the trim screen: two backgrounds (initial and normal), a hint
 * label, a reset button, trim start, trim end and duration labels, and the audio toggle button.
 * The constructor fixes all eight fields and the getters return them. equals, hashCode and
 * toString handle the fields in declaration order.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.TextButton;
import com.garmin.android.lib.userinterface.ToggleButton;
import com.garmin.android.lib.userinterface.View;

@Keep
public final class VideoEditTrimViewState {

    /**
     * Keeps each argument as passed. All eight must be non-null, because equals and hashCode call
     * into every field.
     */
    public VideoEditTrimViewState(
            View initialBackground, 
            View background,
            Label hintLabel,
            TextButton resetButton,
            Label trimStartLabel,
            Label trimEndLabel,
            Label durationLabel,
            ToggleButton audioToggleButton) {
        this.mInitialBackground = initialBackground;
        this.mBackground = background;
        this.mHintLabel = hintLabel;
        this.mResetButton = resetButton;
        this.mTrimStartLabel = trimStartLabel;
        this.mTrimEndLabel = trimEndLabel;
        this.mDurationLabel = durationLabel;
        this.mAudioToggleButton = audioToggleButton;
    }

    public View getInitialBackground() {
        return mInitialBackground;
    }

    public View getBackground() {
        return mBackground;
    }

    public Label getHintLabel() {
        return mHintLabel;
    }

    public TextButton getResetButton() {
        return mResetButton;
    }

    public Label getTrimStartLabel() {
        return mTrimStartLabel;
    }

    public Label getTrimEndLabel() {
        return mTrimEndLabel;
    }

    public Label getDurationLabel() {
        return mDurationLabel;
    }

    public ToggleButton getAudioToggleButton() {
        return mAudioToggleButton;
    }

    /**
     * These fields are package-private and final, so code in this package can reach them directly
     * as well as through the getters.
     */
    final View mInitialBackground;
    final View mBackground;
    final Label mHintLabel;
    final TextButton mResetButton;
    final Label mTrimStartLabel;
    final Label mTrimEndLabel;
    final Label mDurationLabel;
    final ToggleButton mAudioToggleButton;

    /**
     * Returns true only for another VideoEditTrimViewState whose eight elements each equal this
     * one's. A null argument fails instanceof and yields false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof VideoEditTrimViewState)) {
            return false;
        }
        VideoEditTrimViewState other = (VideoEditTrimViewState) obj;
        // Evaluation stops at the first unequal element. A null field here raises
        // NullPointerException.
        return this.mInitialBackground.equals(other.mInitialBackground) &&
               this.mBackground.equals(other.mBackground) &&
               this.mHintLabel.equals(other.mHintLabel) &&
               this.mResetButton.equals(other.mResetButton) &&
               this.mTrimStartLabel.equals(other.mTrimStartLabel) &&
               this.mTrimEndLabel.equals(other.mTrimEndLabel) &&
               this.mDurationLabel.equals(other.mDurationLabel) &&
               this.mAudioToggleButton.equals(other.mAudioToggleButton);
    }

    /**
     * Starts at 17 and, for each field, multiplies by 31 and adds that field's hash, over the same
     * fields as equals. For example, an initial-background hash of 2 gives 31*17+2 = 529 after the
     * first step. Int overflow wraps.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + mInitialBackground.hashCode();
        result = 31 * result + mBackground.hashCode();
        result = 31 * result + mHintLabel.hashCode();
        result = 31 * result + mResetButton.hashCode();
        result = 31 * result + mTrimStartLabel.hashCode();
        result = 31 * result + mTrimEndLabel.hashCode();
        result = 31 * result + mDurationLabel.hashCode();
        result = 31 * result + mAudioToggleButton.hashCode();
        return result;
    }

    /**
     * Produces debug text that follows the class name with braces enclosing each field name and
     * its element's toString value.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("VideoEditTrimViewState");
        builder.append("{");
        builder.append("mInitialBackground=").append(mInitialBackground);
        builder.append(",mBackground=").append(mBackground);
        builder.append(",mHintLabel=").append(mHintLabel);
        builder.append(",mResetButton=").append(mResetButton);
        builder.append(",mTrimStartLabel=").append(mTrimStartLabel);
        builder.append(",mTrimEndLabel=").append(mTrimEndLabel);
        builder.append(",mDurationLabel=").append(mDurationLabel);
        builder.append(",mAudioToggleButton=").append(mAudioToggleButton);
        builder.append("}");
        return builder.toString();
    }
}
