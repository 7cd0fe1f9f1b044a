package com.garmin.android.lib.network

import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.ConnectivityManager.OnNetworkActiveListener
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.net.NetworkRequest
import android.os.Build
import com.garmin.android.lib.base.system.AppLogger
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Monitors network connectivity and notifies on network changes
 *
 * @property mScope coroutine scope used for network event processing
 * @property defaultNetwork network currently in use, or null if none
 * @property boundNetwork network the process is bound to, or null if unbound
 * @property recentlyLostNetwork network that was most recently lost
 * @property boundNetworkActive app-bound network is active
 * @property networkCallback receives and processes network event callbacks
 * @property connectionType network connection type
 * @property observers notifies observer on network events
 * @property mProcessToNetworkBinder binds to networks as needed
 */
class NetworkConnectivityMonitor(
    private val mConnectivityManager: ConnectivityManager,
    private val mProcessToNetworkBinder: NetworkBinder
) :
    NetworkConnectivityBroadcasterIntf() {

    companion object {
        
        private val TAG = NetworkConnectivityMonitor::class.java.simpleName
    }

    /**
     * Assigned only in start(); any callback or listener that fires before start() would hit an
     * uninitialized scope.
     */
    private lateinit var mScope: CoroutineScope
    private var defaultNetwork: Network? = null
    private var boundNetwork: Network? = null
    /**
     * Kept after onLost so the manager's stale activeNetwork is not reported again; never cleared,
     * so a lost network that later returns is ignored until another one is chosen.
     */
    private var recentlyLostNetwork: Network? = null
    /**
     * Volatile because isBoundNetworkActive() may be read from threads other than the one running
     * updates.
     */
    @Volatile
    private var boundNetworkActive:Boolean = false
    private var connectionType: NetworkConnectionType = NetworkConnectionType.NONE
    /**
     * Copy-on-write so observers can add or remove themselves during notifyObservers() without a
     * concurrent modification error.
     */
    private val observers = CopyOnWriteArraySet<NetworkConnectivityObserverIntf>()
    private val networkCallback = NetworkCallbackHandler()
    
    /**
     * Callback for default network active events
     */
    private val defaultNetworkActiveListener = OnNetworkActiveListener {
        onDefaultNetworkActive()
    }

    /**
     * Runs on whatever thread the binder notifies from, unlike the callback paths, which hop onto
     * mScope first.
     */
    private fun boundNetworkChanged(aNetwork: Network?) {
        logDebug("boundNetworkChanged aNetwork $aNetwork")
        boundNetwork = aNetwork
        boundNetworkActive = aNetwork != null
        updateNetwork()
    }

    private fun getConnectionStatus(): NetworkConnection =
        when (connectionType) {
            NetworkConnectionType.NONE -> NetworkConnection.DISCONNECTED
            else -> NetworkConnection.CONNECTED
        }


    /**
     * Classifies a network by its transport and whether it has internet capability
     */
    private fun classifyNetworkType(network: Network?): NetworkConnectionType {
        // A null network (none active, or only the recently lost one) counts as disconnected.
        if (network == null)
            return NetworkConnectionType.NONE

        // The manager returns null capabilities for a network it no longer tracks; that also maps
        // to NONE.
        val netCapabilities = mConnectivityManager.getNetworkCapabilities(network)
        return netCapabilities?.let { networkCapabilities ->
             when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->  {
                        when {
                            isInternetCapable(networkCapabilities) -> NetworkConnectionType.WIFIINTERNETCONNECTION
                            else ->  NetworkConnectionType.WIFILOCALCONNECTION
                        }
                    }
                    // Ethernet is reported with the Wi-Fi types, so observers cannot tell the two
                    // apart.
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                        when {
                            isInternetCapable(networkCapabilities) -> NetworkConnectionType.WIFIINTERNETCONNECTION
                            else -> NetworkConnectionType.WIFILOCALCONNECTION
                        }
                    }
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                        when {
                            // Cellular without internet is treated as no connection, unlike
                            // local-only Wi-Fi, which still counts as connected.
                            isInternetCapable(networkCapabilities) -> NetworkConnectionType.MOBILEDATAINTERNETCONNECTION
                            else -> NetworkConnectionType.NONE
                        }
                    }
                    else -> NetworkConnectionType.NONE
                }
        } ?: NetworkConnectionType.NONE
    }
    
    private fun isInternetCapable(capabilities: NetworkCapabilities) =
        when {
            // From Q onward only the internet capability is required; earlier releases also need
            // validation, so an unvalidated captive network reads as local-only there.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                capabilities.hasCapability(NET_CAPABILITY_INTERNET)
            }
            else -> capabilities.hasCapability(NET_CAPABILITY_INTERNET) && capabilities.hasCapability(
                NET_CAPABILITY_VALIDATED)
        }

    private fun logDebug(s: String) {
        AppLogger.debug(TAG, s)
    }

    private fun onDefaultNetworkActive() {
        logDebug("onNetworkActive isDefaultNetworkActive: ${mConnectivityManager.isDefaultNetworkActive}")
        // Posted to the main scope so every updateNetwork() call from callbacks runs on one thread
        // and the unsynchronized fields are not raced.
        mScope.launch {
            updateNetwork()
        }
    }

    /**
     * Helper method to update the observers.  It is assumed at this point
     * that a change in network has happened
     */
    private fun notifyObservers() {
        logDebug("notifyObservers")
        observers.iterator().forEach { observer ->
            @Suppress("KotlinConstantConditions")
            observer.networkConnectionChanged(getConnectionStatus(), connectionType)
        }
    }

    private fun updateNetwork() {
        // A bound network takes precedence over the system default. Either one is discarded if it
        // equals the network just lost, because activeNetwork can still return it briefly after
        // onLost.
        val theNetwork = (boundNetwork ?: mConnectivityManager.activeNetwork)
            ?.takeIf { network -> network != recentlyLostNetwork }
        val theNetworkType = classifyNetworkType(theNetwork)
        // Do not accept unknown network types
        var theUseNetwork = when (theNetworkType) {
            NetworkConnectionType.MOBILEDATAINTERNETCONNECTION -> theNetwork
            NetworkConnectionType.WIFIINTERNETCONNECTION -> theNetwork
            NetworkConnectionType.WIFILOCALCONNECTION -> theNetwork
            NetworkConnectionType.NONE -> null
        }

        logDebug("updateNetwork activeNetwork: ${mConnectivityManager.activeNetwork}, mBoundNetwork: $boundNetwork, mRecentlyLostNetwork: $recentlyLostNetwork, theNetwork: $theUseNetwork, theNetworkType: $theNetworkType")

        // If the network has changed, set new network and indicate change
        var theNetworkChanged = false
        if (defaultNetwork != theUseNetwork) {
            logDebug("network changed from $defaultNetwork to ${theUseNetwork}")
            theNetworkChanged = true
            defaultNetwork = theUseNetwork
        }
        // If the type has changed or the network has changed, indicate change
        val oldConnectionType = connectionType
        // A network switch with the same type, such as one Wi-Fi to another, still notifies
        // observers.
        if ((connectionType != theNetworkType) || theNetworkChanged) {
            connectionType = theNetworkType
            logDebug("network type changed from $oldConnectionType to $connectionType (${getConnectionStatus()})")
            theNetworkChanged = true
        }
        if (theNetworkChanged) {
            notifyObservers() // both network and type change or either one, so just do both
        }
    }

    override fun addNetworkConnectivityObserver(intf: NetworkConnectivityObserverIntf?) {
        logDebug("addNetworkConnectivityObserver")
        intf?.let { observers.add(intf) }
    }

    override fun currentStatus(): NetworkConnection {
        // Only logged. With a bound network, or a recently lost one that is filtered out,
        // defaultNetwork can legitimately differ from activeNetwork.
        if (defaultNetwork != mConnectivityManager.activeNetwork) {
            AppLogger.error(TAG, "currentStatus network mismatch network: $defaultNetwork, activeNetwork: ${mConnectivityManager.activeNetwork}")
        }
        return getConnectionStatus()
    }

    /**
     * @return true if the network is bound to a network, this is
     * mainly for WiFi networks
     */
    fun isBoundNetworkActive() = boundNetworkActive

    /**
     * @return true if the phone currently has a usable network
     */
    fun hasNetworkConnection() = getConnectionStatus() == NetworkConnection.CONNECTED

    /**
     * Starts network monitoring
     */
    fun start() {
        // A new MainScope is created on each call and never cancelled; calling start() twice also
        // registers the callback twice.
        mScope = MainScope()
        // The binder observer is added before the first updateNetwork() so an existing bind is
        // picked up by later updates.
        mProcessToNetworkBinder.addObserver(this::boundNetworkChanged)
        val theNetworkRequestorBuilder = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
        val theNetworkRequest =theNetworkRequestorBuilder.build()
        // The request lists three transports, so only networks using one of them produce
        // callbacks.
        mConnectivityManager.registerNetworkCallback(theNetworkRequest, networkCallback)
        mConnectivityManager.addDefaultNetworkActiveListener(defaultNetworkActiveListener)
        // Seeds state synchronously, because no callback may fire if the connectivity state never
        // changes.
        updateNetwork()
    }

    override fun removeNetworkConnectivityObserver(intf: NetworkConnectivityObserverIntf?) {
        logDebug("removeNetworkConnectivityObserver")
        // Null is passed straight to remove(), which simply finds nothing to remove.
        observers.remove(intf)
    }

    override fun type(): NetworkConnectionType {
        if (defaultNetwork != mConnectivityManager.activeNetwork) {
            AppLogger.error(TAG, "type network mismatch network: $defaultNetwork, activeNetwork: ${mConnectivityManager.activeNetwork}")
        }
        return connectionType
    }

    /**
     * Network related callbacks
     */
    private inner class NetworkCallbackHandler : NetworkCallback() {

        /**
         * @param aNetwork network that became available
         */
        override fun onAvailable(aNetwork: Network) {
            // Framework callbacks arrive on a binder thread, so the update is posted to mScope
            // rather than run here.
            logDebug("onAvailable aNetwork $aNetwork")
            mScope.launch {
                updateNetwork()
            }

        }

        /**
         * Called on network state changes
         *
         * @param aNetwork network that changed
         * @param aBlocked network changed as blocked or unblocked
         */
        override fun onBlockedStatusChanged(aNetwork: Network, aBlocked: Boolean) {
            logDebug("onBlockedStatusChanged aNetwork $aNetwork, aBlocked $aBlocked")
            mScope.launch {
                updateNetwork()
            }
        }

        override fun onCapabilitiesChanged(aNetwork: Network,
                                           aNetworkCapabilities: NetworkCapabilities) {
            logDebug("onCapabilitiesChanged aNetwork $aNetwork, " +
                    "NET_CAPABILITY_INTERNET ${aNetworkCapabilities.hasCapability(NET_CAPABILITY_INTERNET)}, " +
                    "NET_CAPABILITY_VALIDATED ${aNetworkCapabilities.hasCapability(NET_CAPABILITY_VALIDATED)}, " +
                    "TRANSPORT_WIFI ${aNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)}, " +
                    "TRANSPORT_CELLULAR ${aNetworkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)}" +
                    "\ntheCapabilities expanded: $aNetworkCapabilities")
            mScope.launch {
                updateNetwork()
            }

        }

        /**
         * Link and losing events are only logged; no update runs until the network is actually
         * lost or its capabilities change.
         */
        override fun onLinkPropertiesChanged(aNetwork: Network, aLinkProperties: LinkProperties) {
            logDebug("onLinkPropertiesChanged aNetwork $aNetwork")
        }

        override fun onLosing(aNetwork: Network, aMaxMsToLive: Int) {
            logDebug("onLosing aNetwork $aNetwork, aMaxMsToLive $aMaxMsToLive")
        }

        /**
         * Called when a network has been lost
         *
         * @param aNetwork network that was lost and is now considered unavailable
         */

        override fun onLost(aNetwork: Network) {
            // All of onLost runs inside the scope so recentlyLostNetwork is set and read on the
            // same thread that runs updateNetwork().
            mScope.launch {
                logDebug("onLost network $aNetwork")
                // Save the lost network so updateNetwork() does not
                // return it
                recentlyLostNetwork = aNetwork
                // Drop the bind only if the lost network is the bound one
                if (aNetwork == boundNetwork) {
                    // clear and unbind bound network
                    mProcessToNetworkBinder.bindToNetwork(null)
                }
                updateNetwork()
            }
        }

        override fun onUnavailable() {
            logDebug("onUnavailable called")
        }
    }

}
