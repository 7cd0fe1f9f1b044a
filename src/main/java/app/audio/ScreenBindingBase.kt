package app.audio

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import com.garmin.android.lib.base.system.AppLogger
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Class to handle the mechanism of AsyncTask in Kotlin
 */
abstract class ScreenBindingBase {

    /**
     * The tag is resolved once, on first use of the companion, and shared by every subclass, so
     * log lines never show the concrete subclass name.
     */
    companion object  {
        // The companion's own name is no useful tag, so the outer class name is used instead
        private val TAG: String = this::class.simpleName.let {
            if (it == "Companion" || it == null) ScreenBindingBase.Companion::class.java.enclosingClass.simpleName else it
        }
    }

    private var job: Job? = null

    private val scope = MainScope()

    /**
     * Cancels the job if it is active.
     */
    fun cancelJob() {
        if (job != null && job?.isActive == true) {
            job?.cancel(CancellationException(TAG + " cancelled by user"))
        }
    }

    /**
     * Override this method to perform a computation on a background thread. The
     * specified parameters are the parameters passed to [execute]
     * by the caller of this task.
     *
     * @param params The parameters of the task.
     *
     * @return A result, defined by the subclass of this task.
     *
     * @see onPostExecute
     */
    protected abstract fun doInBackground(params: Any?): Any?

    /**
     * <p>Executes the task with the specified parameters.</p>
     *
     * @param params The parameters of the task.
     *
     * @see doInBackground
     * @see onCancelled
     */
    fun execute(params: Any?) {

        // A new handler per launch; it only logs, and exceptions from doInBackground are already
        // caught below, so it sees what escapes the post-execute callbacks.
        val exceptionHandler = ExceptionHandler()
        // Each call overwrites job without cancelling the previous one, so after a second execute,
        // cancelJob and isRunning only see the newest launch.
        job = scope.launch(exceptionHandler) {

            // This code runs in UI thread

            var result: Any? = null
            try {
                withContext(Dispatchers.IO) {
                    // This code is executed in IO thread
                    result = if (isActive) {
                        // Any Exception from doInBackground is logged and turned into a null
                        // result, so callers cannot tell a failure from a legitimate null.
                        try {
                            doInBackground(params)
                        } catch (e: Exception) {
                            AppLogger.error(TAG, "Exception in doInBackground(): $e")
                            null
                        }
                    } else {
                        // Cancelled before the IO block started: doInBackground is skipped and
                        // onCancelled receives null.
                        null
                    }
                }
            } catch (e: CancellationException) {
                // Cancelled: result keeps whatever doInBackground produced, if it ran
            }

            // This code runs in UI thread again
            if (isActive) {
                // Reached only while the coroutine is still active; a cancel during doInBackground
                // routes the result to onCancelled instead.
                onPostExecute(result)
            } else {
                onCancelled(result)
            }

            // Cleared only on normal completion; if a callback throws, job keeps pointing at the
            // finished job, which isActive then reports false.
            job = null
        }
    }

    /**
     * Indicates whether the task is currently running.
     * A running task is one that has been started.
     *
     * @return True if the task is running.
     */
    fun isRunning(): Boolean {
        // False both before the first execute and after completion or cancellation.
        return job?.isActive ?: false
    }

    /**
     * <p>Runs on the UI thread after [doInBackground]. The
     * specified result is the value returned by [doInBackground].</p>
     *
     * <p>This method won't be invoked if the task was cancelled.</p>
     *
     * @param result The result of the operation computed by [doInBackground].
     *
     * @see doInBackground
     * @see onCancelled
     */
    protected abstract fun onPostExecute(result: Any?)

    /**
     * <p>Runs on the UI thread instead of [onPostExecute] when the job is no
     * longer active once [doInBackground] has finished.</p>
     *
     * @see cancelJob
     */
    protected abstract fun onCancelled(result: Any?)

    /**
     * Logs exceptions thrown by the background job.
     */
    class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (exception is CancellationException) {
                AppLogger.info(ScreenBindingBase.TAG, "Background Job was cancelled")
            } else {
                AppLogger.error(ScreenBindingBase.TAG, "Exception: $exception")
            }
        }
    }
}
