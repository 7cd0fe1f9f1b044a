/*
 * Passed to a PacketHandler so it can send its reply's status and payload.
 */
package app.gdi.transport

import java.io.IOException

/**
 * Sends the response to one received request, with the request's transaction and message ids.
 */
interface FrameDecoder {
    @Throws(IOException::class)
    suspend fun decodeResponse(status: FrameStatus, payload: ByteArray)
}
