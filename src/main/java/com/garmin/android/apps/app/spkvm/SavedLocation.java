/*
 * Immutable record that native code builds for each saved location: an int id, two UI labels for
 * its row, and an optional icon name. It is nested inside SavedPlaceRecord and returned in lists
 * by the saved-locations view model.
 */
package com.garmin.android.apps.app.spkvm;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.lib.userinterface.Label;

/**
 * One saved location as native code lists it: its id, the title and address labels of its row and
 * the name of its icon drawable, if any.
 */
@Keep
public final class SavedLocation {
    /**
     * The value passed back to locationSelected to name this entry.
     */
    final int mId;

    @NonNull
    final Label mTitle;

    @NonNull
    final Label mAddress;

    /**
     * Despite its name this is a String, not an int resource id; null means the row has no icon.
     */
    @Nullable
    final String mIconResourceId;

    public SavedLocation(int id, @NonNull Label title, @NonNull Label address, @Nullable String iconResourceId) {
        this.mId = id;
        this.mTitle = title;
        this.mAddress = address;
        this.mIconResourceId = iconResourceId;
    }

    public int getId() {
        return mId;
    }

    @NonNull
    public Label getTitle() {
        return mTitle;
    }

    @NonNull
    public Label getAddress() {
        return mAddress;
    }

    @Nullable
    public String getIconResourceId() {
        return mIconResourceId;
    }

    @Override
    public String toString() {
        return "SavedLocation{" +
                "mId=" + mId +
                ",mTitle=" + mTitle +
                ",mAddress=" + mAddress +
                ",mIconResourceId=" + mIconResourceId +
        "}";
    }
}
