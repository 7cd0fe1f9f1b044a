/*
 * Wraps a PlaceRecord as a list entry; the adapter turns it into a NearbyPlaceItem row.
 */
package whereto;

import com.garmin.android.apps.app.spkvm.PlaceRecord;

public class DistancePlaceEntry extends PlaceEntry {
    private PlaceRecord place;

    public DistancePlaceEntry(PlaceRecord place) {
        this.place = place;
    }

    public PlaceRecord getPlace() {
        return place;
    }
}
