/*
 * Keeps track of which app packages have notifications turned off. The local database holds rows
 * only for disabled packages, so a missing row means enabled, and enabling a package deletes its
 * row. When SmartNotificationsConfig reports that settings are shared across apps, the content
 * provider is read first and its answers are copied into the local database. Changes made through
 * save and enable are written to both on the IO dispatcher. init must run before any call that
 * touches the context, and upgrade moves an older SharedPreferences block list into the database
 * once.
 */
package com.garmin.android.gncs

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import app.notification.AppLogger
import com.garmin.android.gncs.persistence.GNCSApplicationsDatabase
import com.garmin.android.gncs.persistence.contentprovider.ApplicationsContentProvider
import com.garmin.android.gncs.settings.SmartNotificationsConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray

object AppManager {
    /**
     * Set by init. Reading it earlier throws, which the lookup methods catch before falling back
     * to the local database.
     */
    private lateinit var appContext: Context

    /**
     * Runs its query and any mirroring write on the calling thread. With sharing on, a cursor with
     * no row counts as enabled, so an unknown package returns true. A row with enabled 0 returns
     * false and is saved locally without being written back to the provider.
     */
    fun isPackageEnabled(packageName: String): Boolean {
        try {
            if (SmartNotificationsConfig.getInstance().isSharingSettingsAcrossApps) {
                val cursor = appContext.contentResolver.query(
                    ApplicationsContentProvider.getContentProviderUri(appContext),
                    arrayOf("enabled"),
                    "packageName = ?",
                    arrayOf(packageName),
                    null
                )

                cursor?.use {
                    return (!it.moveToFirst() || it.getInt(0) == 1).also { enabled ->
                        saveInternal(GNCSApplicationInfo(packageName, enabled), false)
                    }
                }
            }
        } catch (e: Throwable) {
            AppLogger.error("AppManager.isPackageEnabled", e)
        }

        // Reached when sharing is off, the cursor is null or a step threw. Here too, no local row
        // means enabled.
        return GNCSApplicationsDatabase.getInstance().applicationsDAO()
            .getApplicationInfo(packageName)?.enabled ?: true
    }

    fun disabledPackages(): List<String> {
        try {
            if (SmartNotificationsConfig.getInstance().isSharingSettingsAcrossApps) {
                AppLogger.debug("AppManager.disabledPackages -> GNCS is sharing settings across applications")
                appContext.contentResolver.query(
                    ApplicationsContentProvider.getContentProviderUri(appContext),
                    arrayOf("packageName"),
                    "enabled != 1",
                    null,
                    null
                )?.use { cursor ->
                    val disabledPackages = mutableListOf<String>()

                    while (cursor.moveToNext()) {
                        val packageName = cursor.getString(0)
                        AppLogger.debug("AppManager.disabledPackages -> adding [${packageName}] to disabled packages")
                        disabledPackages.add(packageName)
                    }

                    // Copies the provider's disabled list into the local database so that later
                    // lookups made without the provider see these packages.
                    GNCSApplicationsDatabase.getInstance().applicationsDAO().saveApplications(disabledPackages.map {
                        GNCSApplicationInfo(
                            it,
                            false
                        )
                    })

                    return disabledPackages
                }
            }
        } catch (e: Throwable) {
            AppLogger.error("AppManager.disabledPackages", e)
        }

        AppLogger.debug("AppManager.disabledPackages -> GNCS is not sharing settings across applications")
        return GNCSApplicationsDatabase.getInstance().applicationsDAO().disabledPackages()
    }

    /**
     * Returns at once. The delete runs later on the IO dispatcher and also clears the provider
     * entry when sharing is on.
     */
    fun enable(packageName: String) {
        GlobalScope.launch(Dispatchers.IO) {
            removeInternal(packageName, true)
        }
    }

    fun save(appInfo: GNCSApplicationInfo) {
        GlobalScope.launch(Dispatchers.IO) {
            saveInternal(appInfo, true)
        }
    }

    fun init(appContext: Context) {
        this.appContext = appContext
    }

