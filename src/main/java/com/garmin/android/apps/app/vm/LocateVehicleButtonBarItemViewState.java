/*
 * Immutable pair of an id string and the TextButton shown for one item of the locate-vehicle
 * button bar; equality and hashing cover both values.
 */
package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

import com.garmin.android.lib.userinterface.TextButton;

@Keep
public final class LocateVehicleButtonBarItemViewState {
    final TextButton mButton;
    final String mId;

    public LocateVehicleButtonBarItemViewState(String mId, TextButton mButton) {
        this.mId = mId;
        this.mButton = mButton;
    }

    public TextButton getButton() {
        return this.mButton;
    }

    public String getId() {
        return this.mId;
    }

    public String toString() {
        return "LocateVehicleButtonBarItemViewState{mId=" + this.mId + ",mButton=" + this.mButton + "}";
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof LocateVehicleButtonBarItemViewState)) {
            return false;
        }
        LocateVehicleButtonBarItemViewState other = (LocateVehicleButtonBarItemViewState) obj;
        if (this.mId.equals(other.mId) && this.mButton.equals(other.mButton)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Example: an id of "A" (hash 65) gives (527 + 65) × 31 = 18352, and the button's hash is
        // then added to that.
        return ((527 + this.mId.hashCode()) * 31) + this.mButton.hashCode();
    }
}
