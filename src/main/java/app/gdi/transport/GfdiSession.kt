/*
 * Sets up a GFDI device session over a pair of byte streams. connectStreams builds a reader,
 * writer and shared watchdog into a connection, then openSession adds message, handshake and auth
 * handlers and waits for the handshake. It then asks the device for its feature capabilities over
 * protobuf, applying the customer GUID policy. Once that succeeds, device handlers are registered
 * and protobuf feature sources get onDeviceReady. If the handshake or the capability request
 * fails, the connection is shut down, each GFDI handler registered so far is told, and the error
 * is rethrown.
 */
package app.gdi.transport

import gfdi.auth.AuthCallback
import gfdi.auth.AuthSessionHandler
import gfdi.auth.SessionResult
import gfdi.auth.GfdiAuthManager
import gfdi.auth.OutOfBandPasskeyHandler
import gfdi.auth.StubAuthHandler
import com.garmin.gfdi.GfdiException
import com.garmin.proto.generated.GDICore
import com.garmin.proto.generated.GDISmartProto
import com.google.protobuf.ByteString
import com.google.protobuf.ExtensionRegistry
import com.google.protobuf.ExtensionRegistryLite
import app.rensalia.events.SystemEventSender
import handshake.HandshakeHandler
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withTimeoutOrNull
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.protobuf.ProtobufMessageHandler
import app.proto.smart.SmartProtoUtils
import protobuf.ConnectionReadyHandler
import app.protobuf.FeatureSource
import app.protobuf.ProtobufHandler
import app.protobuf.RequestHandler
import stream.GfdiReader
import stream.GfdiWriter
import operation.queue.ResponseSender
import app.rensalia.GfdiDeviceInfo
import app.rensalia.GfdiConnection
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlin.reflect.KClass

/**
 * Built only by openSession through the private constructor, so every instance has finished the
 * handshake and the capability exchange.
 */
