/*
 * A link to one device. Handlers registered here by message id take the device's requests, and
 * decode is a suspending send whose failure comes back as an IOException. maxPacketSize is a var,
 * so it can change after setup.
 */
package app.gdi.transport

import java.io.IOException

/**
 * One device connection as its handlers see it: requests from the device go to the handler
 * registered for their message id, and decode sends a request to the device and returns the
 * payload of its ACK response.
 */
interface MessageChannel {
    fun registerHandler(messageId: Int, handler: PacketHandler)

    @Throws(IOException::class)
    suspend fun decode(messageId: Int, payload: ByteArray): ByteArray

    /**
     * The largest packet the device accepts, as it reported in the handshake.
     */
    var maxPacketSize: Int

    /**
     * Turns on the extended (logging) protocol mode that newer devices offer.
     */
    fun enableExtendedMode()
}
