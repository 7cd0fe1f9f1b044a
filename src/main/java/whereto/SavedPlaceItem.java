/*
 * Row model for a saved place: each getter forwards to the wrapped SavedPlaceRecord or its view
 * state, so the saved-location layout binds styling, icon and title directly. The record must be
 * non-null, since every getter dereferences it.
 */
package whereto;

import com.garmin.android.apps.app.spkvm.SavedLocation;
import com.garmin.android.apps.app.spkvm.SavedPlaceRecord;
import com.garmin.android.lib.userinterface.Label;

public class SavedPlaceItem extends PlaceListItem {
    private SavedPlaceRecord place;

    public SavedPlaceItem(SavedPlaceRecord place) {
        this.place = place;
    }

    public com.garmin.android.lib.userinterface.View getBackground() {
        return place.getViewState().getBackground();
    }

    public com.garmin.android.lib.userinterface.View getDivider() {
        return place.getViewState().getDivider();
    }

    public com.garmin.android.lib.userinterface.ImageView getIcon() {
        return place.getViewState().getIcon();
    }

    /**
     * Returns the record's SavedLocation rather than view state; that is the type
     * PlaceActionListener.onSavedLocationClick accepts.
     */
    public SavedLocation getLocation() {
        return place.getLocation();
    }

    public Label getTitle() {
        return place.getViewState().getTitle();
    }
}
