package com.garmin.android.lib.platform

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.garmin.android.lib.base.system.AppLogger
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Represents a worker to run during a background task.
 *
 * @param aContext Application context.
 * @param aWorkerParams Parameters to setup the internal state of this worker.
 */
class BackgroundTaskWorker(
    aContext: Context,
    aWorkerParams: WorkerParameters
) : CoroutineWorker(aContext, aWorkerParams) {

    companion object {
        private val TAG = BackgroundTaskWorker::class.java.simpleName
    }

    /**
     * Lets callback-based task code hand a single result back to a suspended caller.
     */
    interface ResultCallback {
        fun onResult(value: Any?)
    }

    /**
     * A no-op handler passed to the continuation for the case it is cancelled.
     */
    var errorHandler: (Throwable) -> Unit = {}
        private set

    /**
     * Suspends until the task callback fires, so the returned Result
     * always reflects the task's reported outcome.
     */
    override suspend fun doWork(): Result = coroutineScope {
        AppLogger.debug(TAG, "BackgroundTaskWorker started")
        var success = false
        val taskId = inputData.getString("TASK_ID")
        // Without a TASK_ID in the input data nothing runs and the worker reports failure.
        if (taskId != null) {
            // The callback value is cast to Boolean; a non-Boolean value throws here instead of
            // becoming a failure Result.
            success = runWithCallback {
                // Create a new BackgroundTaskScheduler
                val taskScheduler = BackgroundTaskSchedulerImpl(applicationContext)
                // Run the task
                taskScheduler.runTask(it, taskId)
            } as Boolean
        }
        if (success) {
            AppLogger.debug(TAG, "Worker success")
            Result.success()
        } else {
            AppLogger.debug(TAG, "Worker failure")
            Result.failure()
        }
    }

    /**
     * Suspends until the callback handed to [block] delivers a result.
     */
    suspend fun runWithCallback(block: (ResultCallback) -> Unit): Any? =
        suspendCancellableCoroutine { continuation ->
            block(object : ResultCallback {
                override fun onResult(value: Any?) {
                    // Resuming a second time on the same continuation throws, so the callback must
                    // deliver exactly one result.
                    continuation.resume(value, errorHandler)
                }
            })
        }
}
