/*
 * Runs a blocking read loop on a daemon thread launched by start, turning each COBS packet into a
 * checked message for the FrameHandler. setDecryptor may be called from another thread; frames
 * read after it are decrypted. close marks the reader closed before closing the stream, so the
 * loop takes the resulting IOException as its own shutdown.
 */
package stream

import app.gdi.transport.FrameStatus
import app.gdi.transport.GfdiWatchdog
import app.rensalia.core.TransactionId
import cobs.CobsInputStream
import com.garmin.io.cobs.CobsDecodeException
import frame.FrameError
import frame.FrameHandler
import frame.MessageReader
import gfdi.auth.Decryptor
import org.slf4j.LoggerFactory
import java.io.IOException
import java.io.InputStream

/**
 * Reads COBS frames from a device stream on its own thread. Each frame is decrypted once a
 * decryptor is set, checked for length and CRC, and handed to the handler as a request or a
 * response; a frame that fails a check is reported with its FrameError. The handler's close is
 * called when the stream ends.
 */
class GfdiReader(
    inputStream: InputStream,
    private val watchdog: GfdiWatchdog? = null
) : MessageReader {
    private val input = CobsInputStream(inputStream)
    private val logger = LoggerFactory.getLogger("GFDI#GfdiReader")
    @Volatile
    private var decryptor: Decryptor? = null
    @Volatile
    private var closed = false
    private var thread: Thread? = null

    override fun start(handler: FrameHandler) {
        thread = Thread({ readLoop(handler) }, "GfdiReader").apply {
            // Daemon, so a reader blocked on the stream does not keep the process alive.
            isDaemon = true
            start()
        }
    }

    private fun readLoop(handler: FrameHandler) {
        try {
            while (!closed) {
                val packet = try {
                    input.readPacket()
                } catch (e: CobsDecodeException) {
                    watchdog?.recordFailure()
                    handler.onError(FrameError.COBS_DECODE_ERROR)
                    // A bad packet is reported and reading goes on; only an IOException ends the
                    // loop.
                    continue
                }
                handleFrame(packet, handler)
            }
        } catch (e: IOException) {
            if (!closed) {
                logger.debug("Stream ended: ${e.message}")
            }
        } finally {
            // Only a stream that ended on its own closes the handler, and only when the handler is
            // a Connection.
            if (!closed && handler is app.rensalia.Connection) {
                handler.close()
            }
        }
    }

    private fun handleFrame(packet: ByteArray, handler: FrameHandler) {
        var message = packet
        // Read once, so a concurrent setDecryptor cannot switch decryptors partway through this
        // frame.
        val currentDecryptor = decryptor
        if (currentDecryptor != null) {
            // A null result from decrypt counts as a decryption failure and drops the frame.
            message = currentDecryptor.decrypt(packet) ?: run {
                handler.onError(FrameError.DECRYPTION_ERROR)
                return
            }
        }
        // Needs at least the 4-byte header and the 2-byte CRC, and the leading length must equal
        // the decrypted size, e.g. 9 for a 3-byte payload.
        if (message.size < GfdiFrames.HEADER_SIZE + GfdiFrames.CRC_SIZE ||
            GfdiFrames.readUInt16(message, 0) != message.size
        ) {
            handler.onError(FrameError.INVALID_LENGTH)
            return
        }
        val crc = GfdiFrames.readUInt16(message, message.size - 2)
        if (GfdiFrames.crc(message, 0, message.size - 2) != crc) {
            handler.onError(FrameError.CRC_ERROR)
            return
        }
        val transactionId: TransactionId
        val messageType: Int
        // Bit 0x80 of byte 3 marks the compact form, so a plain type's high byte must stay below
        // 0x80; bytes 0x18 0x83 decode as type 5024 with transaction 3.
        if ((message[3].toInt() and 0x80) != 0) {
            messageType = (message[2].toInt() and 0xFF) + GfdiFrames.RESPONSE
            transactionId = TransactionId(message[3].toInt() and 0x7F)
        } else {
            messageType = GfdiFrames.readUInt16(message, 2)
            transactionId = TransactionId(null)
        }
        val payload = message.copyOfRange(GfdiFrames.HEADER_SIZE, message.size - GfdiFrames.CRC_SIZE)
        if (messageType == GfdiFrames.RESPONSE) {
            if (payload.size < 3) {
                handler.onError(FrameError.INVALID_LENGTH)
                return
            }
            // A status code FrameStatus does not know becomes UNKNOWN_OR_NOT_SUPPORTED; the
            // handler then gets the bytes after the status byte.
            val status = FrameStatus.fromCode(payload[2].toInt() and 0xFF) ?: FrameStatus.UNKNOWN_OR_NOT_SUPPORTED
            handler.onResponse(
                transactionId,
                GfdiFrames.readUInt16(payload, 0),
                status,
                payload.copyOfRange(3, payload.size)
            )
        } else {
            handler.onMessage(transactionId, messageType, payload)
        }
    }

    override fun close() {
        closed = true
        input.close()
    }

    override fun setDecryptor(decryptor: Decryptor) {
        this.decryptor = decryptor
    }
}
