/*
 * Wraps a SavedPlaceRecord as a list entry; the adapter converts it into a SavedPlaceItem row.
 */
package whereto;

import com.garmin.android.apps.app.spkvm.SavedPlaceRecord;

public class SavedPlaceEntry extends PlaceEntry {
    private SavedPlaceRecord savedPlace;

    public SavedPlaceEntry(SavedPlaceRecord savedPlace) {
        this.savedPlace = savedPlace;
    }

    public SavedPlaceRecord getSavedPlace() {
        return savedPlace;
    }
}
