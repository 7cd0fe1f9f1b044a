/*
 * Runs suspending jobs one at a time, highest priority first. A submitted job either takes the
 * empty active slot at once or waits in a priority queue. When the active job ends, normally or by
 * throwing, it passes the turn on by completing the next waiter's deferred. One lock on the queue
 * guards the queue, the slot and the open flag. close drops waiters and cancels the shared job,
 * which fails pending waits and cancels running jobs.
 */
package operation.queue

import java.util.PriorityQueue
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class OperationQueue {

    companion object

    private val pendingJobs = PriorityQueue<PrioritizedJob>()
    /**
     * Parent of every waiter's deferred and context of every running job, so cancelling it reaches
     * both.
     */
    private val scope = SupervisorJob()
    private var activeJob: PrioritizedJob? = null
    private var open = true

    fun close() {
        synchronized(pendingJobs) {
            pendingJobs.clear()
            open = false
        }
        scope.cancel("OperationQueue closed")
    }

    fun isOpen(): Boolean {
        return synchronized(pendingJobs) { open }
    }

    suspend fun submitWithPriority(priority: Int, job: suspend () -> Any?): Any? {
        val prioritized = PrioritizedJob(priority, CompletableDeferred(scope))
        synchronized(pendingJobs) {
            val active = activeJob
            if (active == null) {
                activeJob = prioritized
                // Nothing is active, so this job takes the turn and its await returns without
                // suspending.
                prioritized.complete(Unit)
            } else {
                pendingJobs.add(prioritized)
            }
        }

        // Hands the turn to the next queued job, or drops a job that never became active
        fun release(finished: PrioritizedJob): Any? {
            var next: PrioritizedJob? = null
            synchronized(pendingJobs) {
                // A job that ends before its turn just leaves the queue; the active job hands the
                // slot to the next waiter, or leaves it empty.
                if (activeJob != finished) {
                    pendingJobs.remove(finished)
                } else {
                    next = pendingJobs.poll()
                    activeJob = next
                }
            }
            return next?.complete(Unit)
        }

        return try {
            val result = coroutineScope {
                prioritized.await()
                withContext(scope) {
                    job()
                }
            }
            release(prioritized)
            result
        } catch (e: Throwable) {
            release(prioritized)
            throw e
        }
    }

    suspend fun submit(job: suspend () -> Any?): Any? {
        return submitWithPriority(0, job)
    }

    class PrioritizedJob(
        private val priority: Int,
        private val job: CompletableDeferred<Unit>
    ) : CompletableDeferred<Unit> by job, Comparable<PrioritizedJob> {

        private val enqueuedAt = System.currentTimeMillis()

        override fun compareTo(other: PrioritizedJob): Int {
            return compareWith(other)
        }

        // Higher priority first; equal priorities in submission order
        fun compareWith(other: PrioritizedJob): Int {
            // Example: priority 5 against priority 2 gives -1, so the 5 is polled first; at equal
            // priorities the earlier enqueuedAt gives -1.
            return if (if (priority == other.priority) enqueuedAt < other.enqueuedAt else priority > other.priority) -1 else 1
        }

        override fun start(): Boolean {
            return execute()
        }

        override fun complete(value: Unit): Boolean {
            return job.complete(value)
        }

        fun execute(): Boolean {
            return job.start()
        }
    }
}
