/*
 * Immutable value supplying the four UI element models for a saved-place row: a title label, an
 * icon image view, and background and divider views. Unlike PlaceRecordViewState it has an icon
 * and no subtitle or distance.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.garmin.android.lib.userinterface.ImageView;
import com.garmin.android.lib.userinterface.Label;
import com.garmin.android.lib.userinterface.View;

/**
 * How one saved-place row looks: its title, icon, background and divider.
 */
@Keep
public final class SavedPlaceRecordViewState {
    @NonNull
    final Label mTitle;

    @NonNull
    final ImageView mIcon;

    @NonNull
    final View mBackground;

    @NonNull
    final View mDivider;

    /**
     * Stores the arguments unchecked in the given order; background and divider share the View
     * type, so swapping them compiles.
     */
    public SavedPlaceRecordViewState(@NonNull Label title, @NonNull ImageView icon, @NonNull View background, @NonNull View divider) {
        this.mTitle = title;
        this.mIcon = icon;
        this.mBackground = background;
        this.mDivider = divider;
    }

    @NonNull
    public Label getTitle() {
        return mTitle;
    }

    @NonNull
    public ImageView getIcon() {
        return mIcon;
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
        // Joins the four parts with commas for logging.
        return "SavedPlaceRecordViewState{" +
                "mTitle=" + mTitle +
                ",mIcon=" + mIcon +
                ",mBackground=" + mBackground +
                ",mDivider=" + mDivider +
        "}";
    }
}
