/*
 * Sends protobuf messages to a connected device and delivers any replies to the protobuf receiver.
 * The connect method runs the GFDI handshake over streams built from the given data sender and
 * receiver. The onDeviceReady method picks the first parser matching the device's product id and
 * builds the session that sendMessage uses. Until that session exists, sendMessage queues messages
 * in pendingMessages, and onDeviceReady replays them in arrival order.
 */
package gfdi.transport

import app.gdi.transport.DeviceConnector
import app.gdi.transport.DeviceInfo
import app.gdi.transport.GfdiSession
import app.rensalia.events.SystemEventSender
import app.rensalia.events.SystemEventType
import app.protobuf.FeatureSource
import app.protobuf.ProtobufMessageHandler
import com.garmin.android.lib.base.system.AppLogger
import com.garmin.android.lib.gfdi.GfdiInputStreamObserver
import com.garmin.android.lib.gfdi.GfdiOutputStream
import com.garmin.android.lib.gfdi.GfdiProtobufReceiverIntf
import com.garmin.android.lib.gfdi.GfdiProtobufSenderIntf
import com.garmin.android.lib.gfdi.GfdiReceiverIntf
import com.garmin.android.lib.gfdi.GfdiSendIntf
import com.garmin.gfdi.protobuf.ProtobufException
import com.google.protobuf.ExtensionRegistryLite
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GfdiMessageRouter(
    aParsers: Set<FeatureParser>,
    aProtobufReceiver: GfdiProtobufReceiverIntf,
) : GfdiProtobufSenderIntf(), FeatureSource {

    companion object {
        private val TAG = GfdiMessageRouter::class.java.simpleName
    }

    private val parsers = aParsers
    private val protobufReceiver = aProtobufReceiver
    /**
     * Stays null until onDeviceReady finds a matching parser, and while null, sendMessage queues
     * messages instead of sending them.
     */
    private var session: ProtobufMessageSender? = null
    private var handshakeSession: GfdiSession? = null
    private var dataReceiver: GfdiReceiverIntf? = null
    // Messages queued until a parser session is set up for the device
    private val pendingMessages = mutableListOf<ByteArray>()
    private val scope = MainScope()
    private val inputStreamProvider = GfdiInputStreamObserver()

    private fun findParser(deviceInfo: DeviceInfo): FeatureParser? {
        // The first parser in the set's iteration order whose matches accepts the product id wins,
        // so overlapping parsers depend on that order.
        return parsers.firstOrNull { it.matches(deviceInfo.productId) }
    }

    private fun collectMessageTypes(): Set<Int> {
        // Collects the union of every parser's types, so duplicates collapse: parsers with {1, 2}
        // and {2, 3} give {1, 2, 3}.
        return parsers.flatMap { it.messageTypes }.toSet()
    }

    override fun getMessageTypes(): Set<Int> {
        return collectMessageTypes()
    }

    override fun onDeviceReady(
        deviceInfo: DeviceInfo,
        messenger: ProtobufMessageHandler,
        extensionRegistry: ExtensionRegistryLite,
    ) {
        // With no matching parser, session stays null, so later messages keep piling up in
        // pendingMessages.
        val parser = findParser(deviceInfo) ?: return
        parser.registerExtensions(extensionRegistry)
        val protoSender = ProtobufMessageSender(
            protocol = messenger,
            messageHandler = parser,
            msgReceiver = protobufReceiver,
        )
        session = protoSender
        // Session is already set here, so each replayed message takes the send path rather than
        // being queued again, and clearing afterwards drops the replayed copies.
        pendingMessages.forEach { message -> sendMessage(message) }
        pendingMessages.clear()
    }

    fun connect(aConnectionId: String, aDataSender: GfdiSendIntf, aDataReceiver: GfdiReceiverIntf, aHostConfig: DeviceConnector) {
        this.dataReceiver = aDataReceiver
        val outputStream = GfdiOutputStream(aDataSender)
        // The observer is attached before the handshake starts so the input stream receives bytes
        // that arrive during it.
        aDataReceiver.addObserver(inputStreamProvider)
        scope.launch(CoroutineExceptionHandler { _, e -> AppLogger.debug(TAG, "Error connecting device: ${e.message}") }) {
            // The blocking handshake runs on the IO dispatcher, and the result is assigned back on
            // the main scope. If it throws, the handler only logs, and handshakeSession keeps its
            // earlier value.
            handshakeSession = withContext(Dispatchers.IO) {
                val input = inputStreamProvider.getInputStream()
                val gfdiSession = GfdiSession.connectStreams(input, outputStream, aConnectionId, aHostConfig)
                val eventSender = gfdiSession.getHandler(SystemEventSender::class) as SystemEventSender?
                eventSender?.sendSystemEvent(SystemEventType.HANDSHAKE_COMPLETE)
                gfdiSession
            }
            AppLogger.debug(TAG, "Gfdi handshake complete, ready for messages")
        }
    }

    override fun sendMessage(aMessage: ByteArray) {
        session?.let { sender ->
            scope.launch(CoroutineExceptionHandler { _, e ->
                AppLogger.debug(TAG, "exceptionHandler caught error sending protobuf message: ${e.message}")
            }) {
                withContext(Dispatchers.IO) {
                    try {
                        // A non-null reply is passed to protobufReceiver as bytes, and a null
                        // reply produces no callback.
                        sender.send(aMessage)?.let { reply ->
                            protobufReceiver.onProtobufMessage(reply.toByteArray())
                        }
                    } catch (e: ProtobufException) {
                        AppLogger.debug(TAG, "Try/Catch caught error sending protobuf message: ${e.message}")
                    }
                }
            }
        } ?: run {
            // Held until onDeviceReady sets up the session and replays the queue.
            pendingMessages.add(aMessage)
        }
    }
}
