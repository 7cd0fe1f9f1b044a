/*
 * write sends a request frame without a status, while sendFrame sends an answer that carries a
 * FrameStatus. Both take a transaction id, where TransactionId(null) means the plain form, and
 * both may throw IOException.
 */
package app.rensalia.core

import app.gdi.transport.FrameStatus
import gfdi.auth.Encryptor
import java.io.IOException

/**
 * Writes GFDI frames to a device: requests (write) and responses to the device's requests
 * (sendFrame).
 */
interface MessageWriter {
    @Throws(IOException::class)
    fun write(transactionId: TransactionId, messageId: Int, payload: ByteArray)

    @Throws(IOException::class)
    fun sendFrame(transactionId: TransactionId, messageId: Int, status: FrameStatus, payload: ByteArray)

    fun setEncryptor(encryptor: Encryptor)

    fun close()
}
