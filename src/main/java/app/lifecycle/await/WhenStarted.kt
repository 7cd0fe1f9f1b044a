/*
 * Suspends until a Lifecycle reaches at least STARTED, returning at once if it already has;
 * otherwise a one-shot observer resumes the coroutine from onStart.
 */
package app.lifecycle.await

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until this lifecycle has reached at least [Lifecycle.State.STARTED].
 * The temporary observer is always removed again.
 */
suspend fun Lifecycle.awaitStarted(): Unit {
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
        return
    }

    var observer: DefaultLifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            observer = object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    cont.resume(Unit)
                }
            }.also { addObserver(it) }
        }
    } finally {
        // The observer is still null if cancellation comes before the block assigns it, so the
        // safe call avoids removing nothing; otherwise it is detached on both resume and
        // cancellation.
        observer?.let { removeObserver(it) }
    }
}
