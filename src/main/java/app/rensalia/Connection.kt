/*
 * Adapts a GFDI connection to MessageChannel through default methods, so an implementer writes
 * only the connection-level operations. Registering a handler, sending a decode, reading or
 * writing the packet size, and enabling extended mode each forward to exactly one of those
 * operations.
 */
package app.rensalia

import app.gdi.transport.MessageChannel
import app.gdi.transport.PacketHandler
import java.io.IOException

/**
 * A GFDI connection. Its MessageChannel side maps onto the connection: handlers register as
 * request listeners, decode sends a request, the device's packet size sets the MTU and extended
 * mode switches to transaction-id matching.
 */
interface Connection : MessageChannel {
    fun getPayloadSize(): Int

    fun registerListener(messageId: Int, listener: PacketHandler)

    fun updateMtu(mtu: Int)

    @Throws(IOException::class)
    suspend fun send(messageId: Int, payload: ByteArray): Any?

    fun close()

    fun resetStrategy()

    override fun registerHandler(messageId: Int, handler: PacketHandler) {
        registerListener(messageId, handler)
    }

    /**
     * The cast throws ClassCastException if send completes with anything other than a ByteArray,
     * including null.
     */
    override suspend fun decode(messageId: Int, payload: ByteArray): ByteArray =
        send(messageId, payload) as ByteArray

    override var maxPacketSize: Int
        get() = getPayloadSize()
        set(value) {
            updateMtu(value)
        }

    override fun enableExtendedMode() {
        resetStrategy()
    }
}
