/*
 * Tracks whether camera WiFi is active and notifies registered observers when that flag flips.
 * Each update is launched on the main scope, so the comparison, the stored flag and the callbacks
 * run there in order.
 */
package com.garmin.android.lib.network

import com.garmin.android.lib.base.system.AppLogger
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CameraWifiMonitor {
    interface CameraWifiObserver {
        fun onWifiStateChanged(active: Boolean)
    }

    companion object {
        private val TAG = CameraWifiMonitor::class.java.simpleName
    }

    private val scope = MainScope()
    private var cameraWifiActive = false
    private val observers = mutableSetOf<CameraWifiObserver>()

    fun updateWifiState(active: Boolean) {
        scope.launch {
            if (active != cameraWifiActive) {
                AppLogger.debug(TAG, "Camera WiFi active:$active")
                cameraWifiActive = active
                observers.forEach { it.onWifiStateChanged(cameraWifiActive) }
            }
        }
    }

    /**
     * Returns false if the observer is already registered, because the set holds each observer
     * only once.
     */
    fun addObserver(aObserver: CameraWifiObserver): Boolean {
        return observers.add(aObserver)
    }
}
