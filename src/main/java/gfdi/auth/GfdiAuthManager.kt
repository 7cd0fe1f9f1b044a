/*
 * Answers the peer's authentication messages over a MessageChannel and drives key agreement, which
 * ends in one SessionResult delivered through a CompletableDeferred. An auth request starts a
 * timeout watcher and, when AuthStorage already holds keys, sends a reconnect request. Otherwise a
 * passkey request leads to short-term key generation, after which the peer distributes a long-term
 * key that is stored. A diversifier exchange then derives the session key from the long-term key,
 * verification checks it, and the session request completes the deferred. Each handler checks that
 * the key it needs is already set, and timing state is shared with the watcher under a lock.
 */
package gfdi.auth

import binary.bytes.ByteArrayOutputStreamWritersKt
import binary.bytes.ByteArrayUIntKt
import android.os.SystemClock
import app.gdi.transport.DeviceInfo
import app.gdi.transport.FrameDecoder
import app.gdi.transport.FrameStatus
import app.gdi.transport.LogFormatter
import app.gdi.transport.MessageChannel
import app.gdi.transport.PacketHandler
import com.garmin.gfdi.GfdiException
import com.garmin.gfdi.ResponseStatusException
import org.slf4j.LoggerFactory
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.SecureRandom
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import operation.queue.ResponseSender

/**
 * All launched work runs in the given scope; when none is given a new one is created, and its Job
 * becomes the parent of sessionScope.
 */
