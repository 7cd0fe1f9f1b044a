/*
 * Decouples transport callbacks from the caller's thread: each TransportListener event is handed
 * to the wrapped delegate inside a new coroutine on the scope, so the reporting call returns at
 * once. Exceptions thrown by the delegate are swallowed per event, so a failing handler never
 * reaches the transport. With the default dispatcher, separate events may run in parallel and
 * reach the delegate in a different order than they were reported.
 */
package app.gdi.transport

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

open class AsyncLogger(
    protected val delegate: TransportListener,
    coroutineContext: CoroutineContext = Dispatchers.Default,
) : TransportListener {
    /**
     * CoroutineScope adds its own Job when the given context has none; the name labels these
     * coroutines in debugging output.
     */
    private val scope = CoroutineScope(coroutineContext + CoroutineName("GfdiCustomLogger"))

    override fun onFrame(
        id: Int?,
        type: Int,
        status: FrameStatus,
        payload: ByteArray
    ) {
        scope.launch {
            try {
                // The payload array is captured by reference, so changes the caller makes after
                // onFrame returns can be seen by the delegate.
                delegate.onFrame(id, type, status, payload)
            } catch (e: Exception) {
                // Ignore delegate errors
            }
        }
    }

    override fun onResponse(
        id: Int?,
        type: Int,
        status: FrameStatus,
        payload: ByteArray
    ) {
        scope.launch {
            try {
                delegate.onResponse(id, type, status, payload)
            } catch (e: Exception) {
                // Ignore delegate errors
            }
        }
    }

    override fun onError(error: String) {
        scope.launch {
            try {
                delegate.onError(error)
            } catch (e: Exception) {
                // Ignore delegate errors
            }
        }
    }

    override fun onData(id: Int?, type: Int, payload: ByteArray) {
        scope.launch {
            try {
                delegate.onData(id, type, payload)
            } catch (e: Exception) {
                // Ignore delegate errors
            }
        }
    }

    override fun onMessage(id: Int?, type: Int, payload: ByteArray) {
        scope.launch {
            try {
                delegate.onMessage(id, type, payload)
            } catch (e: Exception) {
                // Ignore delegate errors
            }
        }
    }

    override fun onClose() {
        scope.launch {
            try {
                delegate.onClose()
            } catch (e: Exception) {
                // Ignore delegate errors
            }
        }
    }
}
