/*
 * isTimeout walks the whole cause chain, so a timeout wrapped in other exceptions still counts. An
 * IOException caused by a TimeoutCancellationException gives true, and null gives false.
 */
package app.rensalia

import kotlinx.coroutines.TimeoutCancellationException

/**
 * Tells a timeout apart from other failures of a send.
 */
object TimeoutChecks {
    @JvmStatic
    fun isTimeout(e: Throwable?): Boolean {
        var current = e
        while (current != null) {
            if (current is TimeoutCancellationException || current is com.garmin.gfdi.core.ProtocolTimeoutException) {
                return true
            }
            current = current.cause
        }
        return false
    }
}
