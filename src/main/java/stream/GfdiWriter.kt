/*
 * Turns each outgoing message into a framed, optionally encrypted COBS packet. write sends plain
 * messages and sendFrame wraps a reply as message 5000; both go through writeMessage and only then
 * tell the listener, so the listener hears only of frames that were written.
 */
package stream

import app.gdi.transport.FrameStatus
import app.gdi.transport.GfdiWatchdog
import app.gdi.transport.TransportListener
import app.rensalia.core.MessageWriter
import app.rensalia.core.TransactionId
import cobs.CobsOutputStream
import gfdi.auth.Encryptor
import java.io.IOException
import java.io.OutputStream

/**
 * Writes GFDI messages to a device stream: each message is built with its CRC, encrypted once
 * session keys are set, and sent as one COBS frame.
 */
class GfdiWriter(
    outputStream: OutputStream,
    private val listener: TransportListener? = null,
    private val watchdog: GfdiWatchdog? = null
) : MessageWriter {
    private val output = CobsOutputStream(outputStream)
    private val lock = Any()
    @Volatile
    private var encryptor: Encryptor? = null
    @Volatile
    private var closed = false

    @Throws(IOException::class)
    private fun writeMessage(transactionId: TransactionId, messageType: Int, payload: ByteArray) {
        // Once close has run, every write fails with IOException.
        if (closed) {
            throw IOException("Writer closed")
        }
        var message = GfdiFrames.build(transactionId, messageType, payload)
        // The encryptor is read once; before setEncryptor is called, frames are sent unencrypted.
        encryptor?.let { message = it.encrypt(message) }
        // Frames are built outside the lock and only the stream write is serialized, so frames
        // from two threads never interleave.
        synchronized(lock) {
            try {
                output.writeFrame(message, 0, message.size)
            } catch (e: Exception) {
                // Other exceptions are wrapped, so callers only ever see IOException.
                throw if (e is IOException) e else IOException("Failed to write frame", e)
            }
        }
    }

    @Throws(IOException::class)
    override fun write(transactionId: TransactionId, messageId: Int, payload: ByteArray) {
        writeMessage(transactionId, messageId, payload)
        // The listener gets the payload before framing and encryption.
        listener?.onData(transactionId.value, messageId, payload)
    }

    @Throws(IOException::class)
    override fun sendFrame(transactionId: TransactionId, messageId: Int, status: FrameStatus, payload: ByteArray) {
        val body = ByteArray(3 + payload.size)
        // The body holds the answered type, then the status byte, then the payload: messageId 5024
        // gives 0xA0 0x13.
        body[0] = (messageId and 0xFF).toByte()
        body[1] = ((messageId shr 8) and 0xFF).toByte()
        body[2] = status.code.toByte()
        payload.copyInto(body, 3)
        writeMessage(transactionId, GfdiFrames.RESPONSE, body)
        listener?.onResponse(transactionId.value, messageId, status, payload)
    }

    override fun setEncryptor(encryptor: Encryptor) {
        this.encryptor = encryptor
    }

    override fun close() {
        // Set first, so later writes fail at the closed check.
        closed = true
        try {
            output.close()
        } catch (e: IOException) {
            // already closed by the other side
        }
    }
}
