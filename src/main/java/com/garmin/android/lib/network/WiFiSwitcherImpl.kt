/*
 * Asks Android to join one Wi-Fi network by SSID through a WifiNetworkSpecifier-based
 * NetworkRequest, and reports the outcome to registered observers. requestWiFiSwitch builds the
 * per-attempt ConnectionArgs, then a main-scope coroutine configures the specifier from settings
 * (hidden SSID, start delay, cached BSSID), registers a WifiNetworkCallback and starts supplicant
 * auth-error monitoring. Success is reported only once both the callback's onAvailable and the
 * Wi-Fi monitor's SSID change have been seen; unavailable, lost and exception paths drop the
 * cached BSSID, notify and call resetSwitchState. A new request while a callback is still
 * registered tears the old one down and retries after 500 ms.
 */
package com.garmin.android.lib.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.MacAddress
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import com.garmin.android.lib.base.ApplicationContext
import com.garmin.android.lib.base.Settings
import com.garmin.android.lib.base.system.AppLogger
import com.garmin.android.lib.base.system.TimeUtils
import java.sql.Timestamp
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Wraps the camera Wi-Fi flag and subscribes to the given Wi-Fi monitor in init so SSID changes
 * feed the success check.
 */
class WiFiSwitcherImpl constructor(
        private val mCameraWifiActiveObservable: CameraWifiMonitor,
        aWifiMonitor: WiFiMonitorIntf) : WiFiSwitcherIntf() {

    companion object {
        private val TAG = WiFiSwitcherImpl::class.java.simpleName
    }

    override fun wifiSwitchBackgroundsApp(): Boolean {
        return true
    }

    override fun isVpnRunning(): Boolean {
        return WifiUtils.currentNetworkHasVpnTransport()
    }

    /**
     * True when the system Wi-Fi radio is off, because a switch cannot start until it is on.
     */
    override fun requiresSystemWifiEnabled(): Boolean {
        return !isWifiEnabled()
    }

    private fun isWifiEnabled(): Boolean {
        val wifiManager = ApplicationContext.getContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.isWifiEnabled
    }

    /**
     * Mutable state for one attempt; networkAvailable is set by the network callback and
     * wifiHasChangedToCorrectNetwork by the Wi-Fi monitor, and both must be true for success.
     */
    private data class ConnectionArgs(var requestedSsid: String?,
                                      var requestedPassword: String?,
                                      var requestedSecurityType: WiFiSecurityType?,
                                      var networkBssid: String?,
                                      var networkAvailable: Boolean,
                                      var wifiHasChangedToCorrectNetwork: Boolean)

    /**
     * Callbacks hop onto this main scope before touching state, so all field changes happen on one
     * thread; resetSwitchState cancels its children.
     */
    private val scope = MainScope()

    /**
     * Copy-on-write, so notifying observers while one registers or unregisters does not throw, and
     * adding the same observer twice keeps one entry.
     */
    private val observers = CopyOnWriteArraySet<WiFiSwitcherObserverIntf>()

    private var connectionArgs: ConnectionArgs? = null
    /**
     * True only during the 500 ms teardown-and-retry window; requests arriving then are dropped.
     */
    private var switchPending = false
    private var attemptTimestamp: Timestamp? = null
    /**
     * Non-null means a network request is registered, which requestWiFiSwitch treats as a switch
     * in progress.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private val connectionTracker = SupplicantErrorMonitor()
    /**
     * Acts only when the failing SSID matches the current request; it notifies before resetting
     * because the notify helpers read the SSID from connectionArgs, which resetSwitchState clears.
     */
    private val ssidListener = object : SupplicantErrorMonitor.AuthErrorCallback {
        /**
         * Invoked from the connectionTracker
         */

        override fun onAuthenticationError(aSSID: String) {
            if (aSSID == connectionArgs?.requestedSsid) {
                scope.launch {
                    notifyAuthenticationError()
                    resetSwitchState()
                    connectionArgs = null
                }
            }
        }
    }

    private fun describeAttemptResult(success: Boolean) =
            if (success) "Successful Connection Attempt" else "Unsuccessful Connection Attempt"

    /**
     * Does nothing without a start timestamp, so results after a reset are not logged.
     */
    private fun logConnectionResult(aSuccess: Boolean) {
        attemptTimestamp?.let {
            val status = "${describeAttemptResult(aSuccess)}${describeBssid()}"
            val duration = TimeUtils.formatDuration(it, TimeUtils.currentTimestamp())
            AppLogger.debug(TAG, "$status $duration")
        }
    }

    private fun logDebug(message: String) {
        AppLogger.debug(TAG, message)
    }

    /**
     * Like the other notify helpers, sends nothing when connectionArgs or its SSID is null, so
     * callers must notify before clearing state.
     */
    private fun notifyUserCanceled() {
        connectionArgs?.requestedSsid?.let { ssid ->
            for (observer in observers) {
                observer.wifiSwitchResult(ssid, WiFiSwitchResult.USER_CANCELED)
            }
        }
    }

    private fun notifyConnectionSuccess() {
        connectionArgs?.requestedSsid?.let { ssid ->
            for (observer in observers) {
                observer.wifiSwitchResult(ssid, WiFiSwitchResult.SUCCESS)
            }
        }
    }

    private fun notifyAuthenticationError() {
        connectionArgs?.requestedSsid?.let { ssid ->
            for (observer in observers) {
                observer.wifiSwitchResult(ssid, WiFiSwitchResult.AUTHENTICATION_ERROR)
            }
        }
    }

    private fun notifyWifiDisabled() {
        connectionArgs?.requestedSsid?.let { ssid ->
            for (observer in observers) {
                observer.wifiSwitchResult(ssid, WiFiSwitchResult.FAILURE_SYSTEM_WIFI_DISABLED)
            }
        }
    }

    private val bssidCache = BssidRegistry()
    /**
     * Removing the cached BSSID means the next attempt for this SSID builds its specifier without
     * one unless onAvailable registers a BSSID again.
     */
    private fun clearBssidAndNotifyCancel() {
        connectionArgs?.requestedSsid?.let {
            bssidCache.removeBssid(it)
        }
        notifyUserCanceled()
    }


    private val wifiObserver = object : WiFiObserverIntf() {

        override fun wifiRssiChanged(aSsid: String, aRssi: Byte) {
            // do nothing
        }

        // The flag is recomputed on every change, so moving to another SSID sets it back to false;
        // null SSIDs are ignored and leave it untouched.
        override fun wiFiChanged(aSsid: String?) {
            if (aSsid == null) {
                return
            }
            connectionArgs?.let {
                it.wifiHasChangedToCorrectNetwork = (aSsid == connectionArgs?.requestedSsid)
            }
            evaluateConnectionEstablished()
        }
    }

    /**
     * Order does not matter: if onAvailable comes first, nothing is sent until the monitor reports
     * the requested SSID, and vice versa; the second event triggers success.
     */
    private fun evaluateConnectionEstablished() {
        val args = connectionArgs
        if (args?.networkAvailable == true && args?.wifiHasChangedToCorrectNetwork == true) {
            logDebug("evaluateConnectionEstablished: Criteria Satisfied, notifyConnectionSuccess")
            notifyConnectionSuccess()
        } else {
            logDebug("evaluateConnectionEstablished: not established " +
                    "available: ${connectionArgs?.networkAvailable} " +
                    "wifiChanged: ${connectionArgs?.wifiHasChangedToCorrectNetwork}")
        }
    }

    private fun describeBssid(): String {
        val bssid = connectionArgs?.networkBssid
        return if (bssid != null)
            " using BSSID $bssid"
        else
            " without BSSID"
    }

    private fun hasNetworkCallback(): Boolean {
        return networkCallback != null
    }

    /**
     * On Android S and later the flag keeps location-sensitive fields such as SSID and BSSID from
     * being redacted in what the callback receives.
     */
    private fun createNetworkCallback(): ConnectivityManager.NetworkCallback? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return WifiNetworkCallback(ConnectivityManager.NetworkCallback.FLAG_INCLUDE_LOCATION_INFO)
        }

        return WifiNetworkCallback()
    }

    /**
     * unregisterNetworkCallback throws IllegalArgumentException for a callback it does not know;
     * that is logged, and the field is cleared in finally either way.
     */
    private fun removeNetworkCallback() {
        val connectivityManager = ApplicationContext
                .getContext()
                .applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        try {
            networkCallback?.run {
                connectivityManager.unregisterNetworkCallback(this)
            }
        } catch (exception: IllegalArgumentException) {
            AppLogger.error(TAG, "removeNetworkCallback - Caught exception $exception")
        } finally {
            networkCallback = null
        }
    }

    /**
     * Full teardown: stops logging and auth monitoring, drops the attempt, clears the camera Wi-Fi
     * flag, releases the request, clears the pending flag and cancels scheduled coroutines such as
     * a retry delay.
     */
    private fun resetSwitchState() {
        attemptTimestamp = null
        connectionTracker.stopMonitoring()
        connectionArgs = null
        mCameraWifiActiveObservable.updateWifiState(false)
        removeNetworkCallback()
        switchPending = false
        scope.coroutineContext[Job]?.cancelChildren()
    }

    override fun cancelWifiSwitch() {
        logDebug("[WIFI] cancelWifiSwitch")

        resetSwitchState()
    }

    override fun registerObserver(aObserver: WiFiSwitcherObserverIntf?) {
        logDebug("[WIFI] registerObserver")

        if (null != aObserver) {
            observers.add(aObserver)
        }
    }

    /**
     * Releasing the specifier request is the same teardown as a cancel.
     */
    override fun requestInternetConnection() {
        logDebug("[WIFI] requestInternetConnection")

        resetSwitchState()
    }

    override fun requestWiFiSwitch(aSsid: String, aPassword: String?,
                                   aSecurityType: WiFiSecurityType) {
        logDebug("[WIFI] requestWifiSwitch")

        if (switchPending) {
            logDebug("[WIFI] requestWifiSwitch - waiting to restart")
            return
        }

        // Repeats resetSwitchState's steps inline, without clearing switchPending or calling
        // cancelChildren, because cancelChildren would cancel this coroutine before its delay and
        // retry.
        if (hasNetworkCallback()) {

            logDebug("[WIFI] requestWifiSwitch - canceling and restarting")
            switchPending = true
            scope.launch {
                attemptTimestamp = null
                connectionTracker.stopMonitoring()
                connectionArgs = null
                mCameraWifiActiveObservable.updateWifiState(false)
                removeNetworkCallback()

                // After the delay networkCallback is null, so the recursive call takes the
                // fresh-request path.
                delay(500)
                switchPending = false
                requestWiFiSwitch(aSsid, aPassword, aSecurityType)
            }
        } else if (isWifiEnabled()) {


            // Kept local and published to connectionArgs only after requestNetwork; the coroutine
            // does not suspend between the two, so callback coroutines on the same main scope see
            // the filled-in args.
            val connArgs = ConnectionArgs(requestedSsid = aSsid,
                    requestedPassword = aPassword,
                    requestedSecurityType = aSecurityType,
                    networkBssid = null,
                    networkAvailable = false,
                    wifiHasChangedToCorrectNetwork = false)
            attemptTimestamp = TimeUtils.currentTimestamp()
            scope.launch {
                try {
                    // Set before the version check, so the camera Wi-Fi flag is raised even when
                    // no request is made.
                    mCameraWifiActiveObservable.updateWifiState(true)

                    // WifiNetworkSpecifier needs Android Q; older versions return here with no
                    // request made and connectionArgs still unset.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        return@launch
                    }
                    val specifierBuilder = WifiNetworkSpecifier.Builder()
                    specifierBuilder.setSsid(aSsid)
                    // A null aPassword sets no passphrase, so the specifier describes an open
                    // network.
                    aPassword?.let { specifierBuilder.setWpa2Passphrase(it) }
                    val settings = Settings.getSettingsSharedPreferences()

                    if (settings.getBoolean("wifi_treat_as_hidden", false)) {
                        logDebug("setting setIsHiddenSsid to true")
                        specifierBuilder.setIsHiddenSsid(true)
                    }

                    // The delay runs only when the key exists; a stored value of 0 means no wait.
                    if (settings.contains("network_switch_delay_interval")) {
                        val delayMs = settings.getLong("network_switch_delay_interval", 0)

                        logDebug("Start delay of $delayMs milliseconds")
                        delay(delayMs)
                    }
                    logDebug("Begin Wi-Fi switch")

                    // BSSID pinning is on unless the setting is false; MacAddress.fromString
                    // throws IllegalArgumentException on a malformed entry, which the catch below
                    // handles by removing that cached BSSID.
                    if (settings.getBoolean("settings_use_bssid", true)) {
                        val bssid  = bssidCache.getRegisteredBssid(aSsid)
                        bssid?.let {
                            val hwAddress = MacAddress.fromString(it)
                            specifierBuilder.setBssid(hwAddress)
                            connArgs.networkBssid = it
                        }
                    } else {
                        logDebug("BSSID disabled in settings")
                    }

                    // Asks for a trusted, unrestricted Wi-Fi network; removing INTERNET lets a
                    // network without internet access satisfy the request, and cellular is
                    // excluded.
                    val networkRequestBuilder = NetworkRequest.Builder()
                    networkRequestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    networkRequestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                    networkRequestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
                    networkRequestBuilder.removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    networkRequestBuilder.removeTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    networkRequestBuilder.setNetworkSpecifier(specifierBuilder.build())

                    val connectivityManager = ApplicationContext
                            .getContext()
                            .applicationContext
                            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                    networkCallback = createNetworkCallback()
                    networkCallback?.let {
                        logDebug("requestNetwork")
                        // A positive timeout uses the timed overload, after which the system calls
                        // onUnavailable; toInt truncates values above Int.MAX_VALUE.
                        val timeoutInMs = Settings.getSettingsSharedPreferences()
                                .getLong("wifi_timeout_interval", 0)
                        if (timeoutInMs > 0) {
                            logDebug("Setting Custom timeout interval of $timeoutInMs")
                            connectivityManager.requestNetwork(networkRequestBuilder.build(), it, timeoutInMs.toInt())
                        } else {
                            logDebug("Using default timeout interval")
                            connectivityManager.requestNetwork(networkRequestBuilder.build(), it)
                        }

                        // Auth-error monitoring starts only after the request is registered, for
                        // the same SSID.
                        connectionTracker.startMonitoring(aSsid, ssidListener)
                    }
                    connectionArgs = connArgs
                } catch (e: IllegalArgumentException) {
                    AppLogger.error(TAG, "Clearing Bssid ${connArgs.networkBssid} on exception $e")
                    connectionArgs = connArgs
                    clearBssidAndNotifyCancel()
                    resetSwitchState()
                } catch (e: IllegalStateException) {
                    AppLogger.error(TAG, "Clearing Bssid ${connArgs.networkBssid} on exception $e in setNetworkSpecifier")
                    connectionArgs = connArgs
                    clearBssidAndNotifyCancel()
                    resetSwitchState()
                }
            }
        } else {
            scope.launch {
                notifyWifiDisabled()
            }
        }
    }

    override fun unregisterObserver(aObserver: WiFiSwitcherObserverIntf?) {
        logDebug("[WIFI] unregisterObserver")

        if (null != aObserver) {
            observers.remove(aObserver)
        }
    }

    init {
        aWifiMonitor.registerObserver(wifiObserver)
    }

    /**
     * Inner class so its methods can reach the switcher's state; each attempt gets a new instance.
     */
    inner class WifiNetworkCallback : ConnectivityManager.NetworkCallback {
        constructor(flags: Int) : super(flags)

        constructor() : super()

        /**
         * Logging happens on the callback thread; the state change is moved onto the main scope
         * before marking the network available.
         */
        override fun onAvailable(aNetwork: Network) {
            logDebug("[WIFI] networkCallback onAvailable: $aNetwork")
            logConnectionResult(true)
            scope.launch {
                connectionArgs?.requestedSsid?.let { ssid ->
                    val bssid = connectionArgs?.networkBssid ?: WifiUtils.getBssidFromSsid(ssid)
                    bssid?.let {
                        bssidCache.registerBssid(ssid, it)
                    }
                }
                connectionArgs?.networkAvailable = true
                evaluateConnectionEstablished()
            }
        }

        override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
            logDebug("[WIFI] networkCallback onBlockedStatusChanged")
        }

        override fun onCapabilitiesChanged(network: Network,
                                           networkCapabilities: NetworkCapabilities) {
            logDebug("[WIFI] networkCallback onCapabilitiesChanged")
        }

        override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
            logDebug("[WIFI] networkCallback onLinkPropertiesChanged")
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            logDebug("[WIFI] networkCallback onLosing")
        }

        /**
         * Losing the network after joining is reported to observers as USER_CANCELED, with the
         * cached BSSID dropped and the switch torn down.
         */
        override fun onLost(network: Network) {
            logDebug("[WIFI] networkCallback onLost")
            scope.launch {
                mCameraWifiActiveObservable.updateWifiState(false)
                clearBssidAndNotifyCancel()
                resetSwitchState()
            }
        }

        /**
         * Called when no match is found or the custom timeout expires; the cached BSSID is dropped
         * so the next try is not pinned to it.
         */
        override fun onUnavailable() {
            logDebug("[WIFI] networkCallback onUnavailable")
            logConnectionResult(false)

            scope.launch {
                clearBssidAndNotifyCancel()
                resetSwitchState()
            }
        }
    }
}
