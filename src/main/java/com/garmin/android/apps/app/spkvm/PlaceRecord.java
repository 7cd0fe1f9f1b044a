/*
 * Immutable value from native code describing one place row: numeric id, latitude and longitude as
 * ints in semicircles, address text, an optional review summary and the row's look. Fields are
 * package-visible and read through getters; nothing is validated or copied.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A place found by a search or listed as recent or nearby: its id, position in semicircles,
 * street address, TripAdvisor summary (null when there is none) and row view state.
 */
@Keep
public final class PlaceRecord {
    /**
     * Identifies the place in the list it came from.
     */
    final int mId;

    /**
     * Semicircles map 180 degrees onto 2^31, so degrees = semis × 180 / 2^31; for example 2^30
     * semis is 90 degrees.
     */
    final int mLatitudeSemis;

    /**
     * Same unit as latitude; the int range covers -180 up to just under +180 degrees.
     */
    final int mLongitudeSemis;

    @NonNull
    final String mStreetAddress;

    @Nullable
    final TripAdvisorInfo mTripAdvisor;

    @NonNull
    final PlaceRecordViewState mViewState;

    /**
     * tripAdvisor may be null when there is no summary; every other reference argument is expected
     * non-null but not checked.
     */
    public PlaceRecord(int id, int latitudeSemis, int longitudeSemis, @NonNull String streetAddress, @Nullable TripAdvisorInfo tripAdvisor, @NonNull PlaceRecordViewState viewState) {
        this.mId = id;
        this.mLatitudeSemis = latitudeSemis;
        this.mLongitudeSemis = longitudeSemis;
        this.mStreetAddress = streetAddress;
        this.mTripAdvisor = tripAdvisor;
        this.mViewState = viewState;
    }

    public int getId() {
        return mId;
    }

    public int getLatitudeSemis() {
        return mLatitudeSemis;
    }

    public int getLongitudeSemis() {
        return mLongitudeSemis;
    }

    @NonNull
    public String getStreetAddress() {
        return mStreetAddress;
    }

    @Nullable
    public TripAdvisorInfo getTripAdvisor() {
        // Check for null before use; the annotation lets lint warn callers who skip it.
        return mTripAdvisor;
    }

    @NonNull
    public PlaceRecordViewState getViewState() {
        return mViewState;
    }

    @Override
    public String toString() {
        return "PlaceRecord{" +
                "mId=" + mId +
                ",mLatitudeSemis=" + mLatitudeSemis +
                ",mLongitudeSemis=" + mLongitudeSemis +
                ",mStreetAddress=" + mStreetAddress +
                ",mTripAdvisor=" + mTripAdvisor +
                ",mViewState=" + mViewState +
        "}";
    }
}
