package app.lifecycle.await

import Eb.e_2
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Registers a [DisposeOnCancel] callback on this receiver and suspends until that callback
 * resumes the continuation. Cancelling the coroutine is forwarded to the same callback.
 */
suspend fun <T> e_2.awaitCancellable(): T? = suspendCancellableCoroutine { cont ->
    val observer = DisposeOnCancel(this, cont)

    F(observer)

    // Cancellation is routed to the same observer that was passed to F, so both paths share one
    // callback.
    cont.invokeOnCancellation(observer)
}
