/*
 * Contract for features started by the device's connection-ready notification, with a check of
 * whether the device sends that notification at all.
 */
package protobuf

import com.garmin.proto.generated.GDICore

/**
 * A feature that waits for the device's connection-ready notification before it starts talking.
 */
interface ConnectionReadyHandler {
    fun handleConnectionReady(notification: GDICore.ConnectionReadyNotification)

    /**
     * Protobuf messages compare by field values, so any set field in the response counts as
     * support.
     */
    companion object {
        /**
         * A device that answered the feature capabilities request also announces when its side
         * of the connection is ready; the default (empty) response means it did not.
         */
        fun isSupported(featureCapabilities: GDICore.FeatureCapabilitiesResponse): Boolean =
            featureCapabilities != GDICore.FeatureCapabilitiesResponse.getDefaultInstance()
    }
}
