/*
 * Runs one Bluetooth bond session at a time as a state machine. A start call stores target
 * addresses, protocol UUIDs or legacy UUIDs, then setNextState moves from DISCOVERY_CACHE through
 * discovery, address matching, UUID discovery, protocol verification, bonding and connecting, and
 * back to IDLE. Most state handlers either call setNextState directly or wait for a callback from
 * the discoverer, UUID discoverer, bond manager or a protocol connector, which then picks the next
 * state. Three DeviceList fields carry candidates forward: discovered devices feed UUID discovery,
 * UUID-matched devices are bonded one at a time, and bonded devices are connected. Entering IDLE
 * clears every session field, cancels pending work, tells observers the session ended and logs the
 * seconds spent in each state.
 */
package com.garmin.android.lib.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.os.Build
import com.garmin.android.lib.base.system.AppLogger
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import timing.Stopwatch
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet

/**
 * mConnectors is searched in iteration order to map a device's UUIDs to a connector; the other
 * dependencies are the workers that individual states hand their work to.
 */
class UuidDeviceBonder(
    private val mConnectors: Set<Connector>,
    private val mBluetoothAdapter: BluetoothAdapter,
    private val mUuidDeviceDiscoverer: UuidDiscovery,
    private val mDeviceBonder: BondingManager,
    private val mDeviceDiscoverer: BluetoothDiscoveryManager,
    private val mAdapterStateLogger: AdapterStateLogger
) : DeviceBonderIntf() {

    /**
     * Main-thread scope used only to deliver the failure and session-ended notifications for empty
     * start requests after the start call has returned; entering IDLE cancels its children.
     */
    private val coroutineScope = MainScope()
    /**
     * A copy-on-write set, so observers may register or unregister while a notification loop is
     * iterating, and registering the same observer twice keeps one entry.
     */
    private val observers = CopyOnWriteArraySet<DeviceBonderObserverIntf>()

    // State values
    private var deviceAddresses = HashSet<String>()
    /**
     * Null outside protocol sessions; when it is null or empty, matchesProtocols rejects every
     * device.
     */
    private var requiredProtocols: HashSet<UUID>? = null
    private var legacyUuids: HashSet<UUID>? = null
    private var currentDevice: BluetoothDevice? = null
    /**
     * Non-null exactly while a session runs: startBondSession sets it and entering IDLE nulls it,
     * and all three start methods treat it as the busy flag.
     */
    private var sessionListener: DiscoveryCallback? = null
    /**
     * The connector currently holding connectionListener; entering IDLE removes the listener from
     * it.
     */
    private var currentConnector: ProtocolConnector? = null
    /**
     * Starts at IDLE; setNextState ignores requests for the state it is already in.
     */
    private var state = BondState.IDLE
    private var searchType = SearchType.eAddress

    // Session flags, established when session is started and referenced throughout
    private var includeUnknown = true
    /**
     * When true, UUID discovery and connector lookup are skipped, and bonded devices are reported
     * to observers without opening a connection.
     */
    private var skipConnectorCheck = false
    /**
     * When true, the first successful bond ends the session without a connection attempt.
     */
    private var bondOnly = false


    //region Logging
    enum class BondState {
        IDLE,
        DISCOVERY_CACHE,
        DISCOVERY,
        ADDRESS_MATCHING,
        UUID_DISCOVERY,
        PROTOCOL_VERIFICATION,
        BONDING,
        CONNECTING
    }

    /**
     * Seconds accumulated per state during the current session; it is logged and then cleared on
     * entering IDLE.
     */
    private val stateElapsedTimes = mutableMapOf<BondState, Double>()
    private val stopwatch = Stopwatch()

    /**
     * Adds the stopwatch's current reading to the running total for aState, so a state entered
     * twice in one session, such as BONDING after a failed connection, sums both stays.
     */
    private fun recordStateExit(aState: BondState) {
        AppLogger.debug(TAG, "exitingState aState: $aState")
        if (stopwatch.isRunning()) {
            stopwatch.stop()
        }
        // Converts nanoseconds to seconds; for example, 2,500,000,000 ns adds 2.5 to any earlier
        // total, giving 3.5 if 1.0 was already recorded.
        val elapsedTime = stopwatch.elapsedNanos() / 1E9
        val additionalTime = stateElapsedTimes[aState]
        stateElapsedTimes[aState] =
            additionalTime?.let { elapsedTime + it }
            ?: elapsedTime
        aState.ordinal
    }

    companion object {
        /**
         * Process-wide switch read by log: when true, every message goes to the plain debug log;
         * otherwise it goes to the area-scoped debug log.
         */
        @Suppress("ObjectPropertyName")
        @JvmField
        var debugLogging = false
        private val TAG = UuidDeviceBonder::class.java.simpleName
    }

    private fun log(aMessage: String) {
        if (debugLogging) {
            AppLogger.debug(TAG, aMessage)
        } else {
            AppLogger.areaDebug(
                "log.bluetooth.device.bonding",
                TAG,
                aMessage
            )
        }
    }

    /**
     * Logs each state's total and their sum; for example, DISCOVERY 1.5 s and BONDING 0.25 s give
     * a total of 1.75 s.
     */
    private fun logStateElapsedTimes() {
        log("logStateElapsedTimes")
        var totalElapsedTime = 0.0
        stateElapsedTimes.forEach {
            log("logStateElapsedTimes State: ${it.key}, Elapsed Time: ${it.value} seconds")
            totalElapsedTime += it.value
        }
        log("logStateElapsedTimes Total: $totalElapsedTime seconds")
    }
    //endregion Logging

    //region Discovery Device List Helper
    /**
     * A simple helper that provides common list functionality and prevents duplicate devices
     */
    class DeviceList {
        /**
         * Kept in insertion order, because the bonding and connecting loops always take the entry
         * at index 0 next.
         */
        private val devices = ArrayList<BluetoothDevice>()

        /**
         * Devices are matched by address, so a repeat keeps its position and only its object is
         * swapped; adding A, B, then a new A leaves [A', B].
         */
        fun addOrReplace(aDevice: BluetoothDevice) {
            val index = devices.indexOfFirst { it.address == aDevice.address }
            if (index >= 0) {
                devices[index] = aDevice
            } else {
                devices.add(aDevice)
            }
        }

        fun addAll(aDiscoveredDevices: List<BluetoothDevice>) {
            for (discoveredDevice in aDiscoveredDevices) {
                addOrReplace(discoveredDevice)
            }
        }

        fun clear() {
            devices.clear()
        }

        /**
         * Returns the live backing list rather than a copy, so callers see and cause later
         * changes.
         */
        fun getDevices(): ArrayList<BluetoothDevice> {
            return devices
        }

        /**
         * ArrayList throws on an empty list, so both callers check isNotEmpty first.
         */
        fun removeAt(index: Int): BluetoothDevice {
            return devices.removeAt(index)
        }
    }

    //Discovered devices is initially all discovered devices, and the resulting list is used to discover UUIDs.
    //Bonding devices are discovered devices with matching UUIDs, filtered by protocol if applicable.
    //Connecting devices is the same as bonding devices, but only after bonding succeeds.
    private var discoveredDevices = DeviceList()
    private var bondingDevices = DeviceList()
    private var connectingDevices = DeviceList()
    //endregion Discovery Device List Helper

    //region Discovery Callbacks
    // Callback for the connection attempt to the current device
    private val connectionListener = object : DeviceConnectionListener {
        // Only a result whose address matches currentDevice counts; a result for any other device
        // is logged and leaves the state unchanged.
        override fun onConnectionSucceeded(aBluetoothDevice: BluetoothDevice) {
            log("connectDevice socketConnected to ${BluetoothExtensionsKt.describeDevice(aBluetoothDevice)}")
            if (currentDevice == null) {
                log("connectDevice no mCurrentConnectionDevice")
            }
            currentDevice?.let {
                if (it.address == aBluetoothDevice.address) {
                    log("Successfully connected to ${BluetoothExtensionsKt.describeDevice(aBluetoothDevice)}")
                    // Success is reported before the move to IDLE, because entering IDLE nulls
                    // sessionListener.
                    sessionListener?.onDeviceDiscovered(it)
                    // reset the state of the bond service
                    setNextState(BondState.IDLE)
                } else {
                    log("connectDevice address does not match mCurrentConnectionDevice: ${BluetoothExtensionsKt.describeDevice(it)}, aBluetoothDevice: ${BluetoothExtensionsKt.describeDevice(aBluetoothDevice)}")
                }
            }
        }

        // A matching failure sends the machine from CONNECTING back to BONDING, whose handler goes
        // on with whatever is still in bondingDevices.
        override fun onConnectionFailed(aBluetoothDevice: BluetoothDevice) {
            log("connectDevice socketConnectFailed to ${BluetoothExtensionsKt.describeDevice(aBluetoothDevice)}")
            if (currentDevice == null) {
                log("connectDevice no mCurrentConnectionDevice")
            }
            currentDevice?.let {
                if (it.address == aBluetoothDevice.address) {
                    log("failed to connect to ${BluetoothExtensionsKt.describeDevice(aBluetoothDevice)}")
                    sessionListener?.onDiscoveryFailed(it, DiscoveryError.CONNECTION_FAILURE)
                    // return to bonding state to process next devices
                    setNextState(BondState.BONDING)
                } else {
                    log("connectDevice address does not match mCurrentConnectionDevice: ${BluetoothExtensionsKt.describeDevice(it)}, aBluetoothDevice: ${BluetoothExtensionsKt.describeDevice(aBluetoothDevice)}")
                }
            }
        }
    }

    //Internal bond listener used solely for notifying bond observers
    private val internalBondListener = object : DiscoveryCallback {
        // Every start method installs this listener, so each success or failure reported through
        // sessionListener reaches the observers.
        override fun onDeviceDiscovered(aDevice: BluetoothDevice) {
            for (observer in observers) {
                observer.deviceBonded(aDevice.address)
            }
        }

        // aDevice is null for session-wide failures such as NO_DEVICES_FOUND or
        // START_DISCOVERY_FAILED; the error is translated by mapBondError.
        override fun onDiscoveryFailed(aDevice: BluetoothDevice?, aDeviceBonderEvent: DiscoveryError) {
            for (observer in observers) {
                observer.deviceBondFailed(aDevice?.address, mapBondError(aDeviceBonderEvent))
            }
        }
    }
    //endregion Discovery Callbacks

    //region Discovery Process
    private fun startBondSession(listener: DiscoveryCallback) {
        // Called by the three start methods only after they have stored their settings and
        // rejected empty input.
        log("startBondSession")
        // if we're already discovering, we have no choice but to fail the start
        sessionListener?.let {
            AppLogger.error(TAG, "startBondSession called while already searching, returning with no action.")
            return
        }
        // Setting the listener before the first transition marks the session busy before any
        // handler runs, so callbacks fired during that transition already reach it.
        sessionListener = listener
        // run the state machine
        setNextState(BondState.DISCOVERY_CACHE)
    }

    private fun startDiscoveryCache() {
        log("startDiscoveryCache")
        // On API 33 and above the cache check is skipped entirely, so this always moves on to
        // DISCOVERY.
        var nextState = BondState.DISCOVERY
        // try to quickly check cached devices for the target device addresses
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) { // Below API 33
            // getRemoteDevice returns an object for any valid address, so a type other than
            // DEVICE_TYPE_UNKNOWN is the sign that the adapter already knows the device. For
            // example, with targets A and B where only A is known, A goes into discoveredDevices
            // and the machine skips to ADDRESS_MATCHING.
            if (deviceAddresses.isNotEmpty() && searchType == SearchType.eAddress) {
                for (address in deviceAddresses) {
                    //if we have the address in the adapter cache, we can add the device without running discovery
                    mBluetoothAdapter.getRemoteDevice(address)?.takeIf { it.type != BluetoothDevice.DEVICE_TYPE_UNKNOWN }?.let { device ->
                        discoveredDevices.addOrReplace(device)
                        // skip discovery and continue with address matching
                        nextState = BondState.ADDRESS_MATCHING
                    }
                }
            }
        }

        if (nextState == BondState.ADDRESS_MATCHING) {
            log("startDiscoveryCache found device in cache, skipping discovery")
        } else {
            log("startDiscoveryCache did not find device in cache, going to discovery state")
        }
        setNextState(nextState)
    }

    private fun startDiscovery() {
        log("startDiscovery")
        // Cleared so devices from an earlier pass don't carry into this scan's results.
        discoveredDevices.clear()

        // discover nearby devices, results and errors are delivered to discovery callback instance.
        mDeviceDiscoverer.startDiscovery(includeUnknown, deviceAddresses, object : BluetoothDiscoveryManager.DiscoveryListener {
            override fun onNoDevicesFound() {
                log("startDiscovery onNoDevicesFound")
                sessionListener?.onDiscoveryFailed(null, DiscoveryError.NO_DEVICES_FOUND)
                setNextState(BondState.IDLE)
            }

            override fun onDevicesFound(aDiscoveredDevices: List<BluetoothDevice>) {
                log("startDiscovery onDiscoveredDevices aDiscoveredDevices.size(): ${aDiscoveredDevices.size}")
                // With target addresses, matching devices arrive one by one through onDeviceAdded
                // instead, so the full result list is only taken when there are no addresses.
                if (deviceAddresses.isEmpty()) {
                    discoveredDevices.addAll(aDiscoveredDevices)
                }
                // Protocol and legacy searches skip address matching and go straight to UUID
                // discovery.
                when (searchType) {
                    SearchType.eAddress -> setNextState(BondState.ADDRESS_MATCHING)
                    SearchType.eProtocols -> setNextState(BondState.UUID_DISCOVERY)
                    SearchType.eLegacy -> setNextState(BondState.UUID_DISCOVERY)
                }
            }

            override fun onStartFailed() {
                log("startDiscovery onStartDiscoveryFailed")
                sessionListener?.onDiscoveryFailed(null, DiscoveryError.START_DISCOVERY_FAILED)
                setNextState(BondState.IDLE)
            }

            override fun onDeviceAdded(aDevice: BluetoothDevice) {
                log("startDiscovery onDiscoveredDevice aDevice: ${BluetoothExtensionsKt.describeDevice(aDevice)}")
                // Only targeted addresses are kept, and the first one found stops the scan early.
                if (deviceAddresses.contains(aDevice.address)) {
                    discoveredDevices.addOrReplace(aDevice)
                    mDeviceDiscoverer.stopDiscoverySafely()
                }
            }
        })
        // Cleared after the first discovery request, so later discoveries exclude unknown devices
        // until a start method sets the flag again.
        includeUnknown = false
    }

    // Discovers the UUIDs of the discovered devices.
    private fun startUuidDiscovery() {
        mAdapterStateLogger.logAdapterState("UuidDeviceBonder startUuidDiscovery")
        log("startUuidDiscovery mDiscoveredDevices.size(): ${discoveredDevices.getDevices().size}")
        // With no candidates there is nothing for UUID discovery to examine, so the session ends
        // without further failure reports.
        if (discoveredDevices.getDevices().isEmpty()) {
            log("startUuidDiscovery no discovered devices, ending early")
            setNextState(BondState.IDLE)
            return
        }

        // The live discovered list is passed in; results come back through uuidDiscoveryListener,
        // which fills bondingDevices.
        mUuidDeviceDiscoverer.startUuidDiscovery(
            discoveredDevices.getDevices(),
            uuidDiscoveryListener
        )
    }
    private val uuidDiscoveryListener = object : UuidDiscovery.UuidDiscoveryListener {
        override fun onDeviceReady(aBluetoothDevice: BluetoothDevice) {
            log("startUuidDiscovery onSupportedDeviceFound device: ${BluetoothExtensionsKt.describeDevice(aBluetoothDevice)}")
            // Devices accepted by UUID discovery become bonding candidates.
            bondingDevices.addOrReplace(aBluetoothDevice)
        }

        override fun onDeviceRejected(aBluetoothDevice: BluetoothDevice) {
            log("startUuidDiscovery onUnknownDeviceFound device: ${BluetoothExtensionsKt.describeDevice(aBluetoothDevice)}")
            // A rejection is reported as UUIDS_EMPTY when the device exposes no UUIDs, and as
            // UUIDS_MATCH_NOT_FOUND when it has some but none matched.
            if (BluetoothExtensionsKt.getUuidsOrEmpty(aBluetoothDevice).isEmpty()) {
                sessionListener?.onDiscoveryFailed(aBluetoothDevice, DiscoveryError.UUIDS_EMPTY)
            } else {
                sessionListener?.onDiscoveryFailed(aBluetoothDevice, DiscoveryError.UUIDS_MATCH_NOT_FOUND)
            }
        }

        override fun onDiscoveryFinished() {
            log("startUuidDiscovery onFinished")

            // Discovered devices minus those accepted; removal uses BluetoothDevice equality. This
            // list is only read when nothing was accepted, and in that case it holds every
            // discovered device.
            val devicesWithUnmatchedUuids = ArrayList<BluetoothDevice>()
            //first add all the discovered devices
            devicesWithUnmatchedUuids.addAll(discoveredDevices.getDevices())

            //then remove the devices that were added with matching uuids
            devicesWithUnmatchedUuids.removeAll(bondingDevices.getDevices())

            if (bondingDevices.getDevices().isEmpty()) {
                log("startUuidDiscovery onFinished no devices found")
                devicesWithUnmatchedUuids.forEach { device ->
                    if (BluetoothExtensionsKt.getUuidsOrEmpty(device).isEmpty()) {
                        sessionListener?.onDiscoveryFailed(device, DiscoveryError.UUIDS_EMPTY)
                    } else {
                        sessionListener?.onDiscoveryFailed(device, DiscoveryError.UUIDS_MATCH_NOT_FOUND)
                    }
                }
                setNextState(BondState.IDLE)
            } else {
                log("startUuidDiscovery onFinished devices found")

                // Address and protocol searches continue to protocol verification, while a legacy
                // search ends the session once any device is ready.
                when (searchType) {
                    SearchType.eAddress -> {
                        log("startUuidDiscovery onFinished devices found, address search type, verifying protocols")
                        setNextState(BondState.PROTOCOL_VERIFICATION)
                    }
                    SearchType.eProtocols -> {
                        log("startUuidDiscovery onFinished devices found, protocol search type, verifying protocols")
                        setNextState(BondState.PROTOCOL_VERIFICATION)
                    }
                    SearchType.eLegacy -> {
                        log("startUuidDiscovery onFinished devices found, legacy device found")
                        setNextState(BondState.IDLE)
                    }
                }
            }
        }
    }

    private fun verifyProtocols() {
        log("verifyProtocols")
        // check if protocols are specified, or if we are in protocol search mode
        if (!requiredProtocols.isNullOrEmpty() || searchType == SearchType.eProtocols) {
            // Both lists are filtered, so later failure reports in startBonding cover only devices
            // that match a protocol. In protocol mode with no required set, matchesProtocols
            // returns false for every device, which empties both lists and sends startBonding to
            // IDLE.
            discoveredDevices = filterByProtocols(discoveredDevices)
            bondingDevices = filterByProtocols(bondingDevices)
        }
        setNextState(BondState.BONDING)
    }

    //Filter discovered devices by provided address
    private fun addressMatch() {
        // Valid only for address searches that have targets; any other configuration is reported
        // as a failure and ends the session.
        log("addressMatch")
        if (deviceAddresses.isNotEmpty() && searchType == SearchType.eAddress) {
            discoveredDevices = filterByAddress(discoveredDevices)
            log("addressMatch mDiscoveredDevices.size(): ${discoveredDevices.getDevices().size}")
            // when the connector check is skipped, the uuids are not discovered
            if (!skipConnectorCheck) {
                setNextState(BondState.UUID_DISCOVERY)
            } else {
                // Both fields now refer to the same DeviceList object, so removals made while
                // bonding also shrink discoveredDevices.
                bondingDevices = discoveredDevices
                setNextState(BondState.BONDING)
            }
        } else {
            log("addressMatch bad session configuration")
            for (observer in observers) {
                // mapBondError turns UUIDS_EMPTY into PROTOCOLSNOTFOUND, with no device attached.
                observer.deviceBondFailed(null, mapBondError(DiscoveryError.UUIDS_EMPTY))
            }
            setNextState(BondState.IDLE)
        }
    }
    //endregion Discovery Process

    //region Bond Process
    private fun setNextState(aState: BondState) {
        // Each transition closes the timing of the old state, restarts the stopwatch and runs the
        // new state's handler synchronously inside this call. A chain such as DISCOVERY_CACHE to
        // ADDRESS_MATCHING to UUID_DISCOVERY therefore nests calls until a handler waits on a
        // callback.
        if (aState != state) {
            AppLogger.debug(TAG, "setNextState previous state: $state, new state: $aState")

            // Timing is recorded under the old state before state is overwritten.
            recordStateExit(state)
            state = aState
            stopwatch.start()
            stopwatch.reset()

            when (state) {
                BondState.IDLE -> {
                    // Cleanup runs first, then the session's timings are logged and cleared, and
                    // the stopwatch starts over to time the idle period.
                    stopDiscoveryAndBondSession()
                    logStateElapsedTimes()
                    //Reset stopwatch and start timing idle state
                    stateElapsedTimes.clear()
                    if (stopwatch.isRunning()) {
                        stopwatch.stop()
                    }
                    stopwatch.start()
                }
                BondState.DISCOVERY_CACHE -> startDiscoveryCache()
                BondState.DISCOVERY -> startDiscovery()
                BondState.ADDRESS_MATCHING -> addressMatch()
                BondState.UUID_DISCOVERY -> startUuidDiscovery()
                BondState.PROTOCOL_VERIFICATION -> verifyProtocols()
                BondState.BONDING -> startBonding()
                BondState.CONNECTING -> startConnecting()
            }
        } else {
            AppLogger.debug(TAG, "setNextState already in state: $aState")
        }
    }

    //Try the next device to bond to, repeat until all devices are attempted.
    //Call next state for connecting phase or failures
    private fun tryNextBondingDevice() {
        log("tryNextBondingDevice")
        // Takes the head of the list each time, so a list of three devices is tried in order until
        // one bonds or all are used up.
        if (bondingDevices.getDevices().isNotEmpty()) {
            val device = bondingDevices.removeAt(0)
            log("tryNextBondingDevice next device $device (${bondingDevices.getDevices().size} remaining)")

            if (skipConnectorCheck) {
                // skip the connector check
                bondToDevice(device)
            } else {
                val connector = findConnectorForDevice(device)
                when (connector) {
                    is Connector.Found -> bondToDevice(device)
                    is Connector.NotFound -> {
                        log("tryNextBondingDevice found unknown device, ignore")
                        // An unknown device is skipped by recursing straight to the next entry, so
                        // the recursion goes one call deeper for each unknown device in a row.
                        tryNextBondingDevice()
                    }
                }
            }
        } else {
            log("tryNextBondingDevice no more devices")
            // When all candidates are used up, CONNECTING takes over; if nothing bonded,
            // startConnecting finds an empty list and reports CONNECTION_START_FAILURE.
            setNextState(BondState.CONNECTING)
        }
    }

    private fun startBonding() {
        log("startBonding")
        mAdapterStateLogger.logAdapterState("UuidDeviceBonder startBonding")

        // devices discovered and uuids discovered successfully
        if (bondingDevices.getDevices().isNotEmpty()) {
            // This is reached both from protocol verification and again after a connection
            // failure, when it picks up the remaining candidates.
            tryNextBondingDevice()
        } else {
            log("startBonding")
            // update failure listeners
            for (device in discoveredDevices.getDevices()) {
                if (BluetoothExtensionsKt.getUuidsOrEmpty(device).isEmpty()) {
                    sessionListener?.onDiscoveryFailed(device, DiscoveryError.UUIDS_EMPTY)
                } else {
                    sessionListener?.onDiscoveryFailed(device, DiscoveryError.UUIDS_MATCH_NOT_FOUND)
                }
            }
            setNextState(BondState.IDLE)
        }
    }

    // this function is called to initiate the bonding process on a specific device
    private fun bondToDevice(device: BluetoothDevice) {
        log("bondToDevice aBluetoothDevice: ${BluetoothExtensionsKt.describeDevice(device)}")

        log("bondToDevice Bonding device ${BluetoothExtensionsKt.describeDevice(device)}")
        // The outcome arrives through the callback, and each branch decides the next step.
        mDeviceBonder.bondToDevice(device, object : BondingManager.BondCallback {
            override fun onBondFailed(aDevice: BluetoothDevice) {
                AppLogger.error(TAG, "onDeviceBondedFailed for ${BluetoothExtensionsKt.describeDevice(aDevice)}")

                sessionListener?.onDiscoveryFailed(aDevice, DiscoveryError.BOND_FAILURE)
                // A bond failure is reported and the next candidate is tried, so one bad device
                // does not end the session.
                tryNextBondingDevice()
            }

            override fun onBonded(aDevice: BluetoothDevice) {
                log("onDeviceBondedSuccess for device ${BluetoothExtensionsKt.describeDevice(aDevice)}")
                // Bond-only sessions notify observers directly instead of through sessionListener,
                // then end.
                if (bondOnly) {
                    for (observer in observers) {
                        observer.deviceBonded(aDevice.address)
                    }
                    setNextState(BondState.IDLE)
                } else {
                    // The first successful bond stops the bonding loop; the other candidates stay
                    // in bondingDevices and are only tried if the connection later fails.
                    connectingDevices.addOrReplace(aDevice)
                    setNextState(BondState.CONNECTING)
                }
            }
        })
    }

    private fun startConnecting() {
        log("startConnecting")
        mAdapterStateLogger.logAdapterState("UuidDeviceBonder startConnecting")

        // connectingDevices is filled only by onBonded, so an empty list here means no bond
        // succeeded.
        if (connectingDevices.getDevices().isNotEmpty()) {
            tryNextConnectingDevice()
        } else {
            log("startConnecting no connecting devices!")
            for (observer in observers) {
                observer.deviceBondFailed(null, mapBondError(DiscoveryError.CONNECTION_START_FAILURE))
            }

            setNextState(BondState.IDLE)
        }
    }

    // Try the next device to connect to, repeat until all devices are attempted
    private fun tryNextConnectingDevice() {
        log("tryNextConnectingDevice")
        if (connectingDevices.getDevices().isNotEmpty()) {
            val device = connectingDevices.removeAt(0)

            log("tryNextConnectingDevice next device $device (${connectingDevices.getDevices().size} remaining)")
            // when the connector check is skipped,
            // we need to call back without creating a connection
            if (skipConnectorCheck) {
                for (observer in observers) {
                    // report the device as bonded, since no connection is created
                    observer.deviceBonded(device.address)
                }
                setNextState(BondState.IDLE)
            } else {
                val connector = findConnectorForDevice(device)
                when (connector) {
                    is Connector.Found -> connectToDevice(device, connector.deviceConnector, connector.protocol)
                    is Connector.NotFound -> log("tryNextConnectingDevice found unknown device, ignore")
                }
            }
        } else {
            log("tryNextBondingDevice no more devices")
            setNextState(BondState.IDLE)
        }
    }

    private fun stopDiscoveryAndBondSession() {
        log("stopBondSession")
        // Clears every session field and stops each worker, so the next start call begins from a
        // clean state.
        mUuidDeviceDiscoverer.cancelUuidDiscovery()

        // reset
        searchType = SearchType.eAddress
        // A new set is assigned rather than clearing the old one, because startBondDeviceWithId
        // stored the caller's set by reference.
        deviceAddresses = HashSet()
        requiredProtocols?.clear()
        legacyUuids?.clear()
        requiredProtocols = null
        legacyUuids = null

        currentConnector?.removeCallback(connectionListener)
        currentConnector = null
        sessionListener = null
        mDeviceBonder.resetBondState()
        // Cancelling the scope's children also cancels any failure notifications still waiting from
        // an empty start request.
        coroutineScope.coroutineContext[Job]?.cancelChildren()
        mDeviceDiscoverer.stopDiscoverySafely()
        currentDevice = null

        // All three lists are cleared in place, which also covers the case where two fields refer
        // to the same list.
        discoveredDevices.clear()
        bondingDevices.clear()
        connectingDevices.clear()

        // Observers hear this every time IDLE is entered from another state, whether the session
        // succeeded, failed or was stopped.
        for (observer in observers) {
            observer.deviceBondSessionEnded()
        }
    }
    //endregion Bond Process

    //region Filters and Helpers
    private fun filterByAddress(devices: DeviceList): DeviceList {
        // Builds a fresh list in the original order, so the list passed in is left unchanged.
        val newDeviceList = DeviceList()

        //Filter discovered devices by provided address
        val anotherList = devices.getDevices().filter { deviceAddresses.contains(it.address) }
        newDeviceList.addAll(anotherList)

        return newDeviceList
    }

    private fun filterByProtocols(devices: DeviceList): DeviceList {
        val newDeviceList = DeviceList()

        //Filter discovered devices by required protocols
        val filtered = devices.getDevices().filter { matchesProtocols(it, requiredProtocols) }
        // Uses requiredProtocols as the filter, so with a null or empty set the result is empty.
        newDeviceList.addAll(filtered)

        return newDeviceList
    }

    private fun matchesProtocols(aDevice: BluetoothDevice, protocolFilter: HashSet<UUID>?): Boolean {
        return when {
            // A missing or empty filter matches nothing, rather than matching everything.
            protocolFilter.isNullOrEmpty() -> false
            else -> BluetoothExtensionsKt.matchesAnyUuid(aDevice, protocolFilter)
        }
    }

    private fun findConnectorForDevice(device: BluetoothDevice): Connector {
        AppLogger.debug(TAG, "findConnectorForDevice device: ${BluetoothExtensionsKt.describeDevice(device)}")
        var result: Connector? = null
        // Returns the first connector, in mConnectors order, whose protocol UUIDs contain any of
        // the device's UUIDs; a device with no UUIDs always gets NotFound.
        for (connector in mConnectors) {
            val uuids = BluetoothExtensionsKt.getUuidsOrEmpty(device)
            for (uuid in uuids) {
                if (connector.protocol.uuids.contains(uuid.uuid)) {
                    result = connector
                    break
                }
            }
            if (result != null) {
                break
            }
        }
        return result ?: Connector.NotFound.INSTANCE
    }

    //region Error Handling
    private fun mapBondError(err: DiscoveryError): BondError {
        // The when is exhaustive over DiscoveryError; the three UUID errors all map to
        // PROTOCOLSNOTFOUND, and both connection errors map to CONNECTIONFAILED.
        return when (err) {
            DiscoveryError.START_DISCOVERY_FAILED -> BondError.DISCOVERYFAILED
            DiscoveryError.NO_DEVICES_FOUND -> BondError.NODEVICESFOUND
            DiscoveryError.UUIDS_NULL -> BondError.PROTOCOLSNOTFOUND
            DiscoveryError.UUIDS_EMPTY -> BondError.PROTOCOLSNOTFOUND
            DiscoveryError.UUIDS_MATCH_NOT_FOUND -> BondError.PROTOCOLSNOTFOUND
            DiscoveryError.BOND_FAILURE -> BondError.BONDFAILED
            DiscoveryError.CONNECTION_START_FAILURE -> BondError.CONNECTIONFAILED
            DiscoveryError.CONNECTION_FAILURE -> BondError.CONNECTIONFAILED
        }
    }
    //endregion Error Handling

    //endregion Filters and Helpers

    //region Connections
    private fun connectToDevice(device: BluetoothDevice, protocol: ProtocolConnector, bluetoothProtocol: BluetoothProtocols.BluetoothProtocol) {
        // currentDevice and currentConnector are set before connect, so a callback can match the
        // device even if connect reports its result before returning.
        log("connectDevice device ${BluetoothExtensionsKt.describeDevice(device)} using ${bluetoothProtocol.name} aProtocol")
        currentDevice = device
        currentConnector = protocol
        protocol.connect(device, connectionListener)
    }

    /**
     * Connection transport for one protocol; start and stop are driven by startConnections and
     * stopConnections, and connect reports its result through the listener it is given.
     */
    interface ProtocolConnector {
        fun stop()
        fun start()
        fun removeCallback(listener: DeviceConnectionListener?)
        fun connect(device: BluetoothDevice, listener: DeviceConnectionListener?)
    }
    //endregion Connections

    //region Interface Implementation
    override fun registerObserver(aObserver: DeviceBonderObserverIntf?) {
        // Null observers are ignored, and the set ignores duplicates.
        if (aObserver != null) {
            observers.add(aObserver)
        }
    }

    override fun unregisterObserver(aObserver: DeviceBonderObserverIntf?) {
        if (aObserver != null) {
            observers.remove(aObserver)
        }
    }

    /**
     * Only Found entries have a connector to start; NotFound entries are just logged.
     */
    override fun startConnections() {
        log("startConnections")
        for (connector in mConnectors) {
            when (connector) {
                is Connector.Found -> {
                    log("startConnections supported, starting connector")
                    connector.deviceConnector.start()
                }
                is Connector.NotFound -> log("startConnections, not starting connector")
            }
        }
    }

    override fun stopConnections() {
        log("stopConnections")
        for (connector in mConnectors) {
            when (connector) {
                is Connector.Found -> {
                    log("stopConnections supported, stopping connector")
                    connector.deviceConnector.stop()
                }
                is Connector.NotFound -> log("stopConnections, not stopping connector")
            }
        }
    }

    /**
     * skipTransportCheck sets skipConnectorCheck, bondOnly ends the session after the first bond,
     * and includeUnknown applies to the next discovery request.
     */
    override fun startBondDeviceWithId(
        aDeviceIds: HashSet<String>,
        includeUnknown: Boolean,
        skipTransportCheck: Boolean,
        bondOnly: Boolean
    ) {
        log("startBondDeviceWithId aDeviceId: $aDeviceIds")
        // A start while a session runs is rejected before it can change that session's settings.
        if (sessionListener != null) {
            AppLogger.error(TAG, "startBondDeviceWithId called while already searching, returning with no action.")
            return
        }
        // Stores the caller's set by reference; it is read by the cache check, discovery and
        // address matching.
        deviceAddresses = aDeviceIds
        this.includeUnknown = includeUnknown
        skipConnectorCheck = skipTransportCheck
        this.bondOnly = bondOnly

        searchType = SearchType.eAddress

        if (aDeviceIds.isEmpty()) {
            // With no addresses no session starts, so sessionListener stays null; observers get
            // PROTOCOLSNOTFOUND and a session end on the main scope after this call returns.
            coroutineScope.launch {
                for (observer in observers) {
                    observer.deviceBondFailed(null, mapBondError(DiscoveryError.UUIDS_EMPTY))
                }

                for (observer in observers) {
                    observer.deviceBondSessionEnded()
                }
            }
            return
        }

        startBondSession(internalBondListener)
    }

    override fun startBondDeviceWithProtocols(aProtocols: HashSet<String>, includeUnknown: Boolean) {
        log("startBondDeviceWithProtocols aProtocols: $aProtocols")
        // A start while a session runs is rejected before it can change that session's settings.
        if (sessionListener != null) {
            AppLogger.error(TAG, "startBondDeviceWithProtocols called while already searching, returning with no action.")
            return
        }
        // In protocol mode, verifyProtocols keeps only the devices whose UUIDs intersect this set.
        requiredProtocols = BluetoothProtocols.UuidSetUtils.toUuidSet(aProtocols)
        this.includeUnknown = includeUnknown

        searchType = SearchType.eProtocols

        // The failure is delivered later on the main scope, while requiredProtocols and searchType
        // stay as set until the next IDLE.
        if (aProtocols.isEmpty()) {
            coroutineScope.launch {
                for (observer in observers) {
                    observer.deviceBondFailed(null, mapBondError(DiscoveryError.UUIDS_EMPTY))
                }

                for (observer in observers) {
                    observer.deviceBondSessionEnded()
                }
            }

            return
        }

        startBondSession(internalBondListener)
    }

    override fun startBondLegacyWithUuids(aLegacyUuids: HashSet<String>, includeUnknown: Boolean) {
        log("startBondLegacyWithUuids aLegacyUuids: $aLegacyUuids")
        // A start while a session runs is rejected before it can change that session's settings.
        if (sessionListener != null) {
            AppLogger.error(TAG, "startBondLegacyWithUuids called while already searching, returning with no action.")
            return
        }

        // An empty result after conversion is treated as empty input and gets the same delayed
        // failure and session end.
        legacyUuids = BluetoothProtocols.convertLegacyUuids(BluetoothProtocols.UuidSetUtils.toUuidSet(aLegacyUuids))
        this.includeUnknown = includeUnknown

        searchType = SearchType.eLegacy

        if (legacyUuids!!.isEmpty()) {
            coroutineScope.launch {
                for (observer in observers) {
                    observer.deviceBondFailed(null, mapBondError(DiscoveryError.UUIDS_EMPTY))
                }

                for (observer in observers) {
                    observer.deviceBondSessionEnded()
                }
            }

            return
        }

        startBondSession(internalBondListener)
    }

    /**
     * From any other state this runs the full IDLE cleanup and notifies observers; if the machine
     * is already IDLE, it only logs.
     */
    override fun stopBonding() {
        log("stopBonding")
        setNextState(BondState.IDLE)
    }
    //endregion Interface Implementation

    enum class SearchType {
        /**
         * Chooses the path after discovery: eAddress goes through address matching, while
         * eProtocols and eLegacy go straight to UUID discovery.
         */
        eAddress, eProtocols, eLegacy
    }
}
