/*
 * Immutable pair linking a SavedLocation's data to the look of its row; both references are stored
 * as passed and returned unchanged by the getters.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

/**
 * A saved location as the where-to list shows it: the location and its row view state.
 */
@Keep
public final class SavedPlaceRecord {
    @NonNull
    final SavedLocation mLocation;

    @NonNull
    final SavedPlaceRecordViewState mViewState;

    public SavedPlaceRecord(@NonNull SavedLocation location, @NonNull SavedPlaceRecordViewState viewState) {
        this.mLocation = location;
        this.mViewState = viewState;
    }

    @NonNull
    public SavedLocation getLocation() {
        return mLocation;
    }

    @NonNull
    public SavedPlaceRecordViewState getViewState() {
        return mViewState;
    }

    @Override
    public String toString() {
        // Nests the toString output of both parts, so one log line shows the id, labels and row
        // styling.
        return "SavedPlaceRecord{" +
                "mLocation=" + mLocation +
                ",mViewState=" + mViewState +
        "}";
    }
}
