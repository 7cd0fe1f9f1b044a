/*
 * Callback that receives the GeocoderResult a user picked from a list.
 */
package app.savedlocations;

import com.garmin.android.apps.app.spkvm.GeocoderResult;

public interface CandidateSelectionListener {
    void onResultSelected(GeocoderResult result);
}
