package fit.handler

import fit.profile.CapabilitiesMesgHandler

/**
 * The FIT side of a device connection: hands the capabilities message that the device sends to
 * each registered handler, and sends the phone's own FIT capabilities to the device.
 */
interface FitHandler {
    /** Registers a handler for the capabilities message (FIT message 1) the device sends. */
    fun addPacketHandler(handler: CapabilitiesMesgHandler)

    /**
     * Sends the phone's FIT capabilities to the device and returns once the device has taken
     * them; a failure is thrown.
     */
    suspend fun sendCapabilities(supportsWifiArrays: Boolean, supportsMcFields: Boolean)
}
