/*
 * A connection creates a transaction id for each request and passes a SendMessageTask to sendTask,
 * which suspends for the response payload. The receive side supplies that payload through
 * deliverResponse, and close is called when the strategy is no longer used.
 */
package app.rensalia

import app.gdi.transport.FrameStatus
import app.rensalia.core.TransactionId

/**
 * How a connection sends requests and matches the responses to them.
 */
interface OutgoingStrategy {
    /**
     * Hands a response to the task waiting for it; false when no task claims it.
     */
    fun deliverResponse(transactionId: TransactionId, messageId: Int, status: FrameStatus, payload: ByteArray): Boolean

    fun createTransactionId(): TransactionId

    suspend fun sendTask(task: SendMessageTask): ByteArray

    fun close()
}
