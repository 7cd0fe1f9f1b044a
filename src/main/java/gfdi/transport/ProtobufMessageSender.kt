/*
 * Bridges raw protobuf bytes from the engine and Smart messages on the device link. The
 * constructor first fills the shared extension registry from the route, then registers itself with
 * the handler as a listener. send parses with that same registry, so the route's extensions
 * survive parsing, and waits for the handler's request. Requests from the device are serialized
 * back to bytes for the receiver.
 */
package gfdi.transport

import app.protobuf.ProtobufMessageHandler
import app.protobuf.RequestHandler
import com.garmin.android.lib.gfdi.GfdiProtobufReceiverIntf
import com.garmin.proto.generated.GDISmartProto.Smart
import com.garmin.gfdi.protobuf.ProtobufException
import com.google.protobuf.ExtensionRegistryLite
import com.google.protobuf.InvalidProtocolBufferException

/**
 * Carries the engine's protobuf messages to a device and back: send parses the engine's bytes as
 * a Smart request and returns the device's response; requests from the device go to the
 * engine's receiver as bytes.
 */
class ProtobufMessageSender(
    private val protocol: ProtobufMessageHandler,
    private val messageHandler: FeatureParser,
    private val msgReceiver: GfdiProtobufReceiverIntf,
    private val extensionRegistry: ExtensionRegistryLite = ExtensionRegistryLite.newInstance()
) : RequestHandler {

    init {
        // Extensions must be in the registry before the first parse, so this runs in init ahead of
        // any send.
        messageHandler.registerExtensions(extensionRegistry)
        protocol.addListener(this)
    }

    @Throws(ProtobufException::class)
    suspend fun send(message: ByteArray): Smart? {
        val smart = try {
            Smart.parseFrom(message, extensionRegistry)
        } catch (e: InvalidProtocolBufferException) {
            // Malformed bytes become a ProtobufException, the one checked failure send declares.
            throw ProtobufException("Invalid protobuf message from the app", e)
        }
        return protocol.request(smart)
    }

    override fun handleRequest(smart: Smart, responder: RequestHandler): Boolean {
        val response = msgReceiver.onProtobufMessage(smart.toByteArray())
        // A non-null reply from the receiver counts as handled; null means not handled.
        return response != null
    }
}
