/*
 * Sits between the chunk transport and whoever waits for a reply. Each received chunk goes through
 * receive, which returns the ReceiveResult to put in that chunk's ACK, and the finished Smart or
 * the failure goes to the callback once. A caller watching for timeouts reads startTime and calls
 * cancel once it has passed. done, buffer and received are shared state, guarded by the monitor
 * that receive and cancel hold.
 */
package app.protobuf

import app.time.Clock
import com.garmin.proto.generated.GDISmartProto.Smart
import com.google.protobuf.ExtensionRegistryLite
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong

/**
 * Collects the chunks of one protobuf message in order and parses it when the last chunk has
 * arrived. The callback gets the message (or the failure) and says whether it was taken.
 * startTime moves to the arrival of each chunk, so a message still arriving does not time out.
 */
class ResponseReceiver(
    private val extensionRegistry: ExtensionRegistryLite,
    private val clock: Clock,
    private val callback: (Result<Smart>) -> Boolean
) {
    /**
     * Atomic, so a timeout check can read it through startTime() without taking this object's
     * lock.
     */
    private val startTime = AtomicLong(clock.now())
    private var buffer: ByteArray? = null
    /**
     * Bytes copied so far, which is also the offset the next chunk must start at.
     */
    private var received = 0
    private var done = false

    fun startTime(): AtomicLong = startTime

    @Synchronized
    fun receive(offset: Int, totalLength: Int, data: ByteArray): ReceiveResult {
        // After finish, every chunk is answered as belonging to an unknown request and the
        // callback is not called again. A second copy of the last chunk gets this answer, for
        // example.
        if (done) {
            return ReceiveResult.UNKNOWN_REQUEST_ID
        }
        startTime.set(clock.now())
        // A negative length, or one over 1024 * 1024, fails the whole message at once. The size
        // checks below only refuse the single chunk.
        if (totalLength < 0 || totalLength > MAX_LENGTH) {
            finish(Result.failure(IllegalArgumentException("Protobuf length $totalLength exceeds $MAX_LENGTH")))
            return ReceiveResult.EXCEEDED_PROTOBUF_LENGTH
        }
        // The buffer is sized from the first chunk's totalLength, and every later chunk must give
        // the same total.
        val current = buffer ?: ByteArray(totalLength).also { buffer = it }
        // For example, with a total of 100 and 60 bytes received, a 30-byte chunk at offset 60
        // fits. A 50-byte chunk would end at 110, so it is refused without ending the message.
        if (current.size != totalLength || offset + data.size > totalLength) {
            return ReceiveResult.EXCEEDED_PROTOBUF_LENGTH
        }
        // Chunks must arrive strictly in order. An offset below received means a chunk already
        // copied, and one above it means a chunk was skipped; neither case changes the buffer.
        if (offset < received) {
            return ReceiveResult.DUPLICATE_PACKET
        }
        if (offset > received) {
            return ReceiveResult.MISSING_PACKET
        }
        data.copyInto(current, offset)
        received += data.size
        // With totalLength 0, a single empty chunk at offset 0 completes the message, and an empty
        // buffer is parsed.
        if (received < totalLength) {
            return ReceiveResult.SUCCESS
        }
        val smart = try {
            Smart.parseFrom(current, extensionRegistry)
        } catch (e: Exception) {
            finish(Result.failure(e))
            return ReceiveResult.PARSE_ERROR
        }
        // The callback's answer becomes the ACK: SUCCESS when it takes the message,
        // UNKNOWN_PROTOBUF_MESSAGE when it refuses it. Either way the receiver is done.
        return if (finish(Result.success(smart))) ReceiveResult.SUCCESS else ReceiveResult.UNKNOWN_PROTOBUF_MESSAGE
    }

    /**
     * Fails the message with a cancellation.
     */
    @Synchronized
    fun cancel(message: String) {
        // Ignored once the receiver has finished, so a cancel that races the last chunk cannot
        // give the callback a second result.
        if (!done) {
            finish(Result.failure(CancellationException(message)))
        }
    }

    private fun finish(result: Result<Smart>): Boolean {
        // done is set before the callback runs, so anything the callback triggers sees the
        // receiver as finished.
        done = true
        return callback(result)
    }

    companion object {
        /** Largest protobuf message accepted from a device. */
        const val MAX_LENGTH = 1024 * 1024
    }
}