class GfdiSession private constructor(
    private val deviceInfo: DeviceInfo,
    private val connection: GfdiConnection,
    private val protoHandler: ProtobufHandler,
    private val gfdiHandlers: List<DeviceSession>,
    private val protobufHandlers: List<FeatureSource>,
    private val featureCapabilities: GDICore.FeatureCapabilitiesResponse,
    private val streamState: GfdiWatchdog,
    private val logger: Logger
) {

    fun getHandler(impl: KClass<*>): Any? =
        findHandlerInstance(impl.java)

    /**
     * Returns null once the connection has ended. Otherwise it searches GFDI handlers first, then
     * protobuf feature sources, and returns the first instance of impl. An object held in both
     * lists is found through the GFDI list.
     */
    fun findHandlerInstance(impl: Class<*>): Any? {
        if (connection.isEnded()) {
            return null
        }

        gfdiHandlers.firstOrNull { impl.isInstance(it) }?.let {
            return it
        }

        protobufHandlers.firstOrNull { impl.isInstance(it) }?.let {
            return it
        }

        return null
    }

    /**
     * Decides how requestFeatureCapabilities treats the customer GUID. SKIP_GUID_CHECK never sends
     * it. AUTO_OVERWRITE_MISMATCH overwrites it on mismatch without asking. NOTIFY_MISMATCH hands
     * the mismatch to the connector and suspends until it resumes.
     */
    enum class GuidMismatchPolicy {
        SKIP_GUID_CHECK,
        AUTO_OVERWRITE_MISMATCH,
        NOTIFY_MISMATCH
    }

    companion object {
        /**
         * Sends a FeatureCapabilitiesRequest, carrying the host GUID when the policy and value
         * allow, and checks the returned GUID status. Every failure surfaces as a GfdiException;
         * other exceptions are wrapped.
         */
        private suspend fun requestFeatureCapabilities(
            deviceInfo: DeviceInfo,
            handler: ProtobufMessageHandler,
            protoFactories: List<FeatureSource>,
            notificationCallback: DeviceConnector,
            extensionRegistry: ExtensionRegistryLite,
            overwriteGuidPolicy: GuidMismatchPolicy,
            logger: Logger,
        ): GDICore.FeatureCapabilitiesResponse {
            try {
                val guid = notificationCallback.getSecret()
                // Set when the policy wants a GUID check but the host has no usable GUID; the
                // device's GUID status is then ignored.
                var guidNotSent = false
                val builder = GDICore.FeatureCapabilitiesRequest.newBuilder()
                if (overwriteGuidPolicy != GuidMismatchPolicy.SKIP_GUID_CHECK) {
                    if (guid == null) {
                        guidNotSent = true
                        logger.warn("null customer GUID, from host config, will not be sent to device (app request $overwriteGuidPolicy)")

                    } else if (guid.toString(Charsets.UTF_8).isBlank()) {
                        guidNotSent = true
                        logger.warn("empty or blank customer GUID, from host config, will not be sent to device (app request $overwriteGuidPolicy)")

                    } else {
                        builder.setGarminGuid(ByteString.copyFrom(guid))
                        logger.debug("customer GUID set on FeatureCapabilitiesRequest (app request $overwriteGuidPolicy)")

                    }
                } else {
                    logger.warn("skip customer GUID based on app request $overwriteGuidPolicy")

                }

                for (factory in protoFactories) {
                }

                // Without this capability the device is never asked, and a default response is
                // returned that carries no GUID status.
                if (!deviceInfo.capabilities.contains(95)) {
                    logger.warn("${deviceInfo.name}(${deviceInfo.unitId}) does not support bit 95 FEATURE_CAPABILITIES")
                    return GDICore.FeatureCapabilitiesResponse.getDefaultInstance()
                }


                val service = GDICore.CoreService.newBuilder()
                    .setFeatureCapabilitiesRequest(builder)

                val smart = SmartProtoUtils.buildSmart(service)
                val rsp = handler.request(smart)
                val coreRsp = SmartProtoUtils.extractCoreService(rsp)

                // A reply lacking a core service or lacking the response field is treated as a
                // device failure.
                val featureCapabilitiesResponse = (if (coreRsp != null && coreRsp.hasFeatureCapabilitiesResponse()) coreRsp.featureCapabilitiesResponse else null)
                    ?: throw GfdiException("device failed to return 'FeatureCapabilitiesResponse'")

                // No GUID went out, so there is no status worth checking.
                if (guidNotSent || overwriteGuidPolicy === GuidMismatchPolicy.SKIP_GUID_CHECK) {
                    return featureCapabilitiesResponse
                }

                if (!featureCapabilitiesResponse.hasGuidStatus()) {
                    throw GfdiException("device failed to return customer GUID status")
                }


                // On MATCH the response is returned unchanged and nothing is overwritten.
                if (featureCapabilitiesResponse.guidStatus == GDICore.FeatureCapabilitiesResponse.GuidStatus.MATCH) {
                    logger.debug("customer GUID status match")

                    return featureCapabilitiesResponse
                }


                logger.warn("customer GUID status does not match (app request $overwriteGuidPolicy)")
                // Here the GUID was sent, so it is non-null; the overwriter gets a null
                // continuation because nothing waits on it.
                if (overwriteGuidPolicy === GuidMismatchPolicy.AUTO_OVERWRITE_MISMATCH) {
                    logger.debug("overwriting customer GUID (app request $overwriteGuidPolicy)")

                    GuidOverwriter(handler, null).overwriteGuid(guid ?: throw IllegalStateException("empty getCustomerGUID"))
                } else if (overwriteGuidPolicy === GuidMismatchPolicy.NOTIFY_MISMATCH) {
                    // Waits until the callback resumes the overwriter's continuation
                    suspendCoroutine<Unit> { continuation ->
                        notificationCallback.updateGuidStatus(
                            deviceInfo,
                            featureCapabilitiesResponse.guidStatus,
                            GuidOverwriter(handler, continuation)
                        )
                    }
                }

                // After an overwrite or the callback's resume, the original response is returned,
                // still holding the mismatch status.
                return featureCapabilitiesResponse
            } catch (e: Exception) {
                // Keeps GfdiException as is so callers see one exception type.
                throw if (e is GfdiException) e else GfdiException(
                    "device feature capabilities",
                    e
                )

            }
        }

        /**
         * The same watchdog instance is shared by the reader, writer, connection and finished
         * session. The auth provider is passed on as an AuthCallback only when it implements that
         * interface.
         */
        suspend fun connectStreams(inputStream: InputStream,
                                   outputStream: OutputStream,
                                   identifier: String,
                                   channelManager: DeviceConnector,
                                   guidPolicy: GuidMismatchPolicy = GuidMismatchPolicy.NOTIFY_MISMATCH,
                                   policy: RetryPolicy = RetryPolicy.default
                            ): GfdiSession {
            val authProvider = channelManager.openSession(identifier)
            val watchdog = GfdiWatchdog()
            val reader = GfdiReader(inputStream, watchdog)
            val writer = GfdiWriter(outputStream, authProvider, watchdog)
            val connection = GfdiConnection(reader, writer, identifier, policy, authProvider, watchdog)
            return openSession(identifier, connection, guidPolicy, channelManager, watchdog, (authProvider as? AuthCallback))
        }

        @Suppress("LongParameterList")
        private suspend fun openSession(
            identifier: String,
            connection: GfdiConnection,
            guidPolicy: GuidMismatchPolicy,
            channelManager: DeviceConnector,
            state: GfdiWatchdog,
            authCallback: AuthCallback?
        ): GfdiSession {
            // One logger per device identifier, so log lines from concurrent sessions can be told
            // apart.
            val logger = LoggerFactory.getLogger("GFDI#GfdiDevice [$identifier]")

            val deviceDelegate = CachedDeviceDelegate(channelManager)
            val messageHandler = FitMessageHandler(connection)
            val handshakeHandler = HandshakeHandler(identifier, connection, messageHandler, deviceDelegate)

            val gfdiHandlers = mutableListOf<DeviceSession>(
                messageHandler,
                handshakeHandler
            )

            val authStorage = channelManager.getConnectionInfo(identifier)
            // A stored key for this identifier selects the full auth manager; otherwise the stub
            // handler is used.
            val authHandler: AuthSessionHandler = if (authStorage.hasKey(identifier)) {
                GfdiAuthManager(identifier, connection, authStorage)
            } else {
                StubAuthHandler(connection)
            }

            gfdiHandlers.add(authHandler)

            // Only the message, handshake and auth handlers exist yet, so only they receive
            // onConnectionFailed.
            val (deviceInfo, authId) = try {
                startAndAwaitHandshake(connection, authHandler, handshakeHandler.job)
            } catch (e: Exception) {
                // shutdown may return no job; when it does return one, joining it finishes the
                // teardown before failure is reported.
                connection.shutdown()?.join()
                gfdiHandlers.forEach { it.onConnectionFailed(identifier) }
                throw e
            }

            // Falls back to the lite registry when the full protobuf runtime classes are not on
            // the classpath.
            val extensionRegistry = try {
                ExtensionRegistry.newInstance()
            } catch (e: NoClassDefFoundError) {
                ExtensionRegistryLite.newInstance()
            }

            val protoHandler = ProtobufHandler(identifier, connection, extensionRegistry, authCallback as? SmartListener)

            // Extensions go into the same registry object the handler already holds, so the
            // handler sees them even though they are added after construction.
            SmartProtoUtils.registerExtensions(extensionRegistry)

            // Device handlers are the delegate's apps plus a SystemEventSender built from the
            // connector's supported features.
            val deviceHandlers = deviceDelegate
                .getApps(deviceInfo)
                .toMutableList()
                .apply {
                    add(
                        SystemEventSender(
                            channelManager.getSupportedFeatures(deviceInfo)
                        )
                    )
                }

            // The out-of-band passkey handler is added only when the device info reports
            // isConnected.
            if (deviceInfo.isConnected) {
                deviceHandlers.add(OutOfBandPasskeyHandler(channelManager.getConnectionInfo(identifier)))
            }

            val deviceFactories =
                deviceDelegate.getDeviceApps(deviceInfo).toMutableList()

            // Device handlers that are also feature sources join the factory list unless an equal
            // object is already there, which avoids duplicate onDeviceReady calls.
            deviceHandlers.filterIsInstance<FeatureSource>().forEach {
                if (!deviceFactories.contains(it)) {
                    deviceFactories.add(it)
                }
            }

            // A failure here happens before device handlers are registered, so they are neither
            // registered nor notified.
            val featureCapabilities = try {
                requestFeatureCapabilities(
                    deviceInfo = deviceInfo,
                    handler = protoHandler,
                    protoFactories = deviceFactories,
                    notificationCallback = channelManager,
                    extensionRegistry = extensionRegistry,
                    overwriteGuidPolicy = guidPolicy,
                    logger = logger
                )
            } catch (e: Exception) {
                connection.shutdown()?.join()
                gfdiHandlers.forEach { it.onConnectionFailed(identifier) }
                throw e
            }

            // Registration happens only after capabilities succeed. Adding the handlers to
            // gfdiHandlers afterwards makes them findable through findHandlerInstance.
            deviceHandlers.forEach { it.register(deviceInfo, connection) }
            gfdiHandlers.addAll(deviceHandlers)

            // Only the first duplicated class is logged; duplicates stay in the list.
            gfdiHandlers.firstOrNull { handler ->
                gfdiHandlers.any { other -> handler != other && handler::class == other::class }
            }?.let {
                logger.warn("detected multiple GFDI handler instances of ${it::class}")
            }

            // The listener is added before any onDeviceReady call runs, and only when the
            // capabilities advertise connection-ready support.
            if (ConnectionReadyHandler.isSupported(featureCapabilities)) {
                protoHandler.addListener(
                    ConnectionReadyListener(protoHandler, deviceFactories.filterIsInstance<ConnectionReadyHandler>())
                )
            }

            // With two instances of one class, each of them logs a warning and both still get
            // onDeviceReady.
            deviceFactories.forEach { handler ->
                if (deviceFactories.any { other -> handler != other && handler::class == other::class }) {
                    logger.warn("detected multiple protobuf handler instances of ${handler::class}")
                }
                handler.onDeviceReady(deviceInfo, protoHandler, extensionRegistry)
            }

            authCallback?.registerExtensions(extensionRegistry)

            return GfdiSession(
                deviceInfo = deviceInfo,
                connection = connection,
                protoHandler = protoHandler,
                gfdiHandlers = gfdiHandlers,
                protobufHandlers = deviceFactories,
                featureCapabilities = featureCapabilities,
                streamState = state,
                logger = logger
            )
        }

        /**
         * Listens for the first message, waits for the auth handler's result, applies session
         * keys, then waits for the handshake. Returns the device info and the session id, which
         * may be null.
         */
        private suspend fun startAndAwaitHandshake(
            connection: GfdiConnection,
            authHandler: AuthSessionHandler,
            handshakeResult: CompletableDeferred<GfdiDeviceInfo>
        ): Pair<GfdiDeviceInfo, ByteArray?> {
            // Made a child of the caller's job, so it is cancelled along with the caller.
            val firstMessage = CompletableDeferred<Unit>(coroutineContext[Job])

            // The listener is set before open so the first message cannot be missed. Any message
            // type completes firstMessage; type 5024 also starts authentication.
            connection.setMessageListener { messageType ->
                firstMessage.complete(Unit)
                if (messageType == 5024) {
                    authHandler.start()
                }
            }

            connection.open()

            try {
                // Waits 15 seconds for the first message; a null result means the timeout passed.
                withTimeoutOrNull(15000L) {
                    firstMessage.await()
                } ?: throw GfdiException("device failed to start sending messages")

                // A result that is not a SessionResult throws ClassCastException, which the catch
                // wraps as an initialization failure.
                val keys = authHandler.scope.await() as SessionResult
                val id = keys.id
                val key = keys.key
                val salt = keys.salt
                // Keys are applied only when id, key and salt are all present; otherwise the
                // connection keeps running without them.
                if (id != null && key != null && salt != null) {
                    connection.applySessionKeys(key, id, salt)
                }

                // The handshake then gets 30 seconds of its own, counted after authentication.
                val channelInitialized = withTimeoutOrNull(30000L) {
                    handshakeResult.await()
                } ?: throw GfdiException("GFDI handshake timed out")
                return channelInitialized to id
            } catch (e: Exception) {
                throw if (e is GfdiException) {
                    e
                } else {
                    GfdiException("GFDI initialization failed", e)
                }
            } finally {
                // Clears the listener and cancels the deferred. This stops later messages from
                // reaching the auth handler, and a never-completed child does not keep the
                // caller's job from completing.
                connection.setMessageListener(null)
                firstMessage.cancel()
            }
        }

        /**
         * Waits for the device's connection-ready notification and passes it once to every
         * ConnectionReadyHandler.
         */
        class ConnectionReadyListener(
            private val protoHandler: ProtobufHandler,
            private val protobufDataHandlers: List<ConnectionReadyHandler>
        ) : RequestHandler {

            private val scope = CoroutineScope(CoroutineName("ConnectionReadyListener"))

            override fun handleRequest(
                smart: GDISmartProto.Smart,
                responder: RequestHandler
            ): Boolean {
                // Messages that are not core services return false, so other listeners can handle
                // them.
                val service = SmartProtoUtils.extractCoreService(smart) ?: return false

                if (service.hasConnectionReadyNotification()) {
                    // Removes itself first, so only the first notification is ever dispatched.
                    protoHandler.removeListener(this)
                    protobufDataHandlers.forEach { handler ->
                        ResponseSender.launchInScope(scope) {
                            // Each handler runs in its own launched coroutine, and runCatching
                            // drops its exceptions so one failing handler does not stop the
                            // others.
                            runCatching {
                                handler.handleConnectionReady(
                                    service.connectionReadyNotification
                                )
                            }
                        }
                    }
                    // True marks the notification as consumed.
                    return true
                }
                return false
            }
        }
    }

}
