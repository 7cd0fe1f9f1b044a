/*
 * Gives one app a suspend wrapper that deletes cached notifications by package name on the IO
 * dispatcher. The constructor throws for any other app package, so every instance has passed that
 * check.
 */
package com.garmin.android.gncs.persistence

import android.content.Context
import app.notification.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * CoreSample db operations
 *
 */
class CoreSampleOperations {

    constructor(ctx: Context) {
        val pkgName = ctx.packageName
        if (pkgName != "com.garmin.coresample") {
            val msg = "[$pkgName] not allowed to use 'CoreSampleOperations'"
            throw RuntimeException(msg)
        }
    }


    /**
     * Deletes all notifications from cache associated with [GNCSNotificationInfo.packageName]
     *
     * @sample[CoreSampleOperations.deleteNotifsByPackageName(packageName)]
     *
     * @param packageName Package name
     */
    suspend fun deleteNotifsByPackageName(packageName: String) {
        // Moves the logging and the database delete off the caller's thread, because CacheManager
        // calls the DAO synchronously.
        withContext(Dispatchers.IO) {
            AppLogger.debug("CoreSampleOperations.deleteNotifsByPackageName -> $packageName")
            CacheManager.deleteNotifsByPackageName(packageName)
        }
    }
}
