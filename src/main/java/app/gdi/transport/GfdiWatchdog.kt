/*
 * Counts transport failures and, once the count passes 15 and the four-minute window since the
 * last reset has elapsed, launches the reset callback on an IO coroutine whose supervisor job
 * keeps one failing callback from cancelling later ones. notifyReset does not update the count or
 * the timestamp, so every failure past the threshold fires again until reset() clears the count
 * and restarts the window.
 */
package app.gdi.transport

import app.time.Clock
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

class GfdiWatchdog(private val clock: Clock = Clock.system()) {
    private val scope = CoroutineScope(
        Dispatchers.IO +
            SupervisorJob() +
        CoroutineName("GfdiWatchdog")
    )

    private val failureCount = AtomicInteger(0)
    private val lastResetTime = AtomicLong(clock.currentTimeMillis())

    private var resetCallback: (() -> Unit)? = null

    private fun notifyReset() {
        resetCallback?.let { callback ->
            scope.launch {
                try {
                    callback()
                } catch (e: Throwable) {
                    // Ignore errors from the callback
                }
            }
        }
    }

    // Fires the reset callback after more than 15 failures, at most once per 4 minutes since the last reset.
    fun recordFailure() {
        val currentFailures = failureCount.incrementAndGet()

        if (currentFailures > 15) {
            val now = clock.currentTimeMillis()
            val lastReset = lastResetTime.get()

            // Strictly-less check: with the last reset at t=0, a 16th failure at 240000 ms is
            // skipped and one at 240001 ms fires.
            if (lastReset + (4 * 60 * 1000) < now) {
                notifyReset()
            }
        }
    }

    fun reset() {
        failureCount.set(0)
        lastResetTime.set(clock.currentTimeMillis())
    }

    companion object
}