class GfdiAuthManager(
    private val connectionId: String,
    private val messenger: MessageChannel,
    private val authDelegate: AuthStorage,
    scope: CoroutineScope? = null
) : AuthSessionHandler, PacketHandler {

    override fun register(deviceInfo: DeviceInfo, messenger: MessageChannel) {
    }

    private val logger = LoggerFactory.getLogger(LogFormatter.formatTag("AuthManager", this, connectionId))
    private val scope = scope ?: CoroutineScope(CoroutineName("AuthManager"))
    /**
     * Set when short-term key generation starts, so a second passkey request cannot launch another
     * derivation; only restartAuth clears it.
     */
    private val passkeyPending = AtomicBoolean(false)
    /**
     * Used only as a monitor guarding lastEventTime and timeoutMillis, which handlers write while
     * awaitSessionTimeout reads them from a coroutine.
     */
    private val lock = ByteArray(0)
    /**
     * Produced by deriveMasterKey and needed to decrypt the LTK distribution; it stays null until
     * that exchange succeeds.
     */
    private var shortTermKey: ByteArray? = null
    /**
     * Comes either from AuthStorage on an auth request or from an LTK distribution, and is the
     * input for session key derivation.
     */
    private var longTermKey: ByteArray? = null
    private var ediv: ByteArray? = null
    private var rand: ByteArray? = null
    /**
     * Derived by the diversifier handler; verification and the session request both refuse to
     * proceed without it.
     */
    private var sessionKey: ByteArray? = null
    /**
     * Start of the current timeout window in elapsedRealtime milliseconds; together with
     * timeoutMillis it decides when awaitSessionTimeout fails the session.
     */
    private var lastEventTime: Long = 0L
    private var timeoutMillis: Long = 30000L

    init {
        // Must cover every type handleMessage dispatches, since handleMessage throws on anything
        // else.
        messenger.registerHandler(5101, this)
        messenger.registerHandler(5103, this)
        messenger.registerHandler(5107, this)
        messenger.registerHandler(5108, this)
        messenger.registerHandler(5109, this)
        messenger.registerHandler(5111, this)
        messenger.registerHandler(5112, this)
    }

    private fun startKeyGeneration(passkey: ByteArray) {
        // getAndSet makes the check and the marking one atomic step, so only the first caller
        // launches derivation.
        if (passkeyPending.getAndSet(true)) {
            logger.warn("Key generation already started")
            return
        }
        require(passkey.size == 16) { "16-byte passkey required" }
        // Derivation suspends on several round trips, so it runs in the scope rather than on the
        // caller's thread; a GfdiException from it fails the whole session.
        scope.launch {
            try {
                deriveMasterKey(passkey)
            } catch (e: GfdiException) {
                sessionScope.completeExceptionally(e)
            }
        }
    }

    /**
     * Confirm values are exchanged before random values: the peer's confirm arrives first, and
     * once its random value arrives the confirm is recomputed from it and must match what was sent
     * earlier.
     */
    private suspend fun deriveMasterKey(passkey: ByteArray) {
        val masterRand = AuthCrypto.generateRandomKey()
        val masterConfirm = AuthCrypto.computeSessionKeyFromAddress(passkey, masterRand, connectionId)
        val slaveConfirm = sendStkConfirmRequest(masterConfirm)
        val slaveRand = sendStkRandRequest(masterRand)
        if (slaveRand == null) {
            // A null random value means the peer reported status 2, so authentication restarts
            // instead of failing.
            restartAuth()
            return
        }
        val slaveKey = AuthCrypto.computeSessionKeyFromAddress(passkey, slaveRand, connectionId)
        if (!slaveConfirm.contentEquals(slaveKey)) {
            try {
                // Status byte 1 reports failed generation; a send error here is only logged, so
                // the mismatch exception is still the one thrown.
                messenger.decode(5106, byteArrayOf(1))
            } catch (e: Exception) {
                logger.error("Failed to send STK Begin Generation", e)
            }
            throw GfdiException("Slave confirm did not match")
        }
        // The short-term key combines the passkey with both random values and is set only after
        // the peer's confirm has been checked.
        shortTermKey = AuthCrypto.computeSessionKeyUnchecked(passkey, masterRand, slaveRand)
        try {
            // Status byte 0 reports success; a send failure is rethrown so startKeyGeneration
            // fails the session.
            messenger.decode(5106, byteArrayOf(0))
        } catch (e: Exception) {
            throw GfdiException("Failed to send STK Being Generation", e)
        }
    }

    private fun handleAuthRequest(payload: ByteArray, responder: FrameDecoder) {
        // Byte 0 is skipped and a 32-bit algorithm mask is read at offset 1, so 5 bytes are the
        // minimum.
        if (payload.size < 5) {
            ResponseSender.sendResponse(responder, scope, FrameStatus.LENGTH_ERROR)
            return
        }
        // Resetting the timestamp before launching the watcher gives it a full window starting
        // from this request.
        synchronized(lock) { lastEventTime = SystemClock.elapsedRealtime() }
        scope.launch { awaitSessionTimeout() }
        val deviceAlgorithmMask: Long = ByteArrayUIntKt.readUInt32(payload, 1)
        val response = ByteArrayOutputStream()
        val supportedAlgorithmMask = AuthCrypto.getSupportedAlgorithmMask().toLong()
        // Status 0 means at least one algorithm is shared: a peer mask 0x3 against a supported
        // mask 0x1 ANDs to 0x1 and gives 0, while disjoint masks give 1.
        if ((deviceAlgorithmMask and supportedAlgorithmMask) == 0L) {
            response.write(0x01)
        } else {
            response.write(0x00)
        }
        // The stored session key is taken as the long-term key for a reconnect, and all three
        // values must exist or none of them are used.
        val sessionKey = authDelegate.getSessionKey(connectionId)
        val ediv = authDelegate.getKey(connectionId)
        val rand = authDelegate.getIv(connectionId)
        if (sessionKey == null || ediv == null || rand == null) {
            // The response is 6 bytes: algorithm status, a 0/1 flag for stored keys, then the
            // supported mask as a 32-bit value.
            ByteArrayOutputStreamWritersKt.writeUInt8(response, 0x00)
        } else {
            this.longTermKey = sessionKey
            this.ediv = ediv
            this.rand = rand
            ByteArrayOutputStreamWritersKt.writeUInt8(response, 0x01)
        }
        ByteArrayOutputStreamWritersKt.writeUInt32(response, supportedAlgorithmMask)
        val responseData = response.toByteArray()
        ResponseSender.sendResponse(responder, scope, FrameStatus.ACK, responseData)
        if (sessionKey != null && ediv != null && rand != null) {
            // The reconnect payload is the stored ediv followed by rand, in that order.
            val ltkReconnect = ByteArrayOutputStream().apply {
                write(ediv)
                write(rand)
            }.toByteArray()
            scope.launch {
                try {
                    // Only the reconnect status is logged, and an empty response logs as -1 from
                    // the 0xFF default; a send failure fails the session.
                    val response = messenger.decode(5102, ltkReconnect)
                    val status = response.firstOrNull() ?: 0xFF.toByte()
                    logger.info("LTK Reconnect response: ${status.toInt()}")
                } catch (e: Exception) {
                    val exception = GfdiException("Failed to send LTK Reconnect request", e)
                    sessionScope.completeExceptionally(exception)
                }
            }
        }
    }

    private fun handleLtkDistribution(payload: ByteArray, responder: FrameDecoder) {
        // One leading byte plus a 32-byte encrypted block gives the 33-byte minimum.
        if (payload.size < 33) {
            ResponseSender.sendResponse(responder, scope, FrameStatus.LENGTH_ERROR)
            return
        }
        if (shortTermKey == null) {
            logger.warn("Received LTK distribution with no short term key")
            // Status 1 answers a distribution that arrived before key generation finished, while
            // the final 0 means accepted.
            ResponseSender.sendResponse(responder, scope, FrameStatus.ACK, byteArrayOf(1))
            return
        }
        // The block from offset 1 decrypts to the LTK in bytes 0-15, ediv in 16-17 and rand in
        // 18-25; the remaining bytes are not read.
        val decryptedData = Xxtea.decryptRange(payload, 1, 32, shortTermKey!!, false)
        val ltk = decryptedData.copyOfRange(0, 16)
        val ediv = decryptedData.copyOfRange(16, 18)
        val rand = decryptedData.copyOfRange(18, 26)
        // Keys are persisted before being kept in memory, so a later auth request can find them
        // through AuthStorage.
        authDelegate.storeKeys(connectionId, ltk, ediv, rand)
        longTermKey = ltk
        this.ediv = ediv
        this.rand = rand
        ResponseSender.sendResponse(responder, scope, FrameStatus.ACK, byteArrayOf(0))
    }

    private fun handleSessionRequest(payload: ByteArray, responder: FrameDecoder) {
        if (payload.size < 16) {
            ResponseSender.sendResponse(responder, scope, FrameStatus.LENGTH_ERROR)
            return
        }
        // Without a session key the request is only logged and left unanswered.
        if (sessionKey == null) {
            logger.warn("Received Secure Session with no session key")
            return
        }
        val decrypted = Xxtea.decryptRange(payload, 0, 16, sessionKey!!, false)
        // Bytes 8-11 of the decrypted block are the peer's identifier, returned in the
        // SessionResult.
        val itsGUID = decrypted.copyOfRange(8, 12)
        // Response block: echoed first byte, then 4 seed bytes at offset 8 and 4 random bytes at offset 12
        val response = ByteArray(16)
        response[0] = decrypted[0]
        // These 4 seed bytes are both sent to the peer and returned as the session IV.
        val masterIv = secureRandom.generateSeed(4)
        masterIv.copyInto(response, 8, 0, 4)
        val responseKey = ByteArray(4)
        secureRandom.nextBytes(responseKey)
        responseKey.copyInto(response, 12, 0, 4)

        val encryptedResponse = Xxtea.encrypt(response, sessionKey!!, false)
        ResponseSender.sendResponse(responder, scope, FrameStatus.ACK, encryptedResponse)

        val authSession = SessionResult(sessionKey, itsGUID, masterIv)
        // Completing here ends authentication and stops the watcher; later completions are ignored
        // because a CompletableDeferred completes once.
        sessionScope.complete(authSession)
    }

    private fun handleSessionKeyDiversifier(payload: ByteArray, responder: FrameDecoder) {
        if (payload.size < 8) {
            ResponseSender.sendResponse(responder, scope, FrameStatus.LENGTH_ERROR)
            return
        }
        if (longTermKey == null) {
            logger.warn("Received session key diversifier with no long term key")
            ResponseSender.sendResponse(responder, scope, FrameStatus.ACK, byteArrayOf(1))
            return
        }
        // Bytes 8-15 of a fresh 16-byte random key form this side's 8-byte diversifier, while only
        // the peer's first 8 bytes are used as its half.
        val rand = AuthCrypto.generateRandomKey()
        val diversifier = rand.copyOfRange(8, 16)
        sessionKey = AuthCrypto.computeSessionKey(
            longTermKey!!, diversifier, payload.copyOfRange(0, 8)
        )

        // The 9-byte answer is status 0 followed by the diversifier, which the peer needs to
        // derive the same session key.
        val response = ByteArrayOutputStream()
            .apply {
                write(0x00)
                write(diversifier)
            }

        ResponseSender.sendResponse(responder, scope, FrameStatus.ACK, response.toByteArray())
    }

    private fun handleSessionVerification(payload: ByteArray, responder: FrameDecoder) {
        // One leading byte plus a 24-byte encrypted range gives the 25-byte minimum.
        if (payload.size < 25) {
            ResponseSender.sendResponse(responder, scope, FrameStatus.LENGTH_ERROR)
            return
        }
        if (sessionKey == null) {
            logger.warn("Receive session key verification with no session key")
            ResponseSender.sendResponse(responder, scope, FrameStatus.ACK, byteArrayOf(1))
            return
        }
        val decrypted = Xxtea.decryptRange(payload, 1, 24, sessionKey!!, false)
        // The decrypted value must equal the session key itself; the status is 0 for a match, 2
        // for a mismatch and 1 when no key exists yet.
        if (sessionKey!!.contentEquals(decrypted.copyOfRange(0, 16))) {
            ResponseSender.sendResponse(responder, scope, FrameStatus.ACK, byteArrayOf(0))
        } else {
            ResponseSender.sendResponse(responder, scope, FrameStatus.ACK, byteArrayOf(2))
        }
    }

    private fun handlePasskeyRequest(payload: ByteArray, responder: FrameDecoder) {
        if (payload.size < 6) {
            ResponseSender.sendResponse(responder, scope, FrameStatus.LENGTH_ERROR)
        }
        // The 16-bit value at offset 1 is a timeout in seconds, and byte 5 selects the passkey
        // mode, which defaults to 0 when absent.
        var timeout = ByteArrayUIntKt.readUInt16(payload, 1).toInt()
        val mode = payload.takeIf { it.size >= 6 }?.let { ByteArrayUIntKt.readUInt8(it, 5) }?.toInt() ?: 0
        val isInvalid = mode !in 0..2
        val response = ByteArrayOutputStream().apply {
            ByteArrayOutputStreamWritersKt.writeUInt8(this, 0x00)
            // The second byte echoes an unsupported mode and is 0xFF otherwise, so mode 4 answers
            // 00 04 and mode 1 answers 00 FF.
            ByteArrayOutputStreamWritersKt.writeUInt8(this, if (isInvalid) mode else 0xFF)
        }
        // The answer is sent before an invalid mode fails the session, so the peer always receives
        // its ACK.
        ResponseSender.sendResponse(responder, scope, FrameStatus.ACK, response.toByteArray())
        if (isInvalid) {
            val exception = GfdiException("Authentication failed: Unsupported passkey mode ($mode)")
            sessionScope.completeExceptionally(exception)
            return
        }
        when (mode) {
            0 -> {
                logger.debug("Visible mode requested! Waiting for user to enter passkey...")
                // A zero timeout means 30 seconds; a value of 45 sets a 45000 ms window starting
                // now.
                if (timeout == 0) {
                    timeout = 30
                }
                synchronized(lock) {
                    lastEventTime = SystemClock.elapsedRealtime()
                    timeoutMillis = timeout * 1000L
                }
                // AuthStorage receives the same number of seconds that the watcher uses for its
                // window.
                authDelegate.sendMessage(connectionId, timeout, object : AuthCallback {})
            }
            1 -> {
                // This mode needs no user input, so key generation starts at once with the fixed
                // 16-byte key from the companion.
                startKeyGeneration(zeroKey)
            }
            2 -> {
                logger.warn("Out-of-band passkey mode requested! Waiting for the OOB passkey...")
                // Out-of-band mode always uses a fixed 30-second window.
                synchronized(lock) {
                    lastEventTime = SystemClock.elapsedRealtime()
                    timeoutMillis = 30000L
                }
                authDelegate.sendRequest(connectionId, object : AuthCallback {})
            }
            else -> error("Unhandled passkey mode")
        }
    }

    /**
     * Loops until the session completes, and each pass waits only for what is left of the current
     * window before rereading the timestamp, so a handler that moved lastEventTime extends the
     * wait. For example, a 30000 ms window started 10000 ms ago waits 20000 ms before rechecking.
     */
    private suspend fun awaitSessionTimeout() {
        while (sessionScope.isActive) {
            val now = SystemClock.elapsedRealtime()
            val elapsed: Long
            val timeout: Long
            synchronized(lock) {
                elapsed = now - lastEventTime
                timeout = timeoutMillis
            }
            if (elapsed > timeout) {
                val exception = GfdiException("Authentication failed: Timeout")
                sessionScope.completeExceptionally(exception)
                return
            }
            try {
                // Wait for the session for the rest of the current timeout window
                val session = withTimeoutOrNull(timeout - elapsed) {
                    // If the deferred fails, await throws; the error is logged and the loop ends
                    // because a completed deferred is no longer active.
                    sessionScope.await()
                }
                if (session != null) {
                    return
                }
            } catch (e: Exception) {
                logger.error("Garmin Auth failed")
            }
        }
    }

    private suspend fun sendStkRandRequest(request: ByteArray): ByteArray? {
        val response = try {
            // Only I/O and response-status errors are wrapped, and other exceptions pass through
            // unchanged.
            messenger.decode(5105, request)
        } catch (e: IOException) {
            throw GfdiException("Failed to send STK Rand Number request", e)
        } catch (e: ResponseStatusException) {
            throw GfdiException("Failed to send STK Rand Number request", e)
        }
        val status = ByteArrayUIntKt.readUInt8(response, 0).toInt()
        // Status 0: success, 1: auth not started, 2: confirm value mismatch
        when (status) {
            2 -> {
                logger.warn("Confirm value failed. Restarting auth")
                // Null tells deriveMasterKey to restart rather than fail.
                return null
            }
            0 -> {
                if (response.size < 17) {
                    throw GfdiException("Received STK Rand Number response with invalid length: ${response.size}")
                }
                // On success, bytes 1-16 are the peer's 16-byte random value.
                return response.copyOfRange(1, 17)
            }
            else -> {
                val statusDescription = when (status) {
                    1 -> "Auth not started"
                    else -> "Unknown status ($status)"
                }
                throw GfdiException("STK Rand Number failed: $statusDescription")
            }
        }
    }

    private suspend fun sendStkConfirmRequest(request: ByteArray): ByteArray {
        val response = try {
            messenger.decode(5104, request)
        } catch (exception: Exception) {
            throw GfdiException("Failed to send STK Confirm request", exception)
        }
        // An empty response counts as status 0xFF, so it fails like any other nonzero status.
        val status = response.firstOrNull()?.toInt() ?: 0xFF
        if (status != 0) {
            throw GfdiException("STK Confirm failed; status = $status")
        }
        if (response.size < 17) {
            throw GfdiException("Received STK Confirm response with invalid length: ${response.size}")
        }
        // Bytes 1-16 are the peer's confirm value, checked later against its random value.
        return response.copyOfRange(1, 17)
    }

    private suspend fun restartAuth() {
        // A fresh 30-second window keeps the watcher from timing out the restarted exchange.
        synchronized(lock) {
            lastEventTime = SystemClock.elapsedRealtime()
            timeoutMillis = 30000L
        }
        // Clearing the flag lets the next passkey request start key generation again.
        passkeyPending.set(false)
        val response = try {
            // The request has the same layout as an incoming auth request: a zero byte, then the
            // supported 32-bit algorithm mask.
            val request = ByteArrayOutputStream().apply {
                ByteArrayOutputStreamWritersKt.writeUInt8(this, 0)
                ByteArrayOutputStreamWritersKt.writeUInt32(this, AuthCrypto.getSupportedAlgorithmMask())
            }.toByteArray()
            messenger.decode(5101, request)
        } catch (exception: Exception) {
            val ex = GfdiException("Failed to restart authentication", exception)
            sessionScope.completeExceptionally(ex)
            return
        }
        val status = response.firstOrNull()?.toInt() ?: 0xFF
        // A nonzero status is treated as no shared algorithm and ends the session.
        if (status != 0) {
            val exception = GfdiException("No common algorithms")
            sessionScope.completeExceptionally(exception)
        }
    }

    override fun getDevices(): Set<DeviceInfo> {
        return emptySet()
    }

    override fun start() {
        // Completes the session at once with the current session key, which may be null, and with
        // no identifier or IV; this has no effect if the deferred has already completed.
        val authSession = SessionResult(sessionKey, null, null)
        sessionScope.complete(authSession)
    }

    override fun removeDevice(connectionId: String) {
        // Closing cancels the watcher, pending sends and key derivation launched in the scope.
        scope.cancel("AuthManager closed")
    }

    override fun handleMessage(messageType: Int, payload: ByteArray, responder: FrameDecoder) {
        when (messageType) {
            5101 -> {
                handleAuthRequest(payload, responder)
            }
            5103 -> {
                handlePasskeyRequest(payload, responder)
            }
            5111 -> {
                handleSessionRequest(payload, responder)
            }
            5107 -> {
                handleLtkDistribution(payload, responder)
            }
            5108 -> {
                handleSessionKeyDiversifier(payload, responder)
            }
            5109 -> {
                handleSessionVerification(payload, responder)
            }
            5112 -> {
                logger.debug("Received message type 5112")
                // This type is registered but answered as unsupported.
                ResponseSender.sendResponse(responder, scope, FrameStatus.UNKNOWN_OR_NOT_SUPPORTED)
            }
            else -> error("Unexpected message type: $messageType")
        }
    }

    /**
     * Holds the single outcome of authentication: success from the session request or start(), and
     * failure from any handler or the watcher. Its parent is the scope's Job, so cancelling the
     * scope also cancels it.
     */
    private val sessionScope: CompletableDeferred<SessionResult> =
        CompletableDeferred(this.scope.coroutineContext[Job])

    override fun getScope(): Deferred<SessionResult> = sessionScope

    companion object {
        private val zeroKey = ByteArray(16)
        /**
         * One generator is shared by all instances to make the session request's seed and random
         * bytes.
         */
        private val secureRandom = SecureRandom()
    }
}
