package operation.queue

import app.gdi.transport.FrameDecoder
import app.gdi.transport.FrameStatus
import app.gdi.transport.LogFormatter
import gc.c_2
import java.io.IOException
import sb.L_2
import sb.U0_2
import sb.i_2

object ResponseSender {

    fun sendResponse(
        decoder: FrameDecoder,
        coroutineScope: L_2,
        status: FrameStatus,
        payload: ByteArray = ByteArray(0)
    ) {
        launchInScope(coroutineScope) {
            // Decoding runs in a launched coroutine, so sendResponse returns before the response
            // is sent.
            try {
                decoder.decodeResponse(status, payload)
            } catch (e: IOException) {
                c_2.i(LogFormatter.formatTag("Responder", this, null)).g("Failed to send response")
            }
        }
    }

    fun launchInScope(coroutineScope: L_2, block: suspend L_2.() -> Unit) {
        i_2.d(coroutineScope) {
            U0_2.c { block() }
        }
    }
}
