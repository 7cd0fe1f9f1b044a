/*
 * Carries protobuf Smart messages over a message channel in both directions. Outgoing messages are
 * split into chunks with a 14-byte header. Incoming chunks are reassembled by ResponseReceiver
 * objects kept in a map keyed by message type and request id. An outgoing request registers a
 * receiver under type 5044 before its first chunk goes out, then waits for that receiver with a
 * timeout; notifications are sent the same way but register nothing. Incoming chunks arrive
 * through handleMessage, a new receiver is made only for a type-5043 chunk at offset 0, and a
 * completed message is offered to listeners in turn; device cancellations and NAK statuses cancel
 * a waiting receiver.
 */
package app.protobuf

import app.gdi.transport.FrameDecoder
import app.gdi.transport.FrameStatus
import app.gdi.transport.LogFormatter.formatTag
import app.gdi.transport.MessageChannel
import app.gdi.transport.PacketHandler
import app.gdi.transport.SmartListener
import app.gdi.transport.StatusPacketHandler
import app.rensalia.GfdiConnection
import app.rensalia.TimeoutChecks.isTimeout
import org.slf4j.LoggerFactory
import app.rensalia.core.ProtobufNames.nameOf
import binary.bytes.ByteArrayOutputStreamWritersKt
import binary.bytes.ByteArrayUIntKt
import app.time.Clock
import com.garmin.gfdi.ResponseStatusException
import com.garmin.gfdi.protobuf.ProtobufException
import com.garmin.proto.generated.GDISmartProto.Smart
import com.google.protobuf.Descriptors
import com.google.protobuf.ExtensionRegistryLite
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import operation.queue.ResponseSender

/**
 * timeoutMs bounds how long request() waits for a reply, counted from the receiver's start time.
 * clock supplies both that start time and the current time, and it is also handed to every
 * ResponseReceiver.
 */
