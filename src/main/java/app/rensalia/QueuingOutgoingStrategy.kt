package app.rensalia

import org.slf4j.LoggerFactory
import app.gdi.transport.FrameStatus
import app.gdi.transport.LogFormatter
import app.rensalia.core.TransactionId
import operation.queue.OperationQueue

/**
 * Queues messages so that only a single is sent at a time.
 * Messages are queued per message type. The transaction is always null.
 *
 */
class QueuingOutgoingStrategy : OutgoingStrategy {
    /**
     * The tag embeds this instance, so log lines from separate strategies stay apart.
     */
    private val logger = LoggerFactory.getLogger(LogFormatter.formatTag("QueuingOutgoingStrategy", this, null))
    /**
     * One queue per message id: same-id sends run one at a time, different ids run concurrently.
     */
    private val mutexes =
        mutableMapOf<Int, OperationQueue>()
    /**
     * Only one task per message id can be registered, because its queue runs one send at a time.
     */
    private val pendingTasks =
        mutableMapOf<Int, SendMessageTask>() // Keyed by message id to match response

    override fun deliverResponse(
        transactionId: TransactionId,
        messageId: Int,
        status: FrameStatus,
        payload: ByteArray,
    ): Boolean {
        // Queuing strategy matches by message id instead of transaction id.
        return synchronized(pendingTasks) {
            // The lookup holds the lock, but the response is handed over outside it so the map is
            // not blocked.
            pendingTasks[messageId]
        }?.also { task -> task.handleResponse(status, payload) } != null
    }

    override fun createTransactionId(): TransactionId {
        // Transaction IDs are not used by this strategy
        return TransactionId(null)
    }

    override suspend fun sendTask(task: SendMessageTask): ByteArray {
        val queue = synchronized(mutexes) {
            // Queues are created lazily and kept until close, so later sends of the same id reuse
            // them.
            mutexes.getOrPut(task.messageId) {
                OperationQueue()
            }
        }

        return queue.submit {
            synchronized(pendingTasks) {
                // The task is registered before it writes, so a fast response can still find it.
                pendingTasks[task.messageId] = task
            }

            try {
                task.sendWithRetries()
            } finally {
                synchronized(pendingTasks) {
                    // Removed even on failure or cancellation, so a late response is not delivered
                    // to a finished task.
                    pendingTasks.remove(task.messageId)
                }
            }

        } as ByteArray
    }

    override fun close() {
        // The queues are copied and the map cleared under the lock, then closed outside it.
        val pendingMutexes = synchronized(mutexes) {
            val pendingQueues = mutexes.values.toList()
            mutexes.clear()
            pendingQueues
        }

        for (queue in pendingMutexes) {
            queue.close()
        }
    }
}
