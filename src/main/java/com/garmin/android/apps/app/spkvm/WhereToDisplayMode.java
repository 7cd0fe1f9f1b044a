package com.garmin.android.apps.app.spkvm;

/**
 * The view's display modes. Order and names may matter to the native side, so add new values at
 * the end rather than reordering.
 */
@androidx.annotation.Keep
public enum WhereToDisplayMode {
    /**
     * Display saved and recent locations
     **/
    SAVEDANDRECENTLOCATIONS,

    /**
     * Display candidate locations
     **/
    CANDIDATELOCATIONS,

    /**
     * Display search results
     **/
    SEARCHRESULTS,

    /**
     *  Display network is not available screen
     **/
    NETWORKUNAVAILABLE;
}
