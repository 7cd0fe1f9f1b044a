/*
 * Immutable retry settings; timeoutMillis only returns responseTimeoutMillis, and the shared
 * default is 2 attempts with 5000 ms per wait.
 */
package app.gdi.transport

/**
 * How a request is retried: maxAttempts retries after the first write, each waiting
 * responseTimeoutMillis for the response (0 waits without limit).
 */
data class RetryPolicy(
    val maxAttempts: Int,
    val responseTimeoutMillis: Long
) {
    val timeoutMillis: Long
        get() = responseTimeoutMillis

    companion object {
        @JvmField
        val default = RetryPolicy(2, 5000L)
    }
}
