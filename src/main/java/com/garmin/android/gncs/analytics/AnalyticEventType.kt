package com.garmin.android.gncs.analytics

/**
 * Analytics events reported by the library.
 */
enum class AnalyticEventType(val eventName: String) {

    /**
     * The event name sent is the string passed here, not the enum constant's own name.
     */
    GNCS_SERVICE_NOT_BINDING("GNCS_SERVICE_NOT_BINDING"),

    /**
     * This constant reports under a differently spelled event name.
     */
    NOT_IN_USE("GNCS_MAP_FIELDS_USED")

}
