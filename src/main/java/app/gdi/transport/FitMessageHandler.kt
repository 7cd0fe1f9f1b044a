/*
 * Holds the capabilities handlers of one connection and passes each capabilities message out to
 * all of them. As a DeviceSession it tracks no devices and drops every handler on removal.
 */
package app.gdi.transport

import com.garmin.gfdi.GfdiException
import fit.handler.FitHandler
import fit.profile.Capabilities
import fit.profile.CapabilitiesMesgHandler

/**
 * The FIT side of one connection. It keeps the handlers for the device's capabilities message
 * and passes a decoded capabilities message on to them. FIT messages are not decoded or encoded
 * on this connection, so no capabilities arrive and sending the phone's capabilities fails.
 */
class FitMessageHandler(private val messenger: MessageChannel) : FitHandler, DeviceSession {
    private val handlers = mutableListOf<CapabilitiesMesgHandler>()

    override fun addPacketHandler(handler: CapabilitiesMesgHandler) {
        synchronized(handlers) { handlers.add(handler) }
    }

    /**
     * Hands a capabilities message from the device to every registered handler.
     */
    fun onCapabilities(capabilities: Capabilities) {
        // The list is copied under the lock and the handlers run outside it, so a handler may add
        // another without blocking or disturbing the loop; a handler added meanwhile misses this
        // message.
        val current = synchronized(handlers) { handlers.toList() }
        current.forEach { it.handle(capabilities) }
    }

    override suspend fun sendCapabilities(supportsWifiArrays: Boolean, supportsMcFields: Boolean) {
        throw GfdiException("FIT messages are not supported on this connection")
    }

    override fun getDevices(): Set<*> = emptySet<Any>()

    override fun removeDevice(connectionId: String) {
        // Clears the handlers whatever connection id is passed.
        synchronized(handlers) { handlers.clear() }
    }

    override fun register(deviceInfo: DeviceInfo, messenger: MessageChannel) {}
}
