/*
 * Callback for a tap on a saved location row, passing the clicked view.
 */
package app.savedlocations;

import android.view.View;

import com.garmin.android.apps.app.spkvm.SavedLocation;

public interface SavedLocationClickListener {
    void onItemClicked(SavedLocation location, View view);
}
