/*
 * Tracks groups of file downloads handed to the platform DownloadManager and reports per-file
 * state changes and per-group completion to a single observer. queueDownload enqueues a request
 * into a group created by createDownloadGroup or restore, and records it in two maps: one keyed by
 * group id and one keyed by DownloadManager id. A completion broadcast triggers
 * refreshRequestStatus, which queries the system for that download's status and, on success,
 * copies the file out of the app's external files directory. completeGroup then reports the group
 * once every file in it has a final state. The broadcast receiver is registered when the first
 * request appears and unregistered when the last one is removed, and all observer access goes
 * through the lock.
 */
package com.garmin.android.lib.download

import android.app.Application
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import androidx.core.content.ContextCompat
import com.garmin.android.lib.base.system.AppLogger
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

internal class AndroidBackgroundFileDownloader(
    private val mContext: Application
) : BackgroundFileDownloadIntf() {
    /**
     * Every query, enqueue and remove in this class goes through this one DownloadManager
     * instance, taken from the application context.
     */
    private val downloadManager: DownloadManager =
        mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /* The observer that will be notified of download state changes. */
    private var observer: BackgroundFileDownloadObserverIntf? = null

    /* Background request state */
    private val requestGroups = ConcurrentHashMap<String, BackgroundRequestGroup>()
    /**
     * Keyed by the id that DownloadManager.enqueue returns, and each entry's groupId must match an
     * entry in requestGroups for completion to be reported. Entries are removed when their group
     * completes or is cancelled, so an empty map means no download is being watched.
     */
    private val requests = ConcurrentHashMap<Long, BackgroundRequestStatus>()
    /**
     * Guards only the observer. Callbacks and the writes in setObserver and clearObserver all hold
     * it, so a new or cleared observer takes effect only after any callback in progress returns.
     */
    private val lock = ReentrantLock()

    /**
     * Called after each status refresh. It returns early while any file in the group is
     * DOWNLOADING or has a null state; otherwise it removes the group and its requests and reports
     * success or failure once. Files with no entry in requests are skipped rather than blocking
     * completion.
     */
    private fun completeGroup(groupId: String) {
        // Captured before anything is removed, so the receiver is unregistered only when this call
        // is the one that empties the map.
        val hadData = requests.isNotEmpty()
        var successful = true

        // Abort if any files are still pending or have no status
        requestGroups[groupId]?.requestIds?.forEach { requestId ->
            requests[requestId]?.let { requestState ->
                when (requestState.state) {
                    BackgroundDownloadState.DOWNLOADING -> {
                        AppLogger.debug(TAG, "${requestState.localPath} is downloading")
                        return
                    }
                    BackgroundDownloadState.SUCCESS -> {
                        AppLogger.debug(TAG, "${requestState.localPath} download successful")
                    }
                    BackgroundDownloadState.ERROR -> {
                        successful = false
                        AppLogger.debug(TAG, "${requestState.localPath} has an error")
                    }
                    null -> {
                        AppLogger.debug(TAG, "${requestState.localPath} has null status")
                        return
                    }
                }
            }
        }

        // All done, report the result and clear the group state
        val downloadResults = ArrayList<BackgroundDownloadResult>()
        // Every request of the group is removed here, whatever its outcome. Results are collected
        // only on failure, so a successful group reports an empty list.
        requestGroups[groupId]?.requestIds?.forEach { requestId ->
            if (!successful) {
                // A request that has a final state but no status code, such as one restored
                // without a code, is reported as 200.
                requests[requestId]?.let { requestState ->
                    downloadResults.add(
                        BackgroundDownloadResult(
                            requestState.url,
                            requestState.statusCode ?: 200
                        )
                    )
                }
            }
            requests.remove(requestId)
        }

        // The group may already be gone if cancelDownloads or another completeGroup call removed
        // it; in that case nothing is reported.
        if (requestGroups[groupId] != null) {
            if (!successful) {
                AppLogger.error(TAG, "Reporting completion failure for background download group $groupId")
                lock.withLock {
                    observer?.failure(groupId, ArrayList(downloadResults))
                }
            } else {
                AppLogger.debug(TAG, "Reporting completion success for background download group $groupId")
                lock.withLock {
                    observer?.success(groupId, ArrayList(downloadResults))
                }
            }
        }
        requestGroups.remove(groupId)

        AppLogger.debug(TAG, "hadData: $hadData mRequestGroups.size = ${requestGroups.size}, mRequests.size = ${requests.size}")
        // If the map was already empty before this call, the receiver is left as it is.
        if (hadData && requests.isEmpty()) {
            // All downloads handled, unregister download complete receiver
            unregisterReceiverSafely(mContext, completionReceiver)
        }
    }

    /**
     * Holding the lock during the callback means the observer cannot be swapped while it runs.
     */
    private fun notifyObserver(groupId: String, url: String, state: BackgroundDownloadState) {
        lock.withLock {
            observer?.fileStateUpdated(groupId, url, state)
        }
    }

    /**
     * Reads the single DownloadManager row for the id, then updates the tracked status and
     * notifies the observer. Ids not present in requests are still queried but change nothing.
     * Statuses such as pending or paused fall through to the empty else branch and leave the state
     * unchanged.
     */
    private fun refreshRequestStatus(requestId: Long) {
        downloadManager.query(DownloadManager.Query().setFilterById(requestId))?.let { cursor ->
            if (cursor.moveToFirst()) {
                val statusColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                // getColumnIndex returns -1 when the column is absent; the state then stays as it
                // was.
                if (statusColumnIndex == -1) {
                    cursor.close()
                    return
                }
                val status = cursor.getInt(statusColumnIndex)
                when (status) {
                    DownloadManager.STATUS_RUNNING -> {
                        // Set file to in-progress state
                        requests[requestId]?.let { requestState ->
                            requestState.state = BackgroundDownloadState.DOWNLOADING
                            AppLogger.debug(TAG, "${requestState.localPath} is downloading")
                            notifyObserver(
                                requestState.groupId, requestState.url, requestState.state
                            )
                        }
                    }
                    DownloadManager.STATUS_FAILED -> {
                        // Retrieve the reason
                        requests[requestId]?.let { requestState ->
                            requestState.state = BackgroundDownloadState.ERROR
                            val reasonColumnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_REASON)
                            if (reasonColumnIndex == -1) {
                                cursor.close()
                                return
                            }
                            val reason = cursor.getInt(reasonColumnIndex)
                            AppLogger.error(
                                TAG, "Error response $reason for download to ${requestState.localPath}"
                            )
                            // DownloadManager reports HTTP status codes directly as the reason,
                            // and its own error kinds as codes of 1000 or more. For example, a
                            // reason of 404 is kept as 404, while 1001 is recorded as 400.
                            if (reason < 1000) {
                                requestState.statusCode = reason
                            } else {
                                requestState.statusCode = 400
                            }
                            notifyObserver(
                                requestState.groupId, requestState.url, requestState.state
                            )
                        }
                    }
                    // There are three cases. A file already at localPath means the copy was done
                    // earlier. No file in either place is an error. Otherwise the copy from the
                    // external files directory runs on an IO coroutine.
                    DownloadManager.STATUS_SUCCESSFUL -> {
                        // Download is reported as complete, move to permanent path
                        requests[requestId]?.let { requestState ->
                            if (File(requestState.localPath).exists()) {
                                // No move necessary, we've already got the file
                                AppLogger.debug(
                                    TAG, "${requestState.localPath} was successfully downloaded and copied"
                                )
                                requestState.state = BackgroundDownloadState.SUCCESS
                                requestState.statusCode = 200
                                notifyObserver(
                                    requestState.groupId, requestState.url, requestState.state
                                )
                            } else if (!File(mContext.getExternalFilesDir(null), requestState.localPath).exists()) {
                                // Source missing, make sure the request returns an error
                                AppLogger.error(
                                    TAG, "${requestState.localPath} was supposed to be downloaded but source is missing"
                                )
                                requestState.state = BackgroundDownloadState.ERROR
                                requestState.statusCode = 400
                                notifyObserver(
                                    requestState.groupId, requestState.url, requestState.state
                                )
                            } else {
                                // Move file
                                val scope = CoroutineScope(Dispatchers.IO)
                                // Until this coroutine finishes, the state stays as it was (null
                                // for a fresh request). The receiver's own completeGroup call
                                // therefore returns early, and the call at the end of this block
                                // is the one that reports the group.
                                scope.launch {
                                    AppLogger.debug(
                                        TAG,
                                        "${requestState.localPath} is downloaded, being moved to requested location"
                                    )
                                    try {
                                        // Copies the file from the download location to localPath
                                        // and deletes the source. copyTo throws if the target
                                        // already exists, which lands in the catch and marks the
                                        // file as an error.
                                        deleteDownloadedFile(requestState.localPath)
                                        requestState.state = BackgroundDownloadState.SUCCESS
                                        requestState.statusCode = 200
                                    } catch (ex: Exception) {
                                        AppLogger.error(
                                            TAG, "Moving ${requestState.localPath} failed: ${ex.message}"
                                        )
                                        requestState.state = BackgroundDownloadState.ERROR
                                        requestState.statusCode = 400
                                    }
                                    notifyObserver(
                                        requestState.groupId, requestState.url, requestState.state
                                    )
                                    completeGroup(requestState.groupId)
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
            // Also reached when moveToFirst finds no row; the early returns above close the cursor
            // themselves.
            cursor.close()
        }
    }

    /* Moves the given file from its download location to the permanent path */
    private fun deleteDownloadedFile(localPath: String) {
        // The source is where setDestinationInExternalFilesDir placed the download. The target is
        // localPath used as a path on its own, which resolves against the process working
        // directory unless it is absolute.
        val sourceFile = File(mContext.getExternalFilesDir(null), localPath)
        val targetFile = File(localPath)
        // When the source is absent nothing happens and no exception is thrown, so the caller
        // records success.
        if (sourceFile.exists()) {
            sourceFile.copyTo(targetFile)
            sourceFile.delete()
        }
    }

    /* Observes Download Manager for all download requests */
    private val completionReceiver = object : BroadcastReceiver() {
        // The id extra defaults to -1 when absent, and negative ids are ignored. After the
        // refresh, completion is checked only if the id is still tracked. In the copy case that
        // check returns early because the state is not yet final.
        override fun onReceive(context: Context, intent: Intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
                AppLogger.debug(TAG, "Download complete action received")
                try {
                    val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                    AppLogger.debug(TAG, "Download requestId=$downloadId")
                    if (downloadId >= 0L) {
                        // Update the status for the completed download
                        refreshRequestStatus(downloadId)

                        // Check to see if it's time to announce completion
                        requests[downloadId]?.let { requestState ->
                            completeGroup(requestState.groupId)
                        }
                    }
                } catch (t: Exception) {
                    AppLogger.error(TAG, "Error in intent.getLongExtra: ${t.message}")
                }
            }
        }
    }

    /**
     * RECEIVER_EXPORTED lets the system DownloadManager, which runs in another process, deliver
     * its broadcast. Registration failures are logged and swallowed, so the caller carries on.
     */
    private fun registerReceiverSafely(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        try {
            ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
        } catch (ex: Exception) {
            AppLogger.error(TAG, "registerReceiver failed: ${ex.message}")
        }
    }

    /**
     * Unregistering a receiver that is not registered throws, and this wrapper swallows that.
     * Callers can therefore call it without tracking whether the receiver is registered.
     */
    private fun unregisterReceiverSafely(context: Context, receiver: BroadcastReceiver) {
        try {
            AppLogger.debug(TAG, "safeUnregisterReceiver")
            context.unregisterReceiver(receiver)
        } catch (e: Exception) {
        }
    }

    /* BackgroundFileDownloadIntf overrides */

    override fun cancelDownloads(aGroupId: String): Boolean {
        // Removes each of the group's downloads from DownloadManager and from tracking without
        // notifying the observer. It returns false only for an unknown group, and unregisters the
        // receiver when this call empties requests.
        AppLogger.debug(TAG, "cancelDownloads")
        val hadData = requests.isNotEmpty()
        if (!requestGroups.containsKey(aGroupId)) {
            return false
        }
        requestGroups[aGroupId]?.requestIds?.forEach { requestId ->
            downloadManager.remove(requestId as Long)
            requests.remove(requestId)
        }
        requestGroups.remove(aGroupId)

        AppLogger.debug(TAG, "hadData: $hadData mRequestGroups.size = ${requestGroups.size}, mRequests.size = ${requests.size}")
        if (hadData && requests.isEmpty()) {
            // All downloads handled, unregister download complete receiver
            unregisterReceiverSafely(mContext, completionReceiver)
        }
        return true
    }

    override fun clearObserver() {
        lock.withLock {
            observer = null
        }
    }

    /**
     * When the device's data saver restricts background data, a group requested as allowing any
     * network is stored as WiFi-only. For example, aWifiOnly false with data saver on gives
     * isWifiOnly true. Reusing an existing id replaces the group and its id list, but the old
     * entries in requests remain.
     */
    override fun createDownloadGroup(aGroupId: String, aWifiOnly: Boolean): Boolean {
        val adjustedWifiOnly = if ((mContext.baseContext.getSystemService(ConnectivityManager::class.java) as ConnectivityManager).restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED && !aWifiOnly) {
            // Active data saver, only allow WiFi downloads
            true
        } else {
            aWifiOnly
        }
        requestGroups[aGroupId] = BackgroundRequestGroup(adjustedWifiOnly, java.util.concurrent.CopyOnWriteArrayList<Any>())
        return true
    }

    /**
     * Sums the downloaded and total bytes across the group's rows and returns their ratio. For
     * example, 50 of 100 and 25 of 100 bytes give 75 / 200 = 0.375. Returns null for an unknown
     * group or when the totals add up to zero.
     */
    override fun downloadProgress(aGroupId: String): Float? {
        var allProgress = 0.0f
        var allTotal = 0.0f
        requestGroups[aGroupId]?.requestIds?.forEach { requestId ->
            val query = DownloadManager.Query()
            downloadManager.query(query.setFilterById(requestId as Long)).apply {
                if (moveToFirst()) {
                    // Aggregate progress for all requests
                    allProgress += getInt(getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)).toFloat()
                    allTotal += getInt(getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)).toFloat()
                }
                close()
            }
        }
        return if (allTotal == 0.0f) {
            null
        } else {
            allProgress / allTotal
        }
    }

    /**
     * Returns the DownloadManager id as a string. Returns null when the group is unknown, or when
     * building or enqueueing the request threw one of the caught exceptions. Downloads are allowed
     * over metered networks only when the group is not WiFi-only.
     */
    override fun queueDownload(
        aGroupId: String,
        aSourceUrl: String,
        aHeaders: java.util.HashMap<String, String>,
        aExtra: Long?,
        aLocalPath: String
    ): String? {
        AppLogger.debug(TAG, "queueDownload from $aSourceUrl")
        var requestId: String? = null
        if (!requestGroups.containsKey(aGroupId)) {
            return requestId
        }

        // Build request
        try {
            val request = DownloadManager.Request(Uri.parse(aSourceUrl))
                .setDestinationInExternalFilesDir(mContext, null, aLocalPath)
                .setAllowedOverMetered(requestGroups[aGroupId]?.isWifiOnly == false)
            aHeaders.forEach { (key, value) ->
                request.addRequestHeader(key, value)
            }

            // Enqueue request
            AppLogger.debug(TAG, "mRequestGroups.size = ${requestGroups.size}, mRequests.size = ${requests.size}")
            // The receiver is registered before enqueue, so a fast completion broadcast still
            // finds it. Checking for an empty map keeps this to a single registration across all
            // groups.
            if (requests.isEmpty()) {
                registerReceiverSafely(
                    mContext, completionReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                )
            }
            val internalRequestId = downloadManager.enqueue(request)

            // Store the request ID
            requestGroups[aGroupId]?.requestIds?.add(internalRequestId)
            // State and status code start as null, so completeGroup waits on this file until a
            // refresh sets them.
            requests[internalRequestId] = BackgroundRequestStatus(aGroupId, aSourceUrl, aLocalPath, null, null)
            requestId = internalRequestId.toString()
        } catch (ex: IllegalStateException) {
            AppLogger.error(TAG, "Caught IllegalStateException ${ex.message}")
        } catch (ex: IllegalArgumentException) {
            AppLogger.error(TAG, "Caught IllegalArgumentException ${ex.message}")
        } catch (ex: NullPointerException) {
            AppLogger.error(TAG, "Caught NullPointerException ${ex.message}")
        }

        return requestId
    }

    /**
     * Rebuilds both maps from the saved groups and files, skipping files whose request id is not a
     * number. A file whose group was not supplied is tracked in requests but belongs to no group.
     * Existing entries with the same keys are overwritten.
     */
    override fun restore(aGroups: ArrayList<BackgroundDownloadGroup>, aFiles: ArrayList<BackgroundDownloadFile>) {
        AppLogger.debug(TAG, "Restoring background groups and requests")
        val hadData = requests.isNotEmpty()
        aGroups.forEach { group ->
            requestGroups[group.groupId] = BackgroundRequestGroup(group.wiFiOnly, java.util.concurrent.CopyOnWriteArrayList<Any>())
        }

        aFiles.forEach { file ->
            file.requestId.toLongOrNull()?.let { requestId ->
                requests[requestId] = BackgroundRequestStatus(
                    file.groupId, file.url, file.localPath, file.state, null
                )
                requestGroups[file.groupId]?.requestIds?.add(requestId)
            }
        }

        // Registers the receiver only when restore is what makes the map non-empty, matching the
        // rule in queueDownload.
        if (!hadData && requests.isNotEmpty()) {
            registerReceiverSafely(
                mContext, completionReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }

        // Check status of in-progress requests, complete any finished groups
        val scope = CoroutineScope(Dispatchers.Default)
        // Runs off the caller's thread. Downloads saved as DOWNLOADING are re-queried so that one
        // which has since finished gets its final state, and then every group gets a completion
        // check.
        scope.launch {
            requests.forEach { (requestId, request) ->
                if (request.state == BackgroundDownloadState.DOWNLOADING) {
                    refreshRequestStatus(requestId)
                }
            }

            requestGroups.forEach { (groupId, _) ->
                completeGroup(groupId)
            }
        }
    }

    /**
     * Only reports whether the group is known; no download or tracked state changes.
     */
    override fun resumeDownloads(aGroupId: String): Boolean {
        if (!requestGroups.containsKey(aGroupId)) {
            return false
        }

        return true
    }

    /**
     * Because the observer is replaced under the lock, callbacks go to at most one observer at a
     * time.
     */
    override fun setObserver(observer: BackgroundFileDownloadObserverIntf?) {
        lock.withLock {
            this.observer = observer
        }
    }

    /**
     * Like resumeDownloads, it returns false only for an unknown group and changes nothing else.
     */
    override fun suspendDownloads(aGroupId: String): Boolean {
        if (!requestGroups.containsKey(aGroupId)) {
            return false
        }

        return true
    }

    /**
     * TAG is the simple class name, and it prefixes every log line written by this class.
     */
    companion object {
        private val TAG = AndroidBackgroundFileDownloader::class.java.simpleName
    }
}
