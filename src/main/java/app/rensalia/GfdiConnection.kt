/*
 * Links a frame reader and writer into a request/response channel: incoming requests go by message
 * id to registered PacketHandlers, and their replies go back out through the writer. Incoming
 * responses are handed to the current outgoing strategy, and outgoing messages are wrapped in a
 * SendMessageTask and passed to that same strategy. The state moves NOT_STARTED → RUNNING → ENDED,
 * so open starts the reader once and shutdown cleans up once. updateMtu derives payloadSize from
 * the MTU and the encryption flag, so applySessionKeys recomputes it for the current MTU.
 */
package app.rensalia

import app.gdi.transport.FrameDecoder
import app.gdi.transport.FrameStatus
import app.gdi.transport.GfdiWatchdog
import app.gdi.transport.LogFormatter
import app.gdi.transport.PacketHandler
import app.gdi.transport.RetryPolicy
import app.gdi.transport.StatusPacketHandler
import app.gdi.transport.TransportListener
import frame.FrameError
import frame.FrameHandler
import frame.MessageReader
import app.rensalia.core.MessageWriter
import app.rensalia.core.ProtobufNames
import app.rensalia.core.TransactionId
import org.slf4j.LoggerFactory
import gfdi.auth.MessageDecryptor
import gfdi.auth.MessageEncryptor
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import operation.queue.ResponseSender
import kotlinx.coroutines.Dispatchers

