package com.garmin.android.apps.app.spkvm;

import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;

/**
 * Immutable pair holding the text and background image of one "thing to try" item.
 */
@androidx.annotation.Keep
public final class ThingToTryViewState {

    /**
     * Text get text.
     * Cannot be {@code null}.
     */
    @NonNull
    final Label mText;

    /**
     * BackgroundImage get backgroundImage.
     * Cannot be {@code null}.
     */
    @NonNull
    final ImageView mBackgroundImage;

    /**
     * Stores the references as given, without null checks or copies.
     */
    public ThingToTryViewState(
            @NonNull Label text,
            @NonNull ImageView backgroundImage) {
        this.mText = text;
        this.mBackgroundImage = backgroundImage;
    }

    /**
     * BackgroundImage get backgroundImage.
     * Cannot be {@code null}.
     */
    @NonNull
    public ImageView getBackgroundImage() {
        return mBackgroundImage;
    }

    /**
     * Text get text.
     * Cannot be {@code null}.
     */
    @NonNull
    public Label getText() {
        return mText;
    }

    /**
     * For debugging. It prints the text first, then the image.
     */
    @Override
    public String toString() {
        return "ThingToTryViewState{" +
                "mText=" + mText +
                "," + "mBackgroundImage=" + mBackgroundImage +
                "}";
    }
}
