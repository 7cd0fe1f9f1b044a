package com.garmin.android.lib.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.bluetooth.BluetoothChannelManager
import com.garmin.android.lib.base.system.AppLogger
import com.garmin.android.lib.bluetooth.BluetoothProtocols.BluetoothProtocol
import com.garmin.android.lib.bluetooth.BluetoothProtocols.WhereToCallbacks
import com.garmin.android.lib.streams.AsyncStreamFactory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Device connection manager handles the majority of Bluetooth connection requirements unless noted
 */
/**
 * Construct the object. Wait for the Bluetooth adapter to start before attempting to connect to required devices.
 * @param  aBroadcastReceiverHelper helper class to handle Bluetooth on/off and ACL intent filters
 * @param  mSupportedProtocols the supported protocols for handling devices
 * @param  mReconnectStrategy the reconnect strategy to use for handling connection
 * @param  mForegroundServiceHelper helper for handling android foreground service
 * @param  mAsyncStreamFactory the factory to use for creating streams
 * @param  mBluetoothAdapter given bluetooth adapter
 * @param  mUuidAutoConnectFilter filter used for device connection restrictions
 * @param  mHasBluetoothPermission function to query bluetooth permissions
 * @param  aProcessLifecycle process lifecycle used to auto-connect when the app is resumed
 */
