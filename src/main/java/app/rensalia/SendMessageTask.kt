/*
 * Sends one message and waits for its reply, writing the same frame again until an ACK payload
 * arrives or attempts run out. sendWithRetries records its coroutine job and may arm a timer. It
 * then hands off to awaitResponses, which loops writing and waiting on a deferred. handleResponse,
 * called by the owning strategy when a reply is matched, completes that deferred with the payload,
 * with null to ask for another write, or with an error.
 */
package app.rensalia

import org.slf4j.LoggerFactory
import app.gdi.transport.FrameStatus
import app.gdi.transport.GfdiWatchdog
import app.gdi.transport.LogFormatter
import app.gdi.transport.RetryPolicy
import app.rensalia.core.MessageWriter
import app.rensalia.core.ProtobufNames
import app.rensalia.core.TransactionId
import app.rensalia.events.SystemEventType
import com.garmin.gfdi.ResponseStatusException
import com.garmin.gfdi.core.ProtocolTimeoutException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout
import java.io.IOException
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class SendMessageTask(
    private val writer: MessageWriter,
    val transactionId: TransactionId,
    val messageId: Int,
    private val messagePayload: ByteArray,
    private val config: RetryPolicy,
    private val watchdog: GfdiWatchdog? = null,
    private val timeoutMillis: Long = 45_000
) {
    private val logger = LoggerFactory.getLogger(LogFormatter.formatTag("SendMessageTask", this, null))
    /**
     * Starts at maxAttempts plus one. With maxAttempts 2 it starts at 3, allowing three writes
     * before awaitResponses throws on reading 0. handleResponse treats 0 as the final attempt.
     */
    private val retriesLeft = AtomicInteger(config.maxAttempts + 1)
    private val job = AtomicReference<Job?>()
    /**
     * Set only while a write awaits its reply; getAndSet in handleResponse means one reply
     * completes a given deferred at most once.
     */
    private val pendingResponse = AtomicReference<CompletableDeferred<ByteArray?>?>()
    private val timer = Timer()

    fun cancelWithError(e: Throwable? = null) {
        // Has no effect until sendWithRetries has stored the job; cancelling that job also cancels
        // the current deferred, which is its child.
        job.get()?.cancel("SendMessageTask canceled", e)
    }

    fun handleResponse(status: FrameStatus, payload: ByteArray) {
        val pending = pendingResponse.getAndSet(null)
        if (pending == null) {
            logger.warn("Received a response while not ready.")
            return
        }

        if (status == FrameStatus.ACK) {
            pending.complete(payload)
        } else if (retriesLeft.get() == 0 || status == FrameStatus.NAK || status == FrameStatus.UNKNOWN_OR_NOT_SUPPORTED
        ) {
            // Once no attempts remain, any non-ACK status fails the send; NAK and
            // unknown-or-not-supported fail it at once on any attempt.
            pending.completeExceptionally(ResponseStatusException(status, payload))
        } else {
            // Retry based on status
            pending.complete(null)
        }
    }

    suspend fun sendWithRetries(): ByteArray {
        // Run in a child scope so that cancelWithError only cancels this send
        return coroutineScope {
            job.set(coroutineContext[Job])

            var description =
                ProtobufNames.nameOf(messageId)

            // Add context to the description
            if (messageId == 5030) {
                try {
                    // Appends the event name indexed by the first payload byte; an empty payload
                    // or out-of-range index is swallowed, leaving the plain name.
                    description += " ${SystemEventType.values()[messagePayload[0].toInt()]}"
                } catch (e: Exception) {
                }
            } else if (messageId == 5044 && timeoutMillis > 0) {
                timer.schedule(
                    object : TimerTask() {
                        override fun run() {
                            val msg = "Failed to send $description within timeout $timeoutMillis"
                            logger.error(msg)
                            timer.cancel()
                            // Fires once after timeoutMillis unless success or exhaustion cancels
                            // the timer first, failing the whole send with
                            // ProtocolTimeoutException as the cause.
                            cancelWithError(ProtocolTimeoutException(msg))
                        }
                    },
                    timeoutMillis
                )
            }

            awaitResponses(description)
        }
    }

    private suspend fun awaitResponses(description: String): ByteArray {
        var pending: CompletableDeferred<ByteArray?>? = null

        while (true) {
            if (retriesLeft.getAndDecrement() <= 0) {
                watchdog?.recordFailure()
                timer.cancel()

                val msg = "Exhausted attempts trying to send $description"
                logger.warn(msg)
                throw IOException(msg)
            }

            logger.debug("Queuing $description (retry countdown: ${retriesLeft.get()})")
            // A deferred still active after a response timeout is reused, so a late reply to an
            // earlier write still counts.
            if (pending == null || !pending.isActive) {
                pending = CompletableDeferred(job.get())
                pendingResponse.set(pending)
            }

            writer.write(transactionId, messageId, messagePayload)

            var complete: ByteArray? = null
            try {
                complete = if (config.responseTimeoutMillis > 0) {
                    // The timeout cancels only this wait, not the deferred, and the loop writes
                    // again.
                    withTimeout(config.responseTimeoutMillis) { pending.await() }
                } else {
                    pending.await()
                }
            } catch (e: TimeoutCancellationException) {
                // No response in time; try again
            }

            // Null means a timeout or a retry status; only an ACK payload ends the loop.
            if (complete != null) {
                watchdog?.reset()
                timer.cancel()
                return complete
            }
        }
    }
}
