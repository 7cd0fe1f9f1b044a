/*
 * Sends a frame response by decoding the status and payload in a coroutine launched on the
 * caller's scope, and logs an IOException instead of throwing it.
 */
package operation.queue

import app.gdi.transport.FrameDecoder
import app.gdi.transport.FrameStatus
import app.gdi.transport.LogFormatter
import org.slf4j.LoggerFactory
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

object ResponseSender {

    @JvmStatic
    fun sendResponse(
        decoder: FrameDecoder,
        coroutineScope: CoroutineScope,
        status: FrameStatus,
        payload: ByteArray = ByteArray(0)
    ) {
        launchInScope(coroutineScope) {
            try {
                decoder.decodeResponse(status, payload)
            } catch (e: IOException) {
                LoggerFactory.getLogger(LogFormatter.formatTag("Responder", this, null)).warn("Failed to send response")
            }
        }
    }

    @JvmStatic
    fun launchInScope(coroutineScope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) {
        coroutineScope.launch {
            // Inside supervisorScope, a failing child coroutine started by block does not cancel
            // block or its other children.
            supervisorScope { block() }
        }
    }
}
