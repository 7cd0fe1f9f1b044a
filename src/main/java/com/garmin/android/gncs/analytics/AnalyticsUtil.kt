package com.garmin.android.gncs.analytics

import com.garmin.android.lib.analytics.Attribute
import com.garmin.android.lib.analytics.Event
import com.garmin.android.lib.analytics.FirebaseAnalyticsClient

/**
 * Reports the given event together with device and library details.
 */
@JvmOverloads
internal fun logEvent(eventType: AnalyticEventType, attributes: Map<String, Any>? = null) {
    // Default attributes sent with every event; caller attributes are merged on top of them.
    var params = mapOf<String, Any>(
            "android_model" to android.os.Build.MODEL,
            "android_mfg" to android.os.Build.MANUFACTURER,
            "os_ver" to android.os.Build.VERSION.SDK_INT,
            "lib" to "gncs-all-modules",
            "lib_ver" to "7.4.12"
    )
    //reports by default will have device details, name and version for the lib
    attributes?.let { attributesMap ->
        if (attributesMap.isNotEmpty()) {
            //add the unique key value pairs to params
            HashMap<String, Any>().apply {
                // Defaults go in first so that a caller attribute with the same key replaces the
                // default value.
                putAll(params)
                putAll(attributesMap)
                // Only a non-empty caller map causes a merged copy; otherwise the defaults map is
                // sent unchanged.
                params = this
            }
        }
    }
    FirebaseAnalyticsClient.getInstance().reportEvent(Event(eventType.eventName, ArrayList(params.map { (key, value) -> Attribute(key, value as? String, value as? Float, value as? Int) })))
}