class BluetoothDeviceConnectionManager(
    aBroadcastReceiverHelper: BroadcastReceiverHelper,
    private val mSupportedProtocols: Set<BluetoothProtocol>,
    private val mReconnectStrategy: BackoffConnectionPolicy,
    private val mForegroundServiceHelper: BluetoothLogIntf,
    private val mAsyncStreamFactory: AsyncStreamFactory,
    private val mBluetoothAdapter: BluetoothAdapter,
    private val mUuidAutoConnectFilter: ProtocolDeviceFilter,
    private val mHasBluetoothPermission: () -> Boolean,
    aProcessLifecycle: Lifecycle
) : DeviceManagerIntf(), UuidDeviceBonder.ProtocolConnector, CoroutineScope,
    DefaultLifecycleObserver {
    companion object {
        @JvmField
        var debugLogEnabled = false
        private const val TAG = "AcmeDeviceConnectionManager"
    }

    private var mAutoConnectFilter: DeviceManagerAutoConnectFilterIntf? = null
    private var mConnectionsAllowed = true

    /**
     * The associative array of devices used by the connection manager, keyed by device address
     */
    private var mManagedDevices = HashMap<String, ManagedDevice>()
    /**
     * SupervisorJob keeps one failed reconnect coroutine from cancelling the others launched in
     * this scope.
     */
    private val mCoroutineContext = SupervisorJob()

    /**
     * Device Manager handles its own coroutines
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + mCoroutineContext

    /**
     * Listeners notified about socket connection results
     */
    private val mConnectorObservers = HashSet<DeviceConnectionListener>()
    private val mConnectionManagerObservers = HashMap<DeviceManagerObserverIntf, HashSet<String>>()

    init {
        aBroadcastReceiverHelper.addListener(object : BroadcastReceiverHelper.Listener() {
            override fun onBluetoothStateChanged(aState: Int) {
                // Radio on starts auto-connect; radio off closes every managed device and releases
                // its foreground service hold.
                if (aState == BluetoothAdapter.STATE_ON) {
                    log("bluetooth status turned on")
                    autoConnectToAllAvailableDevices()
                } else if (aState == BluetoothAdapter.STATE_OFF) {
                    log("bluetooth status turned off")
                    closeAllDevices()
                }
            }

            override fun onAclConnected(aDevice: BluetoothDevice) {
                log("acl connected ${BluetoothExtensionsKt.describeDevice(aDevice)}")
                this@BluetoothDeviceConnectionManager.onAclConnected(aDevice)
            }

            override fun onAclDisconnected(aDevice: BluetoothDevice) {
                log("acl disconnected ${BluetoothExtensionsKt.describeDevice(aDevice)}")
                this@BluetoothDeviceConnectionManager.onAclDisconnected(aDevice)
            }
        })
        // Registers for process lifecycle events so onResume triggers auto-connect when the app
        // comes back to the foreground.
        aProcessLifecycle.addObserver(this)
        // The reconnect strategy listens for socket connection results
        addConnectorObserver(mReconnectStrategy)
    }

    override fun getDevice(aDeviceId: String): DeviceIntf? {
        var foundDevice: DeviceIntf? = null
        log("getDevice: $aDeviceId")
        val theManagedDevice = mManagedDevices[aDeviceId]
        if (theManagedDevice != null) {
            log("getDevice found device: $aDeviceId")
            foundDevice = theManagedDevice.device
        } else {
            log("getDevice did not find device: $aDeviceId")
        }
        return foundDevice
    }

    /**
     * Filters manager device map based on provided protocols and creates a list of devices for those that have all the fields
     *
     * @param aProtocols hash set of protocols to use for filtering devices in connection manager device map.
     * @return An array list of devices that are determined to be from a valid Bluetooth device, and have all
     * the protocols provided in aProtocols.
     */
    override fun getDevices(aProtocols: ArrayList<String>): ArrayList<DeviceIntf> {
        val theFilteredDevices = ArrayList<DeviceIntf>()
        // With an empty protocol list protocolsMatch returns false, so the result is empty rather
        // than listing all devices.
        val theFilterProtocolSet = aProtocols.toHashSet()
        for (entry in mManagedDevices.entries) {
            if (protocolsMatch(entry.value.device, theFilterProtocolSet)) {
                theFilteredDevices.add(entry.value.device)
            }
        }
        log("getDevices ${describeDevices()}")
        return theFilteredDevices
    }

    // Connect by aBluetoothDevice
    override fun connect(aBluetoothDevice: BluetoothDevice, aConnectorObserver: DeviceConnectionListener?) {
        log("connectDevice device: ${BluetoothExtensionsKt.describeDevice(aBluetoothDevice)}, mAcmeDevices: ${describeDevices()}")
        addConnectorObserver(aConnectorObserver)
        // Check if the device already exists in the device set
        val theExistingManagedDevice = mManagedDevices[aBluetoothDevice.address]
        // Devices are keyed by Bluetooth address, so a repeat request for the same device reuses
        // the cached entry instead of building a second channel.
        if (theExistingManagedDevice != null) {
            log("connectDevice device exists: ${BluetoothExtensionsKt.describeDevice(aBluetoothDevice)}")
            //If so then use the existing device and alert the consumer that the device already exists if possible
            when (theExistingManagedDevice.device.connectionState()) {
                ConnectionState.CONNECTING -> {
                    log("connectDevice Device already connecting: ${BluetoothExtensionsKt.describeDeviceIntf(theExistingManagedDevice.device)}")
                    notifyConnectionManagerObservers(
                        theExistingManagedDevice.device,
                        BtStatus.OK,
                        DeviceManagerObserverIntf::deviceConnecting
                    )
                }
                ConnectionState.DISCONNECTED -> {
                    log("connectDevice Device disconnected: ${BluetoothExtensionsKt.describeDeviceIntf(theExistingManagedDevice.device)}")
                    connectManagedDevice(theExistingManagedDevice)
                }
                ConnectionState.CONNECTED -> {
                    log("connectDevice Device already connected: ${BluetoothExtensionsKt.describeDeviceIntf(theExistingManagedDevice.device)}")
                    notifyConnectionManagerObservers(
                        theExistingManagedDevice.device,
                        BtStatus.OK,
                        DeviceManagerObserverIntf::deviceConnected
                    )
                    // A device that is already connected still reports socketConnected, so the
                    // caller's listener added above gets a result for this request.
                    notifyConnectorObservers(
                        theExistingManagedDevice.device.device,
                        DeviceConnectionListener::onConnectionSucceeded
                    )
                }
            }
        } else {
            log("connectDevice device does not exist: ${BluetoothExtensionsKt.describeDevice(aBluetoothDevice)}")
            // If not then try and create a new device based off of that information
            val theManagedDevice = createManagedDevice(aBluetoothDevice)
            if (theManagedDevice != null) {
                // Add the device to the cache and connect
                log("connectDevice Adding acme device to cache: ${BluetoothExtensionsKt.describeDevice(aBluetoothDevice)}")
                mManagedDevices[aBluetoothDevice.address] = theManagedDevice
                connectManagedDevice(theManagedDevice)
            } else {
                log(
                    "connectDevice failed, device not a acme device, or not a supported device, or has unknown spd uuids: " +
                        BluetoothExtensionsKt.describeDevice(
                            aBluetoothDevice
                        )
                )
                // Only connector observers hear about this failure; the device was never added to
                // the map.
                notifyConnectorObservers(aBluetoothDevice, DeviceConnectionListener::onConnectionFailed)
            }
        }
    }

    /**
     * Attempt to connect to a given device
     *
     * @param aDevice the device to attempt to connect to
     */
    override fun connect(aDevice: DeviceIntf?) {
        log("connect called for ${aDevice?.let { BluetoothExtensionsKt.describeDeviceIntf(it) }}")
        if (aDevice == null) {
            AppLogger.error(TAG, "connect called for null device")
        } else {
            if (mBluetoothAdapter.isEnabled) {
                if (mHasBluetoothPermission()) {
                    val theDevice = try {
                        // getRemoteDevice throws IllegalArgumentException for a malformed address,
                        // and that is reported to observers as a disconnect with status OTHER.
                        mBluetoothAdapter.getRemoteDevice(aDevice.id())
                    } catch (aIllegalArgumentException: IllegalArgumentException) {
                        AppLogger.error(TAG, "connect called with Invalid MAC Address")
                        notifyConnectionManagerObservers(
                            aDevice,
                            BtStatus.OTHER,
                            DeviceManagerObserverIntf::deviceDisconnected
                        )
                        return
                    }
                    // Only bonded devices are connected; an unbonded device is reported as
                    // insufficient authorization and any cached entry is closed and dropped.
                    if (BluetoothExtensionsKt.isBonded(theDevice)) {
                        connect(theDevice, null)
                    } else {
                        notifyConnectionManagerObservers(
                            aDevice,
                            BtStatus.INSUFFICIENTAUTHORIZATION,
                            DeviceManagerObserverIntf::deviceDisconnected
                        )
                        val theManagedDevice = mManagedDevices[theDevice.address]
                        if (theManagedDevice != null) {
                            closeDevice(theManagedDevice, true)
                        }
                    }
                } else {
                    notifyConnectionManagerObservers(
                        aDevice,
                        BtStatus.OTHER,
                        DeviceManagerObserverIntf::deviceDisconnected
                    )
                }
            } else {
                notifyConnectionManagerObservers(aDevice, BtStatus.RADIOOFF, DeviceManagerObserverIntf::deviceDisconnected)
            }
        }
    }

    /**
     * Attempt to disconnect from a given device
     *
     * @param aDevice the device to disconnect from
     *
     */
    override fun disconnect(aDevice: DeviceIntf?) {
        log("disconnect called for ${aDevice?.let { BluetoothExtensionsKt.describeDeviceIntf(it) }}")
        val theDeviceId = aDevice?.id()
        val theManagedDevice = theDeviceId?.let { mManagedDevices[it] }
        if (theManagedDevice != null) {
            closeDevice(theManagedDevice, true)
        }
    }

    /**
     * Registers an observer with the connection manager
     */
    override fun registerObserver(aObserver: DeviceManagerObserverIntf?, aProtocols: HashSet<String>?) {
        log("registerObserver")
        if (aObserver != null) {
            // A null protocol set is stored as empty, which notifyConnectionManagerObservers
            // treats as matching every device.
            mConnectionManagerObservers[aObserver] = aProtocols ?: HashSet()

            // notify on registration if devices are already connected
            for (theManagedDevice in mManagedDevices.values) {
                // Only devices already in CONNECTED state are reported right away; devices still
                // connecting are reported later through the normal callbacks.
                if (isConnectedWithProtocols(theManagedDevice.device, aProtocols)) {
                    aObserver.deviceConnected(theManagedDevice.device, BtStatus.OK)
                }
            }
        }
    }

    override fun removeObserver(aObserver: DeviceManagerObserverIntf?) {
        log("removeObserver")
        if (aObserver != null) {
            mConnectionManagerObservers.remove(aObserver)
        }
    }

    /**
     * Remove connector observer
     */
    override fun removeCallback(aConnectorCallback: DeviceConnectionListener?) {
        mConnectorObservers.remove(aConnectorCallback)
    }

    fun setAutoConnectFilter(aAutoConnectFilter: DeviceManagerAutoConnectFilterIntf) {
        // Setting a filter runs auto-connect right away, so newly accepted devices connect without
        // waiting for a radio or resume event.
        mAutoConnectFilter = aAutoConnectFilter
        autoConnectToAllAvailableDevices()
    }

    /**
     * Provides the current state of the radio
     */
    override fun radioStatus(): BtRadioState =
        when (mBluetoothAdapter.isEnabled) {
            true -> BtRadioState.POWERON
            false -> BtRadioState.POWEROFF
        }

    override fun start() {
        // Mark that connection is enabled and attempt to connect to all devices
        log("startConnectionAttempts")
        // Guards against repeated calls so a start while already allowed does not trigger another
        // round of auto-connect.
        if (!mConnectionsAllowed) {
            mConnectionsAllowed = true
            autoConnectToAllAvailableDevices()
        }
    }

    override fun stop() {
        log("stopConnectionAttempts")
        // Only stops future auto-connect rounds; connections already made or reconnects already
        // scheduled are left alone.
        if (mConnectionsAllowed) {
            mConnectionsAllowed = false
        }
    }

    /**
     * Bond state of a given device
     *
     * @param aDeviceId the MAC id of the device to check
     */
    override fun bondState(aDeviceId: String): BtBondState? =
        if (mBluetoothAdapter.isEnabled && mHasBluetoothPermission()) {
            try {
                val theDevice = mBluetoothAdapter.getRemoteDevice(aDeviceId)
                // Check for if bonded
                val theBondState = if (BluetoothExtensionsKt.isBonded(theDevice)) {
                    BtBondState.BONDED
                } else {
                    BtBondState.NONE
                }
                log("bondState theDevice: ${BluetoothExtensionsKt.describeDevice(theDevice)}")
                theBondState
            } catch (aIllegalArgumentException: IllegalArgumentException) {
                AppLogger.error(TAG, "bondState with Invalid MAC Address")
                null
            }
        } else {
            null
        }

    /**
     * For when the app returns from the background
     */
    override fun onResume(owner: LifecycleOwner) {
        log("onResume (App Foregrounded)")
        autoConnectToAllAvailableDevices()
    }

    /**
     * Connects to all bonded devices that pass the auto-connect filters, if connection attempts are allowed
     */
    private fun autoConnectToAllAvailableDevices() {
        log("autoConnectToAllAvailableDevices")
        if (mConnectionsAllowed) {
            onAutoConnectStart()
            // The adapter helper returns an empty set instead of failing, so this loop does
            // nothing when no bonded devices can be listed.
            for (theBondedDevice in BluetoothExtensionsKt.getBondedDevicesOrEmpty(mBluetoothAdapter)) {
                // A device must pass the address filter or the UUID filter, and must also be
                // bonded with a supported protocol, before a connection is attempted.
                if (shouldAutoConnect(theBondedDevice)) {
                    if (isValidAndSupportedDevice(theBondedDevice)) {
                        log("autoConnectToAllAvailableDevices bonded and acme device, trying to connect to ${BluetoothExtensionsKt.describeDevice(theBondedDevice)}")
                        connect(theBondedDevice, null)
                    } else {
                        log("autoConnectToAllAvailableDevices bonded and not acme device or not supported, skip connection to ${BluetoothExtensionsKt.describeDevice(theBondedDevice)}")
                    }
                } else {
                    log("autoConnectToAllAvailableDevices device filtered, connection not started to ${BluetoothExtensionsKt.describeDevice(theBondedDevice)}")
                }
            }
        } else {
            // Log on debug when connection attempts are disabled
            log("autoConnectToAllAvailableDevices did not start connecting due to connection attempts disallowed")
        }
    }

    private fun connectManagedDevice(aManagedDevice: ManagedDevice) {
        // Cancels any pending reconnect job before starting a new attempt, so a delayed reconnect
        // cannot fire a second connect on a device that is already connecting.
        aManagedDevice.closeHandle?.cancel()
        if (BluetoothExtensionsKt.isDiscoveringSafe(mBluetoothAdapter)) {
            AppLogger.warn(TAG, "connectAcmeDevice attempting to connect while discovering")
        }
        log(
            "connectAcmeDevice Connecting to acme device: ${BluetoothExtensionsKt.describeDeviceIntf(aManagedDevice.device)}, mConnectionsAllowed: " +
                mConnectionsAllowed
        )
        aManagedDevice.onConnecting()
        aManagedDevice.device.connect(object : DeviceConnectionListenerAdapter() {
            // Handle Socket Disconnecting
            override fun onDeviceFailed(aBluetoothDevice: BluetoothDevice) {
                log("socketDisconnecting called: ${BluetoothExtensionsKt.describeDeviceIntf(aManagedDevice.device)}")
                notifyConnectionManagerObservers(
                    aManagedDevice.device,
                    getBtStatus(aManagedDevice.device),
                    DeviceManagerObserverIntf::deviceDisconnecting
                )
                aManagedDevice.onSocketDisconnecting()
            }

            /**
             * Handle connected device
             */
            override fun onConnectionSucceeded(aBluetoothDevice: BluetoothDevice) {
                // The foreground service is updated before observers are notified, so it is marked
                // connected before any observer callback runs.
                aManagedDevice.onSocketConnected()
                log("socketConnected called: ${BluetoothExtensionsKt.describeDeviceIntf(aManagedDevice.device)}")
                notifyConnectionManagerObservers(
                    aManagedDevice.device,
                    BtStatus.OK,
                    DeviceManagerObserverIntf::deviceConnected
                )
                notifyConnectorObservers(
                    aManagedDevice.device.device,
                    DeviceConnectionListener::onConnectionSucceeded
                )
            }

            /**
             * Handle disconnection: close the device and reconnect if necessary
             */
            override fun onDeviceDisconnected(aBluetoothDevice: BluetoothDevice) {
                log("socketDisconnect called: ${BluetoothExtensionsKt.describeDeviceIntf(aManagedDevice.device)}")
                notifyConnectionManagerObservers(
                    aManagedDevice.device,
                    getBtStatus(aManagedDevice.device),
                    DeviceManagerObserverIntf::deviceDisconnected
                )
                // Closes without releasing the foreground service (false) because a reconnect may
                // follow; reconnectIfNecessary releases it through onClosing only when no
                // reconnect is scheduled.
                closeDevice(aManagedDevice, false)
                reconnectIfNecessary(aManagedDevice)
            }

            /**
             * Notify the connector observers that the connection failed
             */
            override fun onConnectionFailed(aBluetoothDevice: BluetoothDevice) {
                log("socketConnectFailed called: ${BluetoothExtensionsKt.describeDeviceIntf(aManagedDevice.device)}")
                // Only connector observers are notified of failure; manager observers get no
                // disconnect event here.
                notifyConnectorObservers(aManagedDevice.device.device, DeviceConnectionListener::onConnectionFailed)
            }

            override fun onDeviceConnecting(aBluetoothDevice: BluetoothDevice) {
                log("socketConnecting called: ${BluetoothExtensionsKt.describeDeviceIntf(aManagedDevice.device)}")
                notifyConnectionManagerObservers(
                    aManagedDevice.device,
                    BtStatus.OK,
                    DeviceManagerObserverIntf::deviceConnecting
                )
            }
        })
    }

    /**
     * Closes the device and optionally releases its foreground service.
     *
     * @param aManagedDevice is the device to be closed.
     * @param aDeviceService whether the foreground service for the device is released.
     */
    private fun closeDevice(aManagedDevice: ManagedDevice, aDeviceService: Boolean) {
        log("close closing device ${BluetoothExtensionsKt.describeDeviceIntf(aManagedDevice.device)}")
        // Stop pending reconnect job
        aManagedDevice.closeHandle?.cancel()

        // Callers pass true for user disconnects, radio off, ACL loss and lost bonds; the
        // socket-disconnect path passes false and leaves the release to reconnectIfNecessary.
        if (aDeviceService) {
            aManagedDevice.onClosing()
        }

        aManagedDevice.device.close()
        // The status is read after close so it reflects the adapter, permission and bond state at
        // the moment of closing.
        val theStatus = getBtStatus(aManagedDevice.device)
        // Only a device that has lost its bond is dropped from the map; other closed devices stay
        // cached so a later connectDevice reuses the same managed device.
        when (theStatus) {
            BtStatus.INSUFFICIENTAUTHORIZATION -> {
                // Remove the managed device from the connection manager's device pool
                removeDeviceFromList(aManagedDevice.device.device.address)
            }
            else -> log("close device closed")
        }
    }

    /**
     * Closes all devices connected
     */
    private fun closeAllDevices() {
        // Devices with no bond are removed from the map inside closeDevice during this loop over
        // the map's entries.
        for (entry in mManagedDevices.entries) {
            closeDevice(entry.value, true)
        }
    }

    /**
     * Informs the observers about device connection and disconnections via the observer pattern defined for this
     * connection manager.
     */
    private fun notifyConnectionManagerObservers(
        aDevice: DeviceIntf,
        aStatus: BtStatus,
        aDeviceMangerObserverFunction: (DeviceManagerObserverIntf, DeviceIntf, BtStatus) -> Unit
    ) {
        // Notify observers about the connected or disconnected device
        // Create an array of observers that meet the supported protocol requirement
        val theVerifiedObservers = ArrayList<DeviceManagerObserverIntf>()
        log("notifyConnectionManagerObservers mConnectionManagerObservers.size:${mConnectionManagerObservers.size}, aStatus: $aStatus")
        // Iterates a copy so an observer that registers or removes observers inside its callback
        // does not change the map being walked.
        for ((theDeviceObserver, theProtocols) in mConnectionManagerObservers.toList()) {
            // An observer registered with an empty protocol set receives events for every device;
            // otherwise the device must offer all of the observer's protocols.
            if (!theProtocols.isEmpty()) {
                if (!aDevice.protocols().containsAll(theProtocols)) continue
            }
            theVerifiedObservers.add(theDeviceObserver)
        } // End for each device observer registered
        log(
            "notifyConnectionManagerObservers theVerifiedObservers.size:${theVerifiedObservers.size}, aStatus: $aStatus, aDeviceMangerObserverFunction:$aDeviceMangerObserverFunction"
        )
        for (theVerifiedObserver in theVerifiedObservers) {
            aDeviceMangerObserverFunction(theVerifiedObserver, aDevice, aStatus)
        }
    }

    /**
     * Informs the connector observers about socket connection results.
     */
    private fun notifyConnectorObservers(
        aDevice: BluetoothDevice,
        aDeviceConnectionListenerFunction: (DeviceConnectionListener, BluetoothDevice) -> Unit
    ) {
        if (mConnectorObservers.isEmpty()) {
            log("notifyConnectorObservers no listeners!")
        }
        // Iterates a copy so a listener may remove itself through removeCallback while being
        // notified.
        for (aObserver in mConnectorObservers.toList()) {
            aDeviceConnectionListenerFunction(aObserver, aDevice);
        } // End for each device observer registered
    }

    /**
     * Connects to the device if it is bonded, should be auto-connected and is a supported device.
     * @param  aDevice Device to be auto-connected
     */
    private fun onAclConnected(aDevice: BluetoothDevice) {
        // An ACL link from an unbonded device never starts an auto-connect.
        if (!BluetoothExtensionsKt.isBonded(aDevice)) {
            return
        }

        // If uuid supports auto connect then auto connect to device
        if (shouldAutoConnect(aDevice) && isValidAndSupportedDevice(aDevice)) {
            connect(aDevice, null)
        }
    }

    /**
     * Inform observers that the device has disconnected.
     * @param aDevice the device that was disconnected
     */
    private fun onAclDisconnected(aDevice: BluetoothDevice) {
        // ACL events for addresses that are not managed are ignored.
        val theManagedDevice = mManagedDevices[aDevice.address]
        if (theManagedDevice != null) {
            notifyConnectionManagerObservers(
                theManagedDevice.device,
                getBtStatus(theManagedDevice.device),
                DeviceManagerObserverIntf::deviceDisconnected
            )
            closeDevice(theManagedDevice, true)
        }
    }

    private fun reconnectIfNecessary(aManagedDevice: ManagedDevice) {
        val theBluetoothDevice = aManagedDevice.device.device
        // ensure the device is configured for auto-connect, it wants to reconnect
        // and that bluetooth is currently enabled
        if (shouldAutoConnect(theBluetoothDevice) &&
            mReconnectStrategy.shouldConnect(theBluetoothDevice) &&
            mBluetoothAdapter.isEnabled
        ) {
            // The job is stored on the managed device so that closeDevice and connectManagedDevice
            // can cancel it; a later manual connect or close therefore stops this delayed retry.
            aManagedDevice.closeHandle = launch(Dispatchers.Main) {
                val theDelay = mReconnectStrategy.getBackoffDelay(theBluetoothDevice)
                log("reconnectIfNecessary Waiting ${theDelay.seconds} seconds before attempting to reconnect to ${BluetoothExtensionsKt.describeDevice(theBluetoothDevice)}")
                delay(theDelay.toMillis())
                // The strategy is asked again after the delay because its answer may have changed
                // while waiting, for example after a successful connection reported through the
                // connector observers.
                if (mReconnectStrategy.shouldConnect(theBluetoothDevice)) {
                    log("reconnectIfNecessary Reconnecting to ${BluetoothExtensionsKt.describeDevice(theBluetoothDevice)}")
                    mReconnectStrategy.connect({ aDevice, aListener -> connect(aDevice, aListener); null }, theBluetoothDevice)
                } else {
                    // When the strategy declines after waiting, the foreground service hold is
                    // released here, since closeDevice was called earlier with false and kept it.
                    aManagedDevice.onClosing()
                }
            }
        } else {
            log("reconnectIfNecessary Not reconnecting to ${BluetoothExtensionsKt.describeDevice(theBluetoothDevice)}")
            // No reconnect is scheduled, so the foreground service hold kept by the earlier close
            // is released now.
            aManagedDevice.onClosing()
        }
    }

    private fun createManagedDevice(theBluetoothDevice: BluetoothDevice): ManagedDevice? {
        val theBluetoothProtocol = BluetoothProtocol.fromBluetoothDevice(theBluetoothDevice) ?: return null
        if (!mSupportedProtocols.contains(theBluetoothProtocol)) {
            return null
        }

        // Each callback target maps to one device implementation; any unlisted target makes
        // error() throw IllegalStateException instead of returning null.
        val theNotificationAction: AbstractBluetoothDevice = when (theBluetoothProtocol.callbackTarget()) {
            WhereToCallbacks.SPL -> {
                BluetoothChannelManager(mBluetoothAdapter, mAsyncStreamFactory, theBluetoothDevice)
            }
            WhereToCallbacks.DRIVE, WhereToCallbacks.TREAD_AUDIO, WhereToCallbacks.ROCKET,
            WhereToCallbacks.VRUM -> {
                BluetoothChannel(mBluetoothAdapter, mAsyncStreamFactory, theBluetoothDevice, theBluetoothProtocol)
            }
            else -> {
                error("unsupported device type $theBluetoothProtocol")
            }
        }

        val keepAlive: Boolean
        // The foreground service tag joins protocol name and address, for example
        // "proto-AA:BB:CC:DD:EE:FF", so each protocol and device pair has its own entry.
        val theForegroundServiceName = theBluetoothProtocol.protocolName() + "-" + theBluetoothDevice.address
        when (theBluetoothProtocol.callbackTarget()) {
            // Only these targets keep a foreground service hold; DRIVE and TREAD_AUDIO devices
            // never call the helper.
            WhereToCallbacks.SPL, WhereToCallbacks.ROCKET, WhereToCallbacks.VRUM -> {
                keepAlive = true
            }
            WhereToCallbacks.DRIVE, WhereToCallbacks.TREAD_AUDIO -> {
                keepAlive = false
            }
            else -> error("unsupported device type $theBluetoothProtocol")
        }
        return ManagedDevice(theNotificationAction, theForegroundServiceName, keepAlive)
    }

    /**
     * Lists the descriptions of all managed devices
     */
    private fun describeDevices(): String {
        val theBuilder = StringBuilder()
        for (entry in mManagedDevices.entries) {
            theBuilder.append(BluetoothExtensionsKt.describeDeviceIntf(entry.value.device))
            theBuilder.append(", ")
        }
        return theBuilder.toString()
    }

    /**
     * Removes the device with the given address from the device map
     */
    private fun removeDeviceFromList(aDeviceId: String) {
        log("removeDeviceFromAcmeDeviceList removing device: $aDeviceId")
        mManagedDevices.remove(aDeviceId)
    }

    /**
     * add connector observer
     */
    private fun addConnectorObserver(connector: DeviceConnectionListener?) {
        if (connector == null) return
        mConnectorObservers.add(connector)
    }

    private fun shouldAutoConnect(aBluetoothDevice: BluetoothDevice): Boolean {
        // A device with no address filter set can still qualify through the UUID filter alone.
        return (mAutoConnectFilter?.shouldAutoConnect(aBluetoothDevice.address) ?: false) ||
            mUuidAutoConnectFilter.isAcceptedDevice(aBluetoothDevice)
    }

    private fun isValidAndSupportedDevice(aDevice: BluetoothDevice): Boolean {
        log("isValidAndSupportedAcmeDevice device: ${BluetoothExtensionsKt.describeDevice(aDevice)}")
        // The device is accepted only if it is bonded and its protocol is supported; an unknown
        // protocol gives null, which the supported set does not contain.
        return BluetoothExtensionsKt.isBonded(aDevice) &&
            mSupportedProtocols.contains(BluetoothProtocol.fromBluetoothDevice(aDevice))
    }

    private fun isConnectedWithProtocols(theNotificationAction: AbstractBluetoothDevice?, theProtocols: Set<String>?) =
        if (theNotificationAction?.connectionState() == ConnectionState.CONNECTED) {
            // An empty or null set means the caller asked for no protocol restriction, so any
            // connected device qualifies.
            if (theProtocols.isNullOrEmpty()) {
                true
            } else {
                (theNotificationAction?.protocols() ?: emptySet<String>()).containsAll(theProtocols)
            }
        } else {
            false
        }

    private fun protocolsMatch(theNotificationAction: AbstractBluetoothDevice?, theProtocols: Set<String>?) =
        if (theProtocols.isNullOrEmpty() || theNotificationAction == null) {
            false
        } else {
            theNotificationAction.protocols()?.containsAll(theProtocols) ?: false
        }

    private fun getBtStatus(theNotificationAction: AbstractBluetoothDevice): BtStatus =
        when {
            // The checks run in order, so radio off wins over missing permission, which wins over
            // a lost bond; a bonded device with permission and the radio on still reports OTHER.
            !mBluetoothAdapter.isEnabled -> BtStatus.RADIOOFF
            !mHasBluetoothPermission() -> BtStatus.OTHER
            !BluetoothExtensionsKt.isBonded(theNotificationAction.device) ->
                BtStatus.INSUFFICIENTAUTHORIZATION
            else -> BtStatus.OTHER
        }

    /**
     * Hook invoked before auto-connecting to the bonded devices
     */
    private fun onAutoConnectStart() {
    }

    private fun log(aMessage: String) {
        // With debug logging on, messages always go to debug output; otherwise they are logged
        // only under the named debug area.
        if (debugLogEnabled) {
            AppLogger.debug(TAG, aMessage)
        } else {
            AppLogger.areaDebug("log.bluetooth.device.general", TAG, aMessage)
        }
    }

    /**
     * Class to handle the raw interface of a device
     */
    inner class ManagedDevice(val device: AbstractBluetoothDevice, private val mTag: String, private val keepAlive: Boolean) {
        /**
         * Handle of the pending reconnect job
         */
        var closeHandle: Job? = null

        fun onClosing() {
            if (keepAlive) {
                mForegroundServiceHelper.logDebug(mTag)
            }
        }

        fun onConnecting() {
            if (keepAlive) {
                mForegroundServiceHelper.logInfo(mTag)
            }
        }

        fun onSocketConnected() {
            if (keepAlive) {
                mForegroundServiceHelper.logWarning(mTag)
            }
        }

        fun onSocketDisconnecting() {
            if (keepAlive) {
                mForegroundServiceHelper.logError(mTag)
            }
        }
    }
}
