/*
 * Provides a device session whose only real job is sending a system event to a connected device
 * and returning its one-byte reply. It keeps no device list, so getDevices always answers empty
 * and removeDevice does nothing. register must run before sendSystemEvent, because the messenger
 * and logger are lateinit fields set only there. Calling sendSystemEvent first throws
 * UninitializedPropertyAccessException.
 */
package app.rensalia.events

import app.gdi.transport.DeviceInfo
import app.gdi.transport.DeviceSession
import app.gdi.transport.LogFormatter
import app.gdi.transport.MessageChannel
import com.garmin.gfdi.GfdiException
import com.garmin.gfdi.ResponseStatusException
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.IOException

class SystemEventSender(
    private val hostConfig: Set<Int>
) : DeviceSession {

    private lateinit var messenger: MessageChannel
    private lateinit var logger: Logger

    override fun getDevices(): Set<DeviceInfo> = emptySet()
    override fun removeDevice(connectionId: String) {}

    /**
     * The logger tag includes the connection id, so log lines from different connections can be
     * told apart.
     */
    override fun register(deviceInfo: DeviceInfo, messenger: MessageChannel) {
        this.logger = LoggerFactory.getLogger(
            LogFormatter.formatTag("SystemEventSender", this, deviceInfo.connectionId)
        )
        this.messenger = messenger
    }

    /**
     * Returns the first reply byte as an Int, so a reply starting with 0x05 gives 5, or -1 when
     * the reply is empty; transport errors and device rejections are logged and rethrown as
     * GfdiException with the original cause.
     */
    suspend fun sendSystemEvent(systemEventType: SystemEventType): Int {
        try {
            logger.debug("Sending System Event ${systemEventType.name}")
            // The payload is always two bytes: the event's code followed by a zero byte.
            val payload = byteArrayOf(systemEventType.code, 0x00)
            val responseByte: Byte? = messenger.decode(5030, payload).firstOrNull()
            return responseByte?.toInt() ?: -1;
        } catch (e: IOException) {
            logger.error("Failed to send system event: $systemEventType", e)
            throw GfdiException("Failed to send system event $systemEventType", e)
        }  catch (e: ResponseStatusException) {
            logger.error("Device rejected system event $systemEventType: ${e.status}", e)
            throw GfdiException("Device rejected system event $systemEventType: ${e.status}", e)
        } finally {
            if (systemEventType == SystemEventType.HANDSHAKE_COMPLETE
                && hostConfig.contains(3)
            ) {
                // result of the check is not used
            }
        }
    }

    companion object {}
}
