/*
 * Shares one location listener among many observers. The first startUpdatingFor starts platform
 * updates on the main looper, and the stopUpdatingFor that empties the set removes them. Each fix
 * or failure goes to every observer registered at that moment.
 */
package app.heading

import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper

import com.garmin.android.apps.app.service.PhonePosition
import com.garmin.android.apps.app.service.PhonePositionUpdateError
import com.garmin.android.apps.app.service.PhonePositionUpdateObserverIntf
import com.garmin.android.lib.base.system.AppLogger

import java.util.HashSet

/**
 * Reports the phone's position to its observers; location updates run only while at least one
 * observer is registered.
 */
class PositionUpdates(context: Context) : LocationListener {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val observers = HashSet<PhonePositionUpdateObserverIntf>()

    private fun requestUpdates() {
        // With an empty Criteria and enabledOnly set to true, this picks any enabled provider, and
        // it gives null when none is enabled.
        val provider = locationManager.getBestProvider(Criteria(), true)
        if (provider == null) {
            notifyFailure(PhonePositionUpdateError.LOCATIONUNAVAILABLE)
            return
        }
        try {
            // The last known fix goes out at once, so observers need not wait for the first update.
            locationManager.getLastKnownLocation(provider)?.let { onLocationChanged(it) }
            // A minimum distance of 0 asks for updates about once every UPDATE_INTERVAL_MS, 1000
            // ms, whether or not the phone moves.
            locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, 0.0f, this, Looper.getMainLooper())
        } catch (e: SecurityException) {
            AppLogger.error(TAG, "No location permission: $e")
            notifyFailure(PhonePositionUpdateError.PERMISSIONDENIED)
        }
    }

    private fun notifyFailure(error: PhonePositionUpdateError) {
        // Iterates over a copy, so an observer may stop updating from inside its own callback.
        observers.toList().forEach { it.phonePositionUpdateFailed(error) }
    }

    override fun onLocationChanged(location: Location) {
        val position = PhonePosition(location.latitude, location.longitude)
        observers.toList().forEach { it.phonePositionChanged(position) }
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }

    fun startUpdatingFor(intf: PhonePositionUpdateObserverIntf?) {
        if (intf != null) {
            // A null observer is ignored; adding one that is already present leaves the size
            // unchanged, so updates are not requested twice.
            observers.add(intf)

            // Updates start only when the first observer joins.
            if (observers.size == 1) {
                requestUpdates()
            }
        }
    }

    fun stopUpdatingFor(intf: PhonePositionUpdateObserverIntf?) {
        observers.remove(intf)
        if (observers.isEmpty()) {
            // Runs whenever the set ends up empty, also when the observer passed was null or never
            // registered.
            locationManager.removeUpdates(this)
        }
    }

    companion object {
        private const val TAG = "PositionUpdates"
        private const val UPDATE_INTERVAL_MS = 1000L
    }
}
