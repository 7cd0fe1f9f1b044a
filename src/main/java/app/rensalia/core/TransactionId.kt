/*
 * Wraps a nullable Int, and id returns the same value. toString prints "-" for null and the number
 * otherwise, so TransactionId(7) prints "7".
 */
package app.rensalia.core

/**
 * The transaction id of a frame; null when the frame carries none (the plain message form).
 */
data class TransactionId(val value: Int?) {
    val id: Int?
        get() = value

    override fun toString(): String = value?.toString() ?: "-"
}
