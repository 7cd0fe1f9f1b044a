/*
 * Routes replies to sends by transaction id. createTransactionId hands out ids cycling 0 to 31.
 * sendTask registers each task under its id while sendWithRetries runs, and deliverResponse
 * forwards a reply only when its id has a registered task.
 */
package app.rensalia

import org.slf4j.LoggerFactory
import app.gdi.transport.FrameStatus
import app.gdi.transport.LogFormatter
import app.rensalia.core.TransactionId

class TxnIdOutgoingStrategy : OutgoingStrategy {
    private val logger = LoggerFactory.getLogger(LogFormatter.formatTag("TxnIdOutgoingStrategy", this, null))
    private var nextId = 0

    private val pendingByTxnId = mutableMapOf<TransactionId, SendMessageTask>()

    override fun deliverResponse(
        transactionId: TransactionId,
        messageId: Int,
        status: FrameStatus,
        payload: ByteArray,
    ): Boolean {
        return synchronized(pendingByTxnId) {
            // Returns false for a reply whose task already finished or was never registered.
            pendingByTxnId[transactionId]
        }?.also { task -> task.handleResponse(status, payload) } != null
    }

    override fun createTransactionId() : TransactionId = synchronized(this) {
        // After 31 the counter wraps to 0, giving 32 ids; the lock stops concurrent callers from
        // getting the same id.
        TransactionId(nextId).also { nextId = if (nextId == 31) 0 else nextId + 1 }
    }

    override suspend fun sendTask(task: SendMessageTask): ByteArray {
        // Throws IllegalStateException before registration when the id has no value.
        check(task.transactionId.value != null) { "Transaction ID must have a value" }

        synchronized(pendingByTxnId) {
            // An earlier task holding the same id is replaced and stops receiving replies.
            pendingByTxnId[task.transactionId] = task
        }

        try {
            return task.sendWithRetries()
        } finally {
            synchronized(pendingByTxnId) {
                // A newer task may have taken this transaction ID's spot
                if (pendingByTxnId[task.transactionId] == task) {
                    pendingByTxnId.remove(task.transactionId)
                }
            }
        }
    }

    override fun close() {
        // The map is cleared under the lock, and each task taken from it is cancelled without a
        // cause.
        val tasks = synchronized(pendingByTxnId) {
            val tasks = pendingByTxnId.values.toList()
            pendingByTxnId.clear()
            tasks
        }
        for (task in tasks) {
            task.cancelWithError()
        }
    }
}
