/*
 * Bridges an OkHttp callback to a cancellable coroutine: the callbacks resume it, and invoke, used
 * as a cancellation handler, cancels the call.
 */
package app.lifecycle.await

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Callback of an enqueued call: resumes the continuation with the response or the failure, and
 * cancels the call when the waiting coroutine is cancelled.
 */
internal class DisposeOnCancel<T>(
    private val call: Call,
    private val continuation: CancellableContinuation<T?>
) : Callback, (Throwable?) -> Unit {

    override fun onResponse(call: Call, response: Response) {
        // The Response is cast unchecked, so T must be Response or a supertype of it for the
        // caller.
        @Suppress("UNCHECKED_CAST")
        continuation.resume(response as T)
    }

    override fun onFailure(call: Call, e: IOException) {
        // A failure caused by the cancel below is not reported; the coroutine is already cancelled.
        if (!call.isCanceled()) {
            continuation.resumeWithException(e)
        }
    }

    override fun invoke(cause: Throwable?) {
        try {
            call.cancel()
        } catch (_: Throwable) {
        }
    }
}
