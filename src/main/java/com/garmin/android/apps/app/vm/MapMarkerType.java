package com.garmin.android.apps.app.vm;

import androidx.annotation.Keep;

/**
 * Kinds of map markers.
 */
@Keep
public enum MapMarkerType {
    /**
     * Native code may refer to these constants by name or position, so renaming or reordering them
     * can break the mapping.
     */
    DESTINATION, //**A flag map point, used to indicate a user-determined destination
    PARKEDVEHICLE //**The location where the vehicle was parked
}
