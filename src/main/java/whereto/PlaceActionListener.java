/*
 * Callbacks for taps on list rows; the adapter gives one implementation to every bound row as its
 * listener variable.
 */
package whereto;

import com.garmin.android.apps.app.spkvm.PlaceRecord;
import com.garmin.android.apps.app.spkvm.SavedLocation;

public interface PlaceActionListener {
    void onSavedLocationClick(SavedLocation savedLocation);

    void onPlaceClick(PlaceRecord place);

    void onPlaceDetailsClick(PlaceRecord place);

    void onPlaceNavigateClick(PlaceRecord place);
}