class GfdiConnection(
    private val reader: MessageReader,
    private val writer: MessageWriter,
    private val connectionId: String,
    private val config: RetryPolicy,
    private val statusListener: TransportListener? = null,
    private val watchdog: GfdiWatchdog? = null,
    coroutineContext: CoroutineContext = Dispatchers.Default
) : Connection, FrameHandler {

    private enum class ConnectionState {
        NOT_STARTED, RUNNING, ENDED
    }

    /**
     * The last value given to updateMtu, kept so applySessionKeys can recompute payloadSize with
     * the encrypted layout.
     */
    private var mtu: Int = 0
    /**
     * Only moves forward: open uses compare-and-set from NOT_STARTED, and shutdown forces ENDED
     * from any state.
     */
    private val state = AtomicReference(ConnectionState.NOT_STARTED)
    /**
     * Set by applySessionKeys and never cleared in this class; it switches updateMtu to the
     * encrypted overhead.
     */
    private var encrypted: Boolean = false
    private var payloadSize: Int = 0
    private val scope = CoroutineScope(coroutineContext + CoroutineName("Dispatcher"))
    /**
     * At most one handler per message id; every read and write synchronizes on the map itself.
     */
    private val requestListeners = mutableMapOf<Int, PacketHandler>()
    /**
     * Starts as a queuing strategy, resetStrategy swaps in a transaction-id strategy, and shutdown
     * sets it to null, which send and onResponse reject with IllegalStateException.
     */
    private val outgoingStrategy = AtomicReference<OutgoingStrategy?>(QueuingOutgoingStrategy())
    private var messageListener: ((Int) -> Unit)? = null

    private val logger = LoggerFactory.getLogger(
        LogFormatter.formatTag("Dispatcher", this, connectionId)
    )

    init {
        // encrypted is still false here, so a 16384-byte MTU gives the plain layout: 16384 - 65 -
        // 8 = 16311.
        updateMtu(16384)
        if (config.maxAttempts != RetryPolicy.default.maxAttempts) {
            logger.debug("GfdiConfig(retries: ${config.maxAttempts}, timeout: ${config.timeoutMillis})")
        }
    }

    override fun getPayloadSize(): Int = payloadSize

    /**
     * The message listener and status listener see every incoming request before dispatch, even
     * one that has no handler.
     */
    override fun onMessage(transactionId: TransactionId, messageId: Int, payload: ByteArray) {
        messageListener?.invoke(messageId)
        statusListener?.onMessage(transactionId.id, messageId, payload)
        // Only the lookup holds the lock, and the handler runs later in a coroutine, so a slow
        // handler cannot block registerListener.
        val listener = synchronized(requestListeners) { requestListeners[messageId] }
        if (listener == null) {
            logger.warn("No handler for ${ProtobufNames.nameOf(messageId)}")
            // Requests with no handler get an UNKNOWN_OR_NOT_SUPPORTED frame with an empty payload
            // under the same transaction and message ids.
            ResponseSender.launchInScope(scope) {
                try {
                    writer.sendFrame(transactionId, messageId, FrameStatus.UNKNOWN_OR_NOT_SUPPORTED, ByteArray(0))
                } catch (e: Exception) {
                    logger.debug("Failed to send unknown or not supported response", e)
                }
            }
            return
        }
        ResponseSender.launchInScope(scope) {
            // Whatever status and payload the handler passes are written as a frame carrying the
            // request's transactionId and messageId.
            val responder = object : FrameDecoder {
                @Throws(IOException::class)
                override suspend fun decodeResponse(status: FrameStatus, payload: ByteArray) {
                    writer.sendFrame(transactionId, messageId, status, payload)
                }
            }
            try {
                listener.handleMessage(messageId, payload, responder)
            } catch (e: Exception) {
                logger.error("RequestListener threw exception processing message", e)
            }
        }
    }

    override fun close() {
        // Shutdown comes first, so the status listener is told only after cleanup has been
        // started.
        shutdown()
        statusListener?.onClose()
    }

    override fun registerListener(messageId: Int, listener: PacketHandler) {
        synchronized(requestListeners) {
            // put returns the previous handler, so a non-null result means an earlier registration
            // was replaced.
            if (requestListeners.put(messageId, listener) != null) {
                logger.warn("Overwriting request listener for type ${ProtobufNames.nameOf(messageId)}")
            }
        }
    }

    override fun updateMtu(mtu: Int) {
        // one byte is subtracted for every started block of 254 bytes
        val fullBlocks = mtu / 254
        // Worked example: for an MTU of 16384, 16384 / 254 gives 64 with remainder 128, so 65
        // bytes are removed, leaving 16319.
        val packetHeadersSize = if (mtu % 254 > 0) fullBlocks + 1 else fullBlocks
        val messagePayload = mtu - packetHeadersSize
        if (encrypted) {
            val messageHeadersSize = 6 + 12
            var messageAvailable = messagePayload - messageHeadersSize
            // With encryption, 16319 - 18 = 16301, and 16301 % 4 = 1, so the value is rounded down
            // to 16300, a multiple of 4.
            val aesAlignmentError = messageAvailable % 4
            if (aesAlignmentError > 0) {
                messageAvailable -= aesAlignmentError
            }
            payloadSize = messageAvailable
        } else {
            payloadSize = messagePayload - 8
        }
        this.mtu = mtu
    }

    override fun onResponse(
        transactionId: TransactionId,
        messageId: Int,
        status: FrameStatus,
        payload: ByteArray
    ) {
        // Responses that arrive after shutdown are dropped silently.
        if (state.get() == ConnectionState.ENDED) {
            return
        }
        val strategy = outgoingStrategy.get()
        if (strategy == null) {
            throw IllegalStateException("Outgoing strategy not set")
        }
        statusListener?.onFrame(transactionId.id, messageId, status, payload)
        // False means no pending send claimed this response; it then goes to a StatusPacketHandler
        // for the same id if one is registered, and otherwise it is only logged.
        if (!strategy.deliverResponse(transactionId, messageId, status, payload)) {
            logger.warn("No one is listening for response of type $messageId:$transactionId")
            val listener = synchronized(requestListeners) { requestListeners[messageId] }
            if (listener is StatusPacketHandler) {
                listener.handleStatus(messageId, status, payload)
            }
        }
    }

    @Throws(IOException::class)
    override suspend fun send(messageId: Int, payload: ByteArray): Any? {
        if (state.get() == ConnectionState.ENDED) {
            throw IOException("Connection closed")
        }
        val strategy = outgoingStrategy.get()
            ?: throw IllegalStateException("Outgoing strategy not set")
        // Each send gets a fresh transaction id from the strategy, and the strategy's result is
        // returned unchanged.
        val task = SendMessageTask(
            writer, strategy.createTransactionId(), messageId, payload, config, watchdog
        )
        return strategy.sendTask(task)
    }

    override fun onError(error: FrameError) {
        val status = when (error) {
            FrameError.COBS_DECODE_ERROR -> FrameStatus.COBS_DECODER_ERROR
            FrameError.INVALID_LENGTH -> FrameStatus.LENGTH_ERROR
            FrameError.CRC_ERROR -> FrameStatus.CRC_ERROR
            // Decryption failures are reported with the same LENGTH_ERROR status as invalid
            // lengths.
            FrameError.DECRYPTION_ERROR -> FrameStatus.LENGTH_ERROR
        }
        statusListener?.onError(status.name)
        // The error reply is fire-and-forget, and a failed write is only logged.
        ResponseSender.launchInScope(scope) {
            try {
                // error responses are sent with message type 65535
                writer.sendFrame(TransactionId(null), 65535, status, ByteArray(0))
            } catch (e: Exception) {
                logger.debug("Failed to send error response", e)
            }
        }
    }

    override fun resetStrategy() {
        outgoingStrategy.set(TxnIdOutgoingStrategy())
    }

    fun shutdown(): Job? {
        // ENDED is set on every call, but cleanup runs only if the state was RUNNING, so a second
        // call or a call before open returns null; open after that is ignored.
        if (state.getAndSet(ConnectionState.ENDED) == ConnectionState.RUNNING) {
            return scope.launch(Dispatchers.IO) {
                reader.close()
                writer.close()
                // The strategy is nulled and closed before the scope is cancelled, and the cancel
                // also stops pending reply coroutines.
                val oldProcessor = outgoingStrategy.getAndSet(null)
                oldProcessor?.close()
                scope.cancel("Dispatcher closed")
            }
        }
        return null
    }

    fun applySessionKeys(sessionKey: ByteArray, deviceInitializationVector: ByteArray, hostInitializationVector: ByteArray) {
        // The flag must be set before updateMtu so the recomputed payloadSize uses the encrypted
        // overhead.
        encrypted = true
        // Both directions share the session key, but the decryptor uses the device IV and the
        // encryptor uses the host IV.
        reader.setDecryptor(MessageDecryptor(sessionKey, deviceInitializationVector))
        writer.setEncryptor(MessageEncryptor(sessionKey, hostInitializationVector))
        updateMtu(mtu)
    }

    fun isEnded(): Boolean = state.get() == ConnectionState.ENDED

    fun open() {
        if (state.compareAndSet(ConnectionState.NOT_STARTED, ConnectionState.RUNNING)) {
            reader.start(this)
        } else {
            logger.warn("Ignoring duplicate call to open()")
        }
    }

    /**
     * Called with the message id of every incoming request.
     */
    fun setMessageListener(listener: ((Int) -> Unit)?) {
        messageListener = listener
    }
}
