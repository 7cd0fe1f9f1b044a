/*
 * Immutable group of five UI element models that native code supplies for one place row, three
 * labels and two views. Getters hand back the stored objects unchanged, and toString joins them
 * for logging.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

/**
 * How one place row looks: its title, subtitle and distance labels, its background and its
 * divider.
 */
@Keep
public final class PlaceRecordViewState {
    /**
     * Title and subtitle are both Label, so the type system does not stop them from being swapped.
     */
    @NonNull
    final Label mTitle;

    @NonNull
    final Label mSubtitle;

    /**
     * Distance from the current position, empty when unknown.
     */
    @NonNull
    final Label mDistance;

    @NonNull
    final View mBackground;

    @NonNull
    final View mDivider;

    /**
     * Takes the three labels first and the two views last; since both views share a type, swapping
     * background and divider compiles without error.
     */
    public PlaceRecordViewState(@NonNull Label title, @NonNull Label subtitle, @NonNull Label distance, @NonNull View background, @NonNull View divider) {
        this.mTitle = title;
        this.mSubtitle = subtitle;
        this.mDistance = distance;
        this.mBackground = background;
        this.mDivider = divider;
    }

    @NonNull
    public Label getTitle() {
        return mTitle;
    }

    @NonNull
    public Label getSubtitle() {
        return mSubtitle;
    }

    @NonNull
    public Label getDistance() {
        return mDistance;
    }

    @NonNull
    public View getBackground() {
        return mBackground;
    }

    @NonNull
    public View getDivider() {
        return mDivider;
    }

    @Override
    public String toString() {
        // Prints each element through its own toString, comma-separated with no spaces.
        return "PlaceRecordViewState{" +
                "mTitle=" + mTitle +
                ",mSubtitle=" + mSubtitle +
                ",mDistance=" + mDistance +
                ",mBackground=" + mBackground +
                ",mDivider=" + mDivider +
        "}";
    }
}
