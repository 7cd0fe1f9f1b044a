package com.garmin.android.apps.app.spkvm;

/**
 * The saved-locations screen's display modes. Order and names may matter to the native side, so
 * add new values at the end rather than reordering.
 */
@androidx.annotation.Keep
public enum SavedLocationsDisplayMode {
    /**
     * Display the list of saved locations
     **/
    SAVEDLOCATIONS,

    /**
     * Display candidate locations while a place name is typed
     **/
    CANDIDATELOCATIONS,

    /**
     * Display search results
     **/
    SEARCHRESULTS;
}
