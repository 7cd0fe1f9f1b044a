package app.lifecycle.await

import okhttp3.Call
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Registers a [DisposeOnCancel] callback on this receiver and suspends until that callback
 * resumes the continuation. Cancelling the coroutine is forwarded to the same callback.
 */
suspend fun <T> Call.awaitCancellable(): T? = suspendCancellableCoroutine { cont ->
    val observer = DisposeOnCancel(this, cont)

    enqueue(observer)

    // Cancellation is routed to the same observer that was passed to enqueue, so both paths share one
    // callback.
    cont.invokeOnCancellation(observer)
}
