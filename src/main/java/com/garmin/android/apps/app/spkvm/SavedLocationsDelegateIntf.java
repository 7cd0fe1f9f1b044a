package com.garmin.android.apps.app.spkvm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Callback interface that the saved-locations logic uses to drive the view layer. Subclasses must
 * implement every method.
 */
@androidx.annotation.Keep
public abstract class SavedLocationsDelegateIntf {

    /**
     * Reset the map to the given position, in semicircles.
     */
    public abstract void resetMap(int longitude, int latitude);

    /**
     * Update the list of candidate locations for the text typed so far.
     */
    public abstract void updateCandidateLocations(@NonNull ArrayList<GeocoderResult> candidateLocations);

    /**
     * Close the saved-locations screen.
     */
    public abstract void close();

    /**
     * Display the provided result on the map.
     */
    public abstract void displaySearchResultOnMap(@NonNull GeocoderResult searchResult);

    /**
     * Switch the screen to the given display mode.
     */
    public abstract void updateDisplayMode(@NonNull SavedLocationsDisplayMode displayMode);

    /**
     * Update the screen's title.
     */
    public abstract void updateTitle(@NonNull String title);

    /**
     * Update the search results; selectedId names the result to highlight, if any.
     */
    public abstract void updateSearchResults(@NonNull ArrayList<GeocoderResult> searchResults, @Nullable Integer selectedId);

    /**
     * Show the options (edit, delete) of the saved location with the given id.
     */
    public abstract void displayLocationOptions(int locationId);
}
