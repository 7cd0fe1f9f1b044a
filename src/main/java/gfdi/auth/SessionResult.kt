package gfdi.auth

/**
 * Outcome of device authentication: the session key with the device's and the host's
 * initialization values. All three are null when the connection runs without encryption.
 */
data class SessionResult(
    val key: ByteArray?,
    val id: ByteArray?,
    val salt: ByteArray?
)
