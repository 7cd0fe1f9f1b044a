package com.garmin.android.apps.app.spkvm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Callback interface that the "Where To" logic uses to drive the view layer. Subclasses must
 * implement every method.
 */
@androidx.annotation.Keep
public abstract class WhereToDelegateIntf {

    /**
     * Reset the map and show the provided mapMode and mapOption
     *
     * @param mapMode - the provided mapMode
     * @param mapOption - provided map option
     */
    public abstract void resetMap(
            int mapMode,
            int mapOption);

    /**
     * Display the provided PlaceRecord on the native map
     *
     * @param placeRecord - the provided PlaceRecord to display on the native map
     */
    public abstract void displaySearchResultOnMap(
            @NonNull PlaceRecord placeRecord);

    /**
     * Close the "Where To".
     */
    public abstract void close();

    /**
     * Update the destination searchbox text
     *
     * @param text - the updated text to display in the destination searchbox
     */
    public abstract void updateSearchFieldText(
            @NonNull String text);

    /**
     * Update the destination searchbox's list of candidateLocations
     *
     * @param candidateLocations - the updated list of candidateLocation PlacesRecords to be displayed
     */
    public abstract void updateCandidateLocations(
            @NonNull ArrayList<PlaceRecord> candidateLocations);

    /**
     * Update the destination searchbox's list of recentLocations
     *
     * @param recentPlaces - the updated list of recentLocations PlacesRecords to be displayed
     */
    public abstract void updateRecentLocations(
            @NonNull ArrayList<PlaceRecord> recentPlaces);

    /**
     * Update the destination searchbox's list of searchResults
     *
     * @param searchResults - the updated list of recent searchResults PlacesRecords to be displayed
     * @param totalResultCount - the total count of results returned by the search. The searchResults list might contain a subset of these results.
     */
    public abstract void updateSearchResults(
            @NonNull ArrayList<PlaceRecord> searchResults,
            @Nullable Integer totalResultCount);

    /**
     * Notify the View Controller that the view state has changed
     */
    public abstract void viewStateChanged();

    /**
     * Request to the View Controller that we display the location permission UI
     */
    public abstract void requestLocationPermission();

}