    /**
     * Launches on the default dispatcher, and upgradeInternal switches to IO itself. Any failure
     * is only logged.
     */
    fun upgrade() {
        GlobalScope.launch {
            try {
                upgradeInternal()
            } catch (e: Throwable) {
                AppLogger.error("AppManager.upgrade", e)
            }
        }
    }

    /**
     * Deletes the local row first, then deletes the provider entry only when the caller asks for
     * it and sharing is on. Errors are logged, not thrown.
     */
    private fun removeInternal(packageName: String, updateContentProvider: Boolean) {
        try {
            GNCSApplicationsDatabase.getInstance().applicationsDAO().removeApplication(packageName)

            if (updateContentProvider && SmartNotificationsConfig.getInstance().isSharingSettingsAcrossApps) {
                appContext.contentResolver.delete(
                    ApplicationsContentProvider.getContentProviderUri(appContext),
                    null,
                    arrayOf(packageName)
                )
            }
        } catch (e: Throwable) {
            AppLogger.error("AppManager.removeInternal", e)
        }
    }

    private fun saveInternal(appInfo: GNCSApplicationInfo, updateContentProvider: Boolean) {
        try {
            // Enabled means no row, so saving an enabled app is a removal. Saving a disabled app
            // stores it and, when allowed, inserts both keys into the provider.
            if (appInfo.enabled) {
                removeInternal(appInfo.packageName, updateContentProvider)
            } else {
                GNCSApplicationsDatabase.getInstance().applicationsDAO()
                    .saveApplication(appInfo)

                if (updateContentProvider && SmartNotificationsConfig.getInstance().isSharingSettingsAcrossApps) {
                    appContext.contentResolver.insert(
                        ApplicationsContentProvider.getContentProviderUri(appContext),
                        ContentValues(2).apply {
                            put(
                                "packageName",
                                appInfo.packageName
                            )
                            put("enabled", appInfo.enabled)
                        }
                    )
                }
            }
        } catch (e: Throwable) {
            AppLogger.error("AppManager.saveInternal", e)
        }
    }

    /**
     * Runs the migration once. A non-empty table counts as already converted, and the marker row
     * saved next keeps the count above zero even when there was no old list to copy.
     */
    @SuppressLint("ApplySharedPref")
    private suspend fun upgradeInternal(): Unit = withContext(Dispatchers.IO) {
        val applicationsDao = GNCSApplicationsDatabase.getInstance().applicationsDAO()

        if (applicationsDao.getApplicationCount() > 0) {
            AppLogger.debug("GNCSSettings.performUpgrade -> no upgrade to perform, already converted to use DB")
            return@withContext // nothing to convert, already a db
        }

        applicationsDao.saveApplication(GNCSApplicationInfo("com.garmin.gncs.upgraded", false))

        val sharedPreference = appContext.getSharedPreferences(
            "gncs",
            Context.MODE_PRIVATE
        )
        sharedPreference.getString("blocked_notifications", null)
            ?.let {
                // commit writes the removal to disk before returning, whereas apply would finish
                // it later in the background.
                sharedPreference.edit().remove("blocked_notifications").commit() // MUST COMMIT, DO NOT APPLY ASYNC

                applicationsDao.saveApplications(it.toBlockedApps())

                AppLogger.debug("GNCSSettings.performUpgrade -> not upgrading because user has already set list of apps")
            }
    }

    /**
     * Parses a JSON array of objects that each carry packageName, and every entry becomes a
     * disabled app. On a parse error the entries added so far are kept, so if the third object
     * lacks packageName only the first two are returned.
     */
    private fun String.toBlockedApps(): List<GNCSApplicationInfo> = ArrayList<GNCSApplicationInfo>().apply {
        try {
            JSONArray(this@toBlockedApps).let {
                ensureCapacity(it.length())

                for (i in 0 until it.length()) {
                    add(GNCSApplicationInfo(it.getJSONObject(i).getString("packageName"), false))
                }
            }
        } catch (e: Throwable) {
            AppLogger.error("AppManager.toBlockedApps", e)
        }
    }
}
