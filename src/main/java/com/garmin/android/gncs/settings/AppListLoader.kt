/*
 * Builds the app list on a new background thread and posts it back through a main-looper handler,
 * so callback runs exactly once on the main thread, even after an error.
 */
package com.garmin.android.gncs.settings

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.notification.AppLogger
import com.garmin.android.gncs.SmartNotificationsUtil

/**
 * Loads the apps shown in the launcher, with their labels, icons and enabled state, off the main
 * thread, and hands the list sorted by label to [callback] on the main thread.
 */
@SuppressLint("QueryPermissionsNeeded")
fun loadApps(context: Context, callback: (List<AppInfo>) -> Unit) {
    val appContext = context.applicationContext
    val mainHandler = Handler(Looper.getMainLooper())
    Thread({
        val apps = ArrayList<AppInfo>()
        try {
            val pm = appContext.packageManager
            val launchIntent = Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER)
            // A set, because an app with several launcher activities would otherwise appear more
            // than once; insertion order keeps the query's order until the sort.
            val packages = LinkedHashSet<String>()
            for (resolveInfo in pm.queryIntentActivities(launchIntent, 0)) {
                packages.add(resolveInfo.activityInfo.packageName)
            }
            // The hosting app is left out of its own list.
            packages.remove(appContext.packageName)
            for (packageName in packages) {
                val icon = try {
                    pm.getApplicationIcon(packageName)
                } catch (e: Exception) {
                    // A package whose icon can't be loaded still gets a row, just with a null
                    // icon.
                    null
                }
                apps.add(
                    AppInfo(
                        packageName,
                        SmartNotificationsUtil.getPackageDisplayName(appContext, packageName),
                        icon,
                        GNCSSettings.getInstance().isPackageEnabled(packageName)
                    )
                )
            }
            // Case is ignored, so "apple" sorts before "Banana".
            apps.sortWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.displayName })
        } catch (e: Exception) {
            // Apps added before the failure are still delivered, and they stay unsorted if the
            // failure came before the sort.
            AppLogger.error("AppListLoader.loadApps", e)
        }
        mainHandler.post { callback(apps) }
    }, "AppListLoader").start()
}
