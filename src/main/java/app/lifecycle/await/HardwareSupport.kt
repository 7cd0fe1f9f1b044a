/*
 * Chooses by API level how hardware bitmaps are gated: refused below 26, allowed from 28, and
 * checked twice per request on 26 and 27. On those two levels the main-thread check looks only at
 * the requested pixel size. The worker-thread check answers from a descriptor count that is
 * refreshed only now and then and is shared by all callers under a lock.
 */
package app.lifecycle.await

import android.os.Build
import coil.size.Dimension
import coil.size.Size
import coil.util.Logger
import java.io.File

/**
 * Decides whether hardware bitmaps may be used for a request.
 */
interface HardwareSupport {
    /** Checked on the main thread when the request's options are built. */
    fun allowHardwareMainThread(size: Size): Boolean

    /** Checked on the worker thread just before decoding. */
    fun allowHardwareWorkerThread(): Boolean
}

/**
 * Hardware bitmaps need API 26. On API 26 and 27 each one holds a file descriptor, so they are
 * allowed only for bitmaps that aren't tiny and while the process has descriptors to spare.
 */
fun createHardwareSupport(logger: Logger?): HardwareSupport = when {
    Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> FixedHardwareSupport(false)
    Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1 -> FileDescriptorHardwareSupport(logger)
    else -> FixedHardwareSupport(true)
}

private class FixedHardwareSupport(private val allow: Boolean) : HardwareSupport {
    override fun allowHardwareMainThread(size: Size) = allow
    override fun allowHardwareWorkerThread() = allow
}

private class FileDescriptorHardwareSupport(private val logger: Logger?) : HardwareSupport {
    /**
     * Starts at CHECK_INTERVAL so the first worker call counts descriptors at once. After a check
     * it is 0, and the next check fires when a call sees 30, so counting happens on the first call
     * and then on every 31st call.
     */
    private var decodesSinceCheck = CHECK_INTERVAL
    private var hasDescriptors = true

    override fun allowHardwareMainThread(size: Size): Boolean {
        val width = size.width
        val height = size.height
        // Only pixel dimensions are tested, and strictly: 101 x 400 passes, 100 x 400 fails, and
        // an undefined dimension passes.
        return (width !is Dimension.Pixels || width.px > MIN_SIZE) &&
            (height !is Dimension.Pixels || height.px > MIN_SIZE)
    }

    @Synchronized
    override fun allowHardwareWorkerThread(): Boolean {
        // Counting the open descriptors reads a folder, so it's done once every CHECK_INTERVAL decodes.
        if (decodesSinceCheck++ >= CHECK_INTERVAL) {
            decodesSinceCheck = 0
            // A folder that can't be listed counts as 0 open descriptors, which keeps hardware
            // allowed.
            val open = File("/proc/self/fd").list()?.size ?: 0
            hasDescriptors = open < MAX_FILE_DESCRIPTORS
            if (!hasDescriptors) {
                logger?.log(TAG, android.util.Log.WARN, "Too many open file descriptors ($open): hardware bitmaps off", null)
            }
        }
        return hasDescriptors
    }

    private companion object {
        const val TAG = "HardwareSupport"
        const val MIN_SIZE = 100
        const val CHECK_INTERVAL = 30
        const val MAX_FILE_DESCRIPTORS = 800
    }
}