class ProtobufHandler(
    connectionId: String,
    private val messenger: MessageChannel,
    val extensionRegistry: ExtensionRegistryLite,
    val listener: SmartListener? = null,
    private val timeoutMs: Long = 30000L,
    private val clock: Clock = Clock.default(),
) : PacketHandler, ProtobufMessageHandler, StatusPacketHandler {
    /**
     * Runs ACK replies and device cancellations so channel callbacks and failing sends do not wait
     * on them; CoroutineScope adds a Job when the context has none.
     */
    private val scope = CoroutineScope(CoroutineName("ProtobufHandler"))
    private val logger = LoggerFactory.getLogger(formatTag("ProtobufHandler", this, connectionId))
    /**
     * Copy-on-write set: notifyListeners iterates a snapshot, so handlers added or removed during
     * a pass only affect later passes, and a handler added twice is kept once.
     */
    private val listeners = CopyOnWriteArraySet<RequestHandler>()
    /**
     * Guards pendingResponses and requestCounter, which are touched from channel callbacks,
     * receiver callbacks and request coroutines.
     */
    private val lock = Object()
    /**
     * Receivers waiting for chunks, keyed by makeKey(type, requestId). An entry is removed by its
     * own completion callback or, for outgoing requests, in the finally block of request().
     */
    private val pendingResponses = LinkedHashMap<Long, ResponseReceiver>()
    /**
     * Next id handed out by nextId(); it stays in 0..65535 so it fits the 16-bit id field of every
     * chunk header.
     */
    private var requestCounter = 0

    /**
     * One handler is registered for all three message types; handleMessage and handleStatus branch
     * on the type.
     */
    init {
        messenger.registerHandler(5043, this)
        messenger.registerHandler(5044, this)
        messenger.registerHandler(5045, this)
    }

    /**
     * Builds a log string of the fields set in smart. When getAllFields was found it lists field
     * names; otherwise it reads the private presence words and maps bit i to table entry i + 1. It
     * returns an empty string when neither lookup exists or reflection throws, so logging never
     * fails a send or receive.
     */
    private fun describeServices(smart: Smart): String {
        try {
            val getAllFields = getAllFieldsMethod
            if (getAllFields != null) {
                // A result that is not a map gives an empty key list and so prints as "[  ]".
                val allFields = (getAllFields.invoke(smart) as? Map<*, *>)?.keys ?: emptyList<Any>()
                val list = StringBuilder()
                for (descriptor in allFields) {
                    val fieldDescriptor = descriptor as Descriptors.FieldDescriptor
                    if (list.isNotEmpty()) {
                        list.append(", ")
                    }
                    list.append(fieldDescriptor.name)
                }
                return "[ $list ]"
            }
            // Fallback when getAllFields is unavailable: read the presence bits directly
            val field = bitField0Field
            if (field != null) {
                val bits0 = field.getInt(smart)
                val arrayList = ArrayList<Int>()
                // Example: bits0 = 5 (binary 101) sets bits 0 and 2, which the table below turns
                // into "Calendar, CIQ Installed Apps".
                for (bit in 0..31) {
                    if (((bits0 shr (bit and 31)) and 1) == 1) {
                        arrayList.add(bit)
                    }
                }
                val field2 = bitField1Field
                if (field2 != null) {
                    val bits1 = field2.getInt(smart)
                    for (bit in 0..31) {
                        if (((bits1 shr (bit and 31)) and 1) == 1) {
                            // Bits of the second word continue the numbering from 32, so its bit 0
                            // becomes index 32 and maps to entry 33.
                            arrayList.add(bit + 32)
                        }
                    }
                }
                val sb = StringBuilder()
                val iterator = arrayList.iterator()
                while (iterator.hasNext()) {
                    val intValue = iterator.next()
                    // Table entries are numbered from 1, hence intValue + 1; an index past the
                    // table prints as Unknown with the zero-based bit index.
                    val serviceName =
                        when (intValue + 1) {
                            1 -> "Calendar"
                            2 -> "CIQ Http"
                            3 -> "CIQ Installed Apps"
                            4 -> "CIQ App Settings"
                            5 -> "International Golf"
                            6 -> "Swing Sensor"
                            7 -> "Data Transfer"
                            8 -> "Device Status"
                            9 -> "Incident Detection"
                            10 -> "Audio Prompts"
                            11 -> "Wifi Setup"
                            12 -> "Find My Watch"
                            13 -> "Core"
                            14 -> "Group Live Track"
                            15 -> "Express Pay Command"
                            16 -> "SMS Notification"
                            17 -> "Live Track Messaging"
                            18 -> "Instant Input"
                            19 -> "Sport Profile Setup"
                            20 -> "HSA Data"
                            21 -> "Live Track"
                            22 -> "Explore Sync"
                            23 -> "Waypoint Transfer"
                            24 -> "Device Message"
                            25 -> "LTE"
                            26 -> "Anti-Theft Alarm"
                            27 -> "Credentials"
                            28 -> "InReach Tracking"
                            29 -> "InReach Messaging"
                            30 -> "Event Sharing"
                            31 -> "Generic Item Transfer"
                            32 -> "InReach Contact Sync"
                            33 -> "Hand Calibration"
                            34 -> "InReach Weather"
                            35 -> "Wind"
                            36 -> "Simple Setup"
                            37 -> "Switcher"
                            38 -> "Launch Monitor"
                            39 -> "SaMD"
                            40 -> "Navigation Sync"
                            else -> "Unknown ($intValue)"
                        }
                    if (sb.isNotEmpty()) {
                        sb.append(", ")
                    }
                    sb.append(serviceName)
                }
                return "[ $sb ]"
            }
        } catch (e: Exception) {
            logger.warn("Failed to print protobuf services: ${e.message}")
        }
        return ""
    }

    /**
     * Returns the current counter and advances it, wrapping after 65535: a call that sees 65535
     * returns it and resets the counter to 0.
     */
    private fun nextId(): Int {
        synchronized(lock) {
            val i = requestCounter
            requestCounter = if (i + 1 > 65535) 0 else i + 1
            return i
        }
    }

    /**
     * Packs requestId into the high 32 bits and type into the low 32. For example, type 5044 with
     * id 7 gives 7 * 2^32 + 5044 = 30064776116, so the same id under different types never shares
     * a key.
     */
    private fun makeKey(
        type: Int,
        requestId: Int,
    ): Long = ((requestId.toLong() and 4294967295L) shl 32) or (type.toLong() and 4294967295L)

    fun isConnected(): Boolean {
        val channel = messenger
        return channel is GfdiConnection && channel.isEnded()
    }

    /**
     * Looks up the receiver for (type, requestId), creating and storing one only when create is
     * true, and returns null when there is none to return. Lookup and insert happen in one locked
     * block, so two chunks for the same id cannot create two receivers.
     */
    private fun findOrCreateReceiver(
        type: Int,
        requestId: Int,
        create: Boolean,
    ): ResponseReceiver? {
        val key = makeKey(type, requestId)
        synchronized(lock) {
            var receiver = pendingResponses[key]
            if (receiver == null) {
                if (!create) {
                    return null
                }
                receiver =
                    ResponseReceiver(extensionRegistry, clock, callback = { result: Result<Smart> ->
                        synchronized(lock) {
                            pendingResponses.remove(key)
                        }
                        val exceptionOrNull = result.exceptionOrNull()
                        if (exceptionOrNull == null) {
                            notifyListeners(requestId, result.getOrThrow())
                        } else {
                            logger.error("Incoming ${nameOf(5043)} [$requestId] failed", exceptionOrNull)
                            true
                        }
                    })
                pendingResponses[key] = receiver
            }
            return receiver
        }
    }

    private fun notifyListeners(
        requestId: Int,
        smart: Smart,
    ): Boolean {
        // Offers a completed incoming message to the optional SmartListener and then to each
        // registered handler, passing a GdiRequestHandler bound to requestId for replies. It stops
        // and returns true at the first handler that returns true; a throwing handler is logged
        // and the next one is tried. It returns false when none accept.
        val responder = GdiRequestHandler(this, requestId)
        logger.debug("Incoming ${nameOf(5043)} [$requestId] complete: ${describeServices(smart)}")
        listener?.onSmartResponse(requestId, smart)
        for (handler in listeners) {
            try {
                if (handler.handleRequest(smart, responder)) {
                    return true
                }
            } catch (e: Exception) {
                logger.error("Failed to notify listener", e)
            }
        }
        return false
    }

    /**
     * Sends a 2-byte payload holding the 16-bit request id as type 5045, launched on the handler's
     * scope so the caller does not wait; IOException and ResponseStatusException are logged, and
     * any other Throwable is dropped.
     */
    private fun sendCancellation(requestId: Int) {
        val bytes = ByteArray(2)
        ByteArrayUIntKt.writeUInt16(bytes, 0, requestId)
        ResponseSender.launchInScope(scope) {
            if (isConnected()) {
                return@launchInScope
            }
            try {
                messenger.decode(5045, bytes)
            } catch (e: IOException) {
                logger.warn("Failed to send protobuf cancellation", e)
            } catch (e: ResponseStatusException) {
                logger.warn("Failed to send protobuf cancellation", e)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Sends smart as consecutive chunks, each waiting for the device's reply before the next.
     * Every chunk is a 14-byte header (16-bit request id, then 32-bit offset, total length and
     * chunk length) followed by the data.
     */
    suspend fun sendChunks(
        type: Int,
        requestId: Int,
        smart: Smart,
    ) {
        val offset = Ref.IntRef()
        try {
            val byteArray = smart.toByteArray()
            // Example: a maxPacketSize of 100 leaves 86 data bytes per chunk, so a 200-byte
            // message goes out as bytes 0-85, 86-171 and 172-199.
            val channelId = messenger.maxPacketSize - 14
            // An empty message (size 0) sends no chunk at all.
            while (offset.element < byteArray.size) {
                val size = minOf(channelId, byteArray.size - offset.element)
                val byteArrayOutputStream = ByteArrayOutputStream(size + 14)
                ByteArrayOutputStreamWritersKt.writeUInt16(byteArrayOutputStream, requestId)
                ByteArrayOutputStreamWritersKt.writeUInt32(byteArrayOutputStream, offset.element)
                ByteArrayOutputStreamWritersKt.writeUInt32(byteArrayOutputStream, byteArray.size)
                ByteArrayOutputStreamWritersKt.writeUInt32(byteArrayOutputStream, size)
                logger.debug(
                    "Sending ${nameOf(type)} [$requestId]:, bytes ${offset.element}-${(offset.element + size) - 1} of ${byteArray.size}",
                )
                byteArrayOutputStream.write(byteArray, offset.element, size)
                // reportSendFailure returns Nothing, so these branches always throw and decode
                // holds the device's reply bytes.
                val decode =
                    try {
                        messenger.decode(type, byteArrayOutputStream.toByteArray())
                    } catch (e: IOException) {
                        reportSendFailure(offset, this, type, requestId, smart, e)
                    } catch (e: ResponseStatusException) {
                        reportSendFailure(offset, this, type, requestId, smart, e)
                    }
                // The reply is read with the same layout onRequest writes: 16-bit id, 32-bit
                // offset, a reject flag at byte 6 and a status code at byte 7, so fewer than 8
                // bytes cannot be read.
                if (decode.size < 8) {
                    reportSendFailure(
                        offset,
                        this,
                        type,
                        requestId,
                        smart,
                        null,
                        "Sending ${nameOf(type)} [$requestId] failed: invalid ACK length ${decode.size} ${describeServices(smart)}",
                    )
                }
                // A nonzero flag means the device refused this chunk; its status code is named
                // through ReceiveResult when known, or shown as a number otherwise.
                if (ByteArrayUIntKt.readUInt8(decode, 6) != 0) {
                    val readUInt8 = ByteArrayUIntKt.readUInt8(decode, 7)
                    val receiveResult =
                        ReceiveResult.fromCode(
                            readUInt8,
                        )?.name ?: "Unknown status ($readUInt8)"
                    val message = "Sending ${nameOf(type)} [$requestId] cancelled by device: status=$receiveResult"
                    logger.info(message)
                    throw ProtobufException(message)
                }
                // The offset advances only after an accepted chunk; reportSendFailure checks it to
                // decide whether the device already holds part of the message.
                offset.element += size
            }
        } catch (e: CancellationException) {
            reportSendFailure(
                offset,
                this,
                type,
                requestId,
                smart,
                e,
                message =
                if (isTimeout(e)) {
                    null
                } else {
                    "Sending ${nameOf(type)} [$requestId] cancelled by caller"
                },
            )
        }
    }

    private fun onCancelled(
        payload: ByteArray,
        responder: FrameDecoder,
    ) {
        // A type-5045 cancellation needs at least the 2-byte id; a shorter payload gets
        // LENGTH_ERROR and changes nothing.
        if (payload.size < 2) {
            logger.warn("Received protobuf cancellation with invalid length")
            ResponseSender.sendResponse(responder, scope, FrameStatus.LENGTH_ERROR)
            return
        }
        val requestId = ByteArrayUIntKt.readUInt16(payload, 0)
        logger.debug("Incoming ${nameOf(5044)} [$requestId] cancelled by device")
        // Only a waiting type-5044 receiver is cancelled, and no receiver is created; the ACK then
        // echoes the payload back.
        findOrCreateReceiver(5044, requestId, create = false)
            ?.cancel("Device cancelled protobuf")
        ResponseSender.sendResponse(responder, scope, FrameStatus.ACK, payload)
    }

    private fun onRequest(
        type: Int,
        payload: ByteArray,
        responder: FrameDecoder,
    ) {
        // Handles one incoming chunk of type 5043 or 5044, whose header layout matches sendChunks.
        // Once the header passes the length checks, it always answers with an 8-byte ACK payload:
        // id, offset, reject flag and status code.
        if (payload.size < 14) {
            logger.warn("Received ${nameOf(type)} with invalid length")
            ResponseSender.sendResponse(responder, scope, FrameStatus.LENGTH_ERROR)
            return
        }
        val requestId = ByteArrayUIntKt.readUInt16(payload, 0)
        // The 32-bit fields go through toInt, so values above Int.MAX_VALUE turn negative; for
        // example, a data length of 0xFFFFFFFF becomes -1 and is rejected below.
        val offset = ByteArrayUIntKt.readUInt32(payload, 2).toInt()
        val totalLength = ByteArrayUIntKt.readUInt32(payload, 6).toInt()
        val dataLength = ByteArrayUIntKt.readUInt32(payload, 10).toInt()
        // The data length must fit in the bytes after the 14-byte header; any trailing bytes
        // beyond it are ignored.
        if (dataLength < 0 || payload.size - 14 < dataLength) {
            logger.warn("Received ${nameOf(type)} [$requestId] with invalid data length")
            ResponseSender.sendResponse(responder, scope, FrameStatus.LENGTH_ERROR)
            return
        }
        val copyOfRange = payload.copyOfRange(14, dataLength + 14)
        // Only the first chunk (offset 0) of a type-5043 message starts a new receiver. Later
        // chunks and type-5044 replies must match an existing one, or the answer is
        // UNKNOWN_REQUEST_ID.
        val findOrCreateReceiver =
            findOrCreateReceiver(type, requestId, type == 5043 && offset == 0)
        val receive =
            findOrCreateReceiver?.receive(offset, totalLength, copyOfRange)
                ?: ReceiveResult.UNKNOWN_REQUEST_ID
        val byteArrayOutputStream = ByteArrayOutputStream(8)
        ByteArrayOutputStreamWritersKt.writeUInt16(byteArrayOutputStream, requestId)
        ByteArrayOutputStreamWritersKt.writeUInt32(byteArrayOutputStream, offset)
        if (receive.isSuccess) {
            logger.debug(
                "Received ${nameOf(type)} [$requestId]: bytes $offset-${(offset + dataLength) - 1} of $totalLength",
            )
            // Flag 0 accepts the chunk; the status code byte still follows.
            ByteArrayOutputStreamWritersKt.writeUInt8(byteArrayOutputStream, 0)
        } else {
            logger.info("Received invalid ${nameOf(type)} [$requestId]: ${receive.name}")
            when (receive) {
                ReceiveResult.EXCEEDED_PROTOBUF_LENGTH,
                ReceiveResult.PARSE_ERROR,
                -> {
                    logger.info("Invalid protobuf bytes received from device")
                }

                ReceiveResult.UNKNOWN_PROTOBUF_MESSAGE -> {
                    logger.info("No app ProtobufRequestListener found for valid protobuf message from device")
                }

                else -> {
                }
            }
            // Flag 1 marks rejection, and the code byte written after it carries the
            // ReceiveResult.
            ByteArrayOutputStreamWritersKt.writeUInt8(byteArrayOutputStream, 1)
        }
        ByteArrayOutputStreamWritersKt.writeUInt8(byteArrayOutputStream, receive.code())
        ResponseSender.sendResponse(responder, scope, FrameStatus.ACK, byteArrayOutputStream.toByteArray())
    }

    private fun onUnsupportedCancelled(payload: ByteArray) {
        // Reacts to a NAK or unsupported status for a sent type-5043 message by cancelling the
        // waiting type-5044 receiver for that id. No reply is sent, and a short payload is only
        // logged.
        if (payload.size < 2) {
            logger.warn("Received protobuf unsupported cancellation with invalid length")
            return
        }
        val requestId = ByteArrayUIntKt.readUInt16(payload, 0)
        logger.debug("Incoming ${nameOf(5044)} [$requestId] unsupported by device")
        findOrCreateReceiver(5044, requestId, create = false)
            ?.cancel("Device doesn't support this protobuf message")
    }

    fun removeListener(listener: RequestHandler) {
        listeners.remove(listener)
    }

    override fun addListener(listener: RequestHandler) {
        listeners.add(listener)
    }

    /**
     * Sends smart as a new request and suspends until the device's reply is assembled. It fails
     * with ProtobufException on timeout, send failure or cancellation.
     */
    override suspend fun request(smart: Smart): Smart =
        coroutineScope {
            val nextId = nextId()
            logger.debug("Sending ${nameOf(5043)} [$nextId]: ${describeServices(smart)}")
            listener?.onSmartEvent(nextId, smart)
            val makeKey = makeKey(5044, nextId)
            lateinit var responseReceiver: ResponseReceiver
            // Held until the response receiver is registered, so sending waits for it
            val receiverRegistered = Mutex(true)
            // The receiver is created inside suspendCancellableCoroutine so its callback can
            // resume the await; the callback reports whether the continuation was still active
            // before resuming it.
            val async =
                async {
                    suspendCancellableCoroutine<Smart> { continuation ->
                        try {
                            val receiver =
                                ResponseReceiver(extensionRegistry, clock, callback = { result: Result<Smart> ->
                                    val isActive = continuation.isActive
                                    continuation.resumeWith(result)
                                    isActive
                                })
                            responseReceiver = receiver
                            synchronized(lock) {
                                pendingResponses[makeKey] = receiver
                            }
                        } finally {
                            // Unlocked in finally so the sender is released even if building or
                            // registering the receiver throws.
                            receiverRegistered.unlock()
                        }
                    }
                }
            try {
                // Sending waits here until the receiver is in pendingResponses, so a reply
                // arriving right after the last chunk finds it instead of getting
                // UNKNOWN_REQUEST_ID.
                receiverRegistered.withLock {
                    sendChunks(5043, nextId, smart)
                }
                var result: Smart? = null
                // The remaining wait is recomputed from the receiver's startTime on each pass; for
                // example, with timeoutMs 30000 and 12000 ms elapsed, it waits at most 18000 ms.
                // withTimeoutOrNull yields null on expiry, and the loop throws only once the
                // elapsed time itself exceeds timeoutMs.
                while (result == null) {
                    ensureActive()
                    val now = clock.now()
                    val elapsed = now - responseReceiver.startTime().get()
                    if (elapsed > timeoutMs) {
                        throw ProtobufException("Timed out waiting for device response")
                    }
                    result = withTimeoutOrNull(timeoutMs - elapsed) { async.await() }
                }
                logger.debug(
                    "${nameOf(5044)} [$nextId] complete: ${describeServices(result)}",
                )
                listener?.onSmartError(nextId, result)
                result
            } catch (e: CancellationException) {
                throw ProtobufException("App cancelled protobuf request while waiting for response", e)
            } finally {
                synchronized(lock) {
                    pendingResponses.remove(makeKey)
                }
            }
        }

    /**
     * Sends smart with a fresh id but registers no receiver, so it returns once every chunk is
     * acknowledged, and any reply for that id finds no receiver.
     */
    override suspend fun notify(smart: Smart) {
        val nextId = nextId()
        logger.debug("Sending Protobuf Notification [$nextId]: ${describeServices(smart)}")
        listener?.onSmartUpdate(nextId, smart)
        sendChunks(5043, nextId, smart)
    }

    override fun handleStatus(
        type: Int,
        status: FrameStatus,
        payload: ByteArray,
    ) {
        // Only failure statuses for type 5043 matter here; all other types and statuses are
        // ignored.
        if (type == 5043) {
            if (status == FrameStatus.NAK || status == FrameStatus.UNKNOWN_OR_NOT_SUPPORTED) {
                onUnsupportedCancelled(payload)
            }
        }
    }

    override fun handleMessage(
        type: Int,
        payload: ByteArray,
        responder: FrameDecoder,
    ) {
        // Types 5043 and 5044 carry chunk traffic and 5045 carries a device cancellation; any
        // other type is ignored.
        if (type == 5043 || type == 5044) {
            onRequest(type, payload, responder)
        } else if (type == 5045) {
            onCancelled(payload, responder)
        }
    }

    companion object {
        /**
         * These reflection lookups run once when the class loads. Each is null if not found, and
         * that choice selects the path describeServices takes.
         */
        private val getAllFieldsMethod: Method? =
            try {
                Smart::class.java.getMethod("getAllFields")
            } catch (e: Exception) {
                null
            }
        private val bitField0Field: Field? =
            try {
                // isAccessible is needed because the presence words are private fields.
                Smart::class.java.getDeclaredField("bitField0_").apply { isAccessible = true }
            } catch (e: Exception) {
                null
            }
        private val bitField1Field: Field? =
            if (bitField0Field != null) {
                try {
                    Smart::class.java.getDeclaredField("bitField1_").apply { isAccessible = true }
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }

        // Once part of the message has gone out, the device is told to drop it (except on timeout)
        private fun reportSendFailure(
            offset: Ref.IntRef,
            handler: ProtobufHandler,
            type: Int,
            requestId: Int,
            smart: Smart,
            exc: Exception? = null,
            message: String? = null,
        ): Nothing {
            // A nonzero offset means at least one chunk was acknowledged. The cancellation is
            // launched on the handler's scope so this function can throw right away.
            if (offset.element != 0 && !isTimeout(exc)) {
                handler.scope.launch {
                    handler.sendCancellation(requestId)
                }
            }
            // A message from the caller wins; otherwise the text says timeout or failure and lists
            // the message's services. Because the function returns Nothing, sendChunks can use a
            // call as an expression in its catch branches.
            val text =
                message
                    ?: if (isTimeout(exc)) {
                        "Timeout sending ${nameOf(type)} [$requestId] ${handler.describeServices(smart)}"
                    } else {
                        "Failed to send ${nameOf(type)} [$requestId] ${handler.describeServices(smart)}"
                    }
            handler.logger.warn(text)
            throw ProtobufException(text, exc)
        }
    }
}
