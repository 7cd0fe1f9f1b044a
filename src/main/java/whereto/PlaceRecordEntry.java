/*
 * Wraps a PlaceRecord as a list entry; the adapter turns it into a PlaceRecordItem row.
 */
package whereto;

import com.garmin.android.apps.app.spkvm.PlaceRecord;

public class PlaceRecordEntry extends PlaceEntry {
    private PlaceRecord place;

    public PlaceRecordEntry(PlaceRecord place) {
        this.place = place;
    }

    public PlaceRecord getPlace() {
        return place;
    }
}
