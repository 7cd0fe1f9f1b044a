/*
 * Reconciles devices registered remotely, fetched through a DeviceRetriever and called GC devices
 * here, with the devices saved through the config's LocalDeviceDelegate, and re-reconciles single
 * devices when the system Bluetooth bond state changes. reconcileDevices checks the thread and
 * calls reconcileWithRetriever. That method filters and deletes local devices, refreshes the
 * knownDevices cache, and hands off to mergeDeviceLists, which resolves each unit id through
 * buildMergedDevices or reconcileDevice. Each reconcileDevice result is reported to a delegate
 * callback and may trigger an upload of connection info. BondChangeListener reads a snapshot of
 * knownDevices, so bond events only find matches after a reconciliation has filled the cache.
 * knownDevices is guarded by synchronizing on itself, and uploads, bond handling and the bonded
 * callback run in one shared coroutine scope.
 */
package app.devices

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Looper
import bonding.BluetoothBonding
import bonding.BondingListener
import broadcast.DeviceBroadcastReceiver
import broadcast.ProductCategory
import com.garmin.device.sharing.management.bluetooth.BluetoothHelper
import app.retrieval.DeviceRetriever
import devices.DeviceTags
import delegates.LocalDeviceDelegate
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import model.BluetoothType
import model.ConnectionInfo
import model.DeviceIdentifiers
import model.DeviceSetupViewModel
import org.slf4j.LoggerFactory
import util.BytesCodec
import java.util.Arrays

/**
 * Entry point for retrieving devices that have been added to a user's account and reconciling them with the
 * locally saved devices.
 */
class DeviceManager(context: Context,
                    val config: DeviceManagerConfig,
                    private val btHelper: BluetoothBonding
) {

    /**
     * Uses a BluetoothHelper built from the same context as the BluetoothBonding implementation
     * that reads bonded addresses and reports bond changes.
     */
    constructor(context: Context, config: DeviceManagerConfig) :
            this(context, config, BluetoothHelper(context))

    /**
     * Broadcast receiver, only registered when the config allows product categories
     */
    private val broadcastReceiver: DeviceBroadcastReceiver?

    /**
     * Keep a record of known devices returned from GC devices given product number config
     */
    private val knownDevices = HashMap<Long, Collection<DeviceSetupViewModel>>()

    /**
     * The SupervisorJob keeps a failing upload or bond-change coroutine from cancelling its
     * siblings. No dispatcher is given, so plain launch calls run on Dispatchers.Default.
     */
    private val scope = CoroutineScope(SupervisorJob() + CoroutineName("DM#Manager"))

    /**
     * The connection type check runs first, so an invalid config throws before any bond listener
     * or broadcast receiver is started.
     */
    init {
        if (config.connectionTypes.isEmpty())
            throw IllegalArgumentException("config.connectionTypes must be populated")

        // shouldMonitorBondChanges returns true unless a subclass overrides it, so by default a
        // BondChangeListener is registered for the life of this manager.
        if (config.shouldMonitorBondChanges()) {
            logger.debug("start bonding listener")
            btHelper.startBonding(BondChangeListener())
        }

        // The default allowedProductNumbers is a one-element list holding ProductCategory.ALL. The
        // receiver is therefore created and started unless a subclass returns an empty collection.
        if (config.allowedProductNumbers.isNotEmpty()) {
            logger.debug("register for broadcasts from ${config.allowedProductNumbers.joinToString { it.name }}")
            broadcastReceiver = DeviceBroadcastReceiver(context, this, config).also { it.start() }
        } else {
            broadcastReceiver = null
        }

    }

    /**
     * Inner class so it can reach config, scope and knownDevices. Each event is matched against
     * the cached GC devices and the delegate's saved devices, then reconciled with a retriever of
     * null, so bond events never upload connection info.
     */
    private inner class BondChangeListener : BondingListener {

        override fun onBondStateChanged(device: BluetoothDevice, new: Int, old: Int) {

            // Intermediate states such as bonding are ignored. Only the settled bonded and
            // unbonded states trigger reconciliation.
            if (new != BluetoothDevice.BOND_BONDED && new != BluetoothDevice.BOND_NONE) {
                return
            }

            // While the config reports a local pairing flow, bond changes are left to that flow
            // and nothing is reconciled here.
            if (config.requiresLocalPairing()) {
                logger.debug("ignoring bond change during user pair flow")
                return
            }

            // Runs off the callback thread. Any exception, including the IllegalArgumentException
            // reconcileDevice throws on a bt type or unit id mismatch, is caught and logged below.
            scope.launch {
                try {
                    // Flattens a copy under the lock, so the later searches do not see a
                    // concurrent clear and refill from reconcileWithRetriever or a removal from
                    // removeKnownDevice.
                    val knownList = synchronized(knownDevices) {
                        knownDevices.values.flatten()
                    }

                    // This set is passed as the bonded addresses. Reconciliation therefore sees
                    // only this device as bonded after a bond, and no device at all after an
                    // unbond.
                    val bondedAddresses = hashSetOf<String>()

                    if (new == BluetoothDevice.BOND_BONDED) {
                        bondedAddresses.add(device.address)
                    }

                    val deviceMatch = knownList.firstOrNull {
                        it.address == device.address
                    }

                    val devicesForConnections = config.getDevicesForConnections()
                    val deviceForConnectionsMatch = devicesForConnections.firstOrNull {
                        it.address == device.address
                    }

                    // The known GC device is passed as the registered device and the saved device
                    // second. The matchesBtType check mirrors the first precondition of
                    // reconcileDevice, so this path does not trip it.
                    if (deviceMatch != null && deviceMatch.matchesBtType(deviceForConnectionsMatch?.btType)) {
                        handleBondChange(deviceMatch, deviceForConnectionsMatch, bondedAddresses, new, knownList, devicesForConnections)
                    } else if (deviceForConnectionsMatch != null) {
                        val knownListMatch = knownList.firstOrNull {
                            it.unitId == deviceForConnectionsMatch.unitId
                        }

                        if (knownListMatch != null) {
                            handleBondChange(knownListMatch, deviceForConnectionsMatch, bondedAddresses, new, knownList, devicesForConnections)
                        }
                    }
                } catch (ex: Throwable) {
                    logger.error("failed to process changed bond state", ex)
                }
            }
        }

        /**
         * Despite the parameter names, localDevice is the cached GC device and goes in as the
         * registered device, while remoteDevice is the saved device or null.
         */
        private fun handleBondChange(localDevice: DeviceSetupViewModel,
                                     remoteDevice: DeviceSetupViewModel?,
                                     bondedAddresses: HashSet<String>,
                                     newState: Int,
                                     knownList: Collection<DeviceSetupViewModel>,
                                     devicesForConnections: Collection<DeviceSetupViewModel>) {
            // Reconciles the changed device first; the linked type 1 handling below runs only
            // after this call has returned without throwing.
            reconcileDevice(localDevice, remoteDevice, bondedAddresses, null)

            // with more than one connection type, a type 2 device also reconciles the linked type 1 device of the same unit
            if (config.connectionTypes.size > 1 &&
                (localDevice.btType == 2 ||
                        remoteDevice?.btType == 2)
            ) {
                // On unbond, the saved type 1 device of the same unit gets its bond reset through
                // the builder. It is then reconciled against a rebuilt copy of the cached GC
                // device.
                if (newState == BluetoothDevice.BOND_NONE) {
                    val linkedDevice = devicesForConnections.firstOrNull {
                        it.unitId == localDevice.unitId &&
                                it.btType == 1
                    }

                    if (linkedDevice != null) {
                        reconcileDevice(DeviceSetupViewModel.Builder(localDevice, null).build(),
                            DeviceSetupViewModel.Builder(linkedDevice).resetBond().build(), bondedAddresses, null)
                    }
                } else if (newState == BluetoothDevice.BOND_BONDED) {
                    // On bond, the cached GC type 1 device of the same unit is reconciled with no
                    // saved counterpart.
                    val linkedDevice = knownList.firstOrNull {
                        it.unitId == localDevice.unitId &&
                                it.btType == 1
                    }

                    if (linkedDevice != null) {
                        reconcileDevice(linkedDevice, null, bondedAddresses, null)
                    }
                }
            }
        }
    }

    /**
     * Returns true as soon as onDeviceBonded is scheduled on the main dispatcher, without waiting
     * for it. The try below only covers building the view model and launching; an exception thrown
     * inside onDeviceBonded goes to the scope. The only caller passes whether the saved device is
     * paired as isAppInBackground. With allowsBackgroundBond left true, the method returns false
     * whenever that flag is false.
     */
    private fun createSystemBond(device: DeviceSetupViewModel, isAppInBackground: Boolean): Boolean {

        if (!device.isPaired()) {
            logger.error("cannot create system bond without mac address")
            return false
        }

        if (!config.shouldMonitorBondChanges()) {
            logger.warn("shouldMonitorBondChanges=false, cannot attempt to create system bond")
            return false
        }

        if (config.allowsBackgroundBond() && !isAppInBackground) {
            logger.warn("isAppInBackground=true, cannot attempt to create system bond for ${device.address}")
            return false
        }

        try {
            val bondedDevice = DeviceSetupViewModel.Builder(device).setBonded(isAppInBackground).build()
            scope.launch(Dispatchers.Main) {
                config.onDeviceBonded(bondedDevice)
            }
            return true
        } catch (ex: Exception) {
            logger.warn("failed when notifying app about missing system bond for ${device.address} ${ex.message}")
        }

        return false
    }

    /**
     * Whether the bond of [device] is validated against [bondedDevices]
     */
    private fun shouldValidateBond(device: DeviceSetupViewModel, bondedDevices: Collection<String>?): Boolean {
        // True in three cases: a bonded set is given and the device's bond is in it; no set is
        // given and the device is paired; or the device is paired and the config's exclusion
        // function accepts it. For example, a paired device missing from an empty set passes only
        // through the exclusion function.
        return (bondedDevices != null && device.hasBond(bondedDevices)) ||
                (bondedDevices == null && device.isPaired()) ||
                (device.isPaired() && config.excludeBondValidationFunc(device))
    }

    /**
     * Iterates the GC devices per unit id and reconciles each with the paired local devices of the same unit id.
     */
    private fun mergeDeviceLists(localDevices: Collection<DeviceSetupViewModel>,
                                 gcDevices: Map<Long, Collection<DeviceSetupViewModel>>,
                                 retriever: DeviceRetriever?): Collection<DeviceSetupViewModel> {


        // is there ever more locally saved devices than GC
        if (localDevices.size > gcDevices.size) {

            // with a single connection type there is no reason to have more local than GC devices
            if (config.connectionTypes.size == 1) {
                // localDevices holds only devices whose unit id is a key of gcDevices, and
                // gcDevices has one entry per unit id. With one connection type, more local
                // devices than unit ids therefore means duplicates.
                throw IllegalArgumentException("should not be more locally saved devices than GC devices")
            } else if (config.connectionTypes.size == 2) {

                // compare the number of unique unit ids instead
                val filteredSet = HashSet<Long>()
                // HashSet.add returns false for a unit id already seen, so this keeps the first
                // device of each unit id. For example, types [1, 2] with local unit 5 type 1 and
                // unit 5 type 2 against one GC key 5 gives 2 > 1 at first, then 1, and passes.
                // With more than two connection types no count check runs.
                val filteredLocalDevices = localDevices.filter { filteredSet.add(it.unitId) }

                if (filteredLocalDevices.size > gcDevices.size) {
                    throw IllegalArgumentException("should not be more locally saved device unit ids than GC device unit ids")
                }
            }
        }

        logger.debug("mergeDeviceLists: localDevices ${localDevices.size}, gcDevices ${gcDevices.size}")
        // All GC devices are flattened so the bonded addresses are read once for every unit,
        // including the fallback addresses used when the system call fails.
        val gcDeviceList = mutableListOf<DeviceSetupViewModel>()
        gcDevices.forEach { (_, devices) ->
            gcDeviceList.addAll(devices)
        }
        val bondedDevices = getBondedAddresses(localDevices, gcDeviceList)
        logger.info("mergeDeviceLists: bondedDevices: ${bondedDevices.joinToString()}")
        val resolvedDevices = hashSetOf<DeviceSetupViewModel>()

        // Each unit id is resolved independently, and all of its results go into one set.
        for (unitId in gcDevices.keys) {
            val gcDevicesForUnitId = gcDevices[unitId] ?: emptyList()
            if (gcDevicesForUnitId.isEmpty()) {
                continue
            }

            // check to see if there are multiple bt types for current unitId
            val allLocalDevicesForUnitId = localDevices.filter {
                it.unitId == unitId && it.isPaired()
            }

            // The first GC device of the unit stands in for the unit when a single saved device is
            // matched by bt type.
            val localMatch = gcDevicesForUnitId.first()
            val localDevice = allLocalDevicesForUnitId.firstOrNull { localMatch.matchesBtType(it.btType) }

            // multiple entries on either side, or a local device without matching bt type: resolve per btType
            if (gcDevicesForUnitId.size != 1 || allLocalDevicesForUnitId.size > 1 ||
                allLocalDevicesForUnitId.isNotEmpty() && localDevice == null) {
                val pairedDevices = buildMergedDevices(allLocalDevicesForUnitId, gcDevicesForUnitId, bondedDevices, retriever)
                resolvedDevices.addAll(pairedDevices)
            } else {

                // same format, handle as one off and continue
                resolvedDevices.add(reconcileDevice(localMatch, localDevice, bondedDevices, retriever))
            }
        }

        // Results are collected in a HashSet, so view models that are equal under
        // DeviceSetupViewModel's equals collapse into one.
        return resolvedDevices
    }

    private fun buildMergedDevices(localDevices: List<DeviceSetupViewModel>,
                                   gcDevices: Collection<DeviceSetupViewModel>,
                                   bondedDevices: Collection<String>,
                                   retriever: DeviceRetriever?): Collection<DeviceSetupViewModel> {

        val resolvedDevices = hashSetOf<DeviceSetupViewModel>()

        // Saved devices whose bond appears among the bonded addresses.
        val bondedLocalDevices = localDevices.filter { it.hasBond(bondedDevices) }

        // decide whether bonds of type 1 devices are held by a bonded adapter
        val hasBondedAdapter = when {
            // When only some saved devices are bonded, the value is true unless the first bonded
            // one is type 2, and true when none is bonded. With no saved devices, it is true
            // unless a GC type 2 device is bonded. When every saved device is bonded, it is false.
            // Example: bonded type 1 plus unbonded type 2 gives true; bonded type 2 plus unbonded
            // type 1 gives false.
            bondedLocalDevices.size < localDevices.size -> bondedLocalDevices.firstOrNull()?.let {
                it.btType != 2
            } ?: true
            localDevices.isEmpty() -> {
                // blank db, check if there is a bonded gc device
                val gcClassicDevice = gcDevices.firstOrNull {
                    it.btType == 2
                }

                gcClassicDevice == null || !gcClassicDevice.hasBond(bondedDevices)
            }
            else -> false
        }

        // Collects the addresses of the saved devices, so the GC loop below skips GC devices those
        // saved devices already reconcile.
        val unusedGcDevices = hashSetOf<String>()

        // iterate over locally saved devices and merge with values from GC record
        for (localDevice in localDevices) {
            localDevice.address?.let { unusedGcDevices.add(it) }

            // && binds tighter than ||, so this reads as (type 1 and hasBondedAdapter) or not
            // bonded.
            val shouldResetBond = localDevice.btType == 1 && hasBondedAdapter ||
                    !localDevice.hasBond(bondedDevices)

            val loopDevice = localDevice.let {
                if (shouldResetBond) {
                    DeviceSetupViewModel.Builder(localDevice).resetBond().build()
                } else {
                    localDevice
                }
            }

            // A reset device never matches by address and always falls back to a rebuilt first GC
            // device. mergeDeviceLists skips units with empty GC lists, so first() has an element
            // on that path.
            val gcDevice = gcDevices.firstOrNull { !shouldResetBond && it.address == localDevice.address }
                // without a matching address, fall back to a copy of the first GC device
                ?: DeviceSetupViewModel.Builder(gcDevices.first(), null).build()

            resolvedDevices.add(reconcileDevice(gcDevice, loopDevice, bondedDevices, retriever))
        }

        val unhandledGcDevices = mutableListOf<DeviceSetupViewModel>()
        // paired GC devices without a local counterpart are reconciled on their own
        for (gcDevice in gcDevices) {
            // Unpaired GC devices with no saved counterpart add nothing here.
            if (!gcDevice.isPaired()) {
                continue
            }

            // if there is a local device matching the gc addresses
            // then let the loop above reconcile the device
            if (gcDevice.address in unusedGcDevices) {
                continue
            }

            // Type 1 GC devices are left out when hasBondedAdapter is true. Every other paired GC
            // device without a saved counterpart is reconciled alone below.
            val hasSystemBond = hasBondedAdapter && gcDevice.btType == 1

            if (!hasSystemBond) {
                unhandledGcDevices.add(gcDevice)
            }
        }

        for (gcDevice in unhandledGcDevices) {
            resolvedDevices.add(reconcileDevice(gcDevice, null, bondedDevices, retriever))
        }

        return resolvedDevices
    }

    /**
     * Validates synchronously, then encodes and uploads in the background, so the caller never
     * waits for or sees upload failures. Both callers in this class pass the device address as
     * name.
     */
    private fun uploadConnectionInfo(retriever: DeviceRetriever, unitId: Long, name: String?, keyBytes: ByteArray?,
                                     btType: Int?, keyA: ByteArray?, keyC: ByteArray?, keyD: ByteArray?) {

        // just to make sure we have ALL needed details
        if (name.isNullOrEmpty() || keyBytes == null || (btType ?: 0) == 0) {
            logger.warn("tried to upload invalid connection info $unitId $name, $btType, $keyBytes")
            return
        }

        scope.launch {
            try {

                // Identifiers are sent only when all three keys are present; otherwise the upload
                // goes ahead without them.
                val identifiers = if (keyA != null && keyC != null && keyD != null) {
                    DeviceIdentifiers(
                        BytesCodec.encode(keyA), BytesCodec.encode(keyC), BytesCodec.encode(keyD)
                    )
                } else {
                    null
                }

                // Only btType 1 maps to LOW_ENERGY; any other value, for example 2, is sent as
                // CLASSIC.
                val connectionType = if (btType == 1) {
                    BluetoothType.LOW_ENERGY
                } else {
                    BluetoothType.CLASSIC
                }

                // The encoder can return null, in which case the launched coroutine ends without
                // calling the retriever.
                val capabilities = BytesCodec.encode(keyBytes)
                if (capabilities == null) {
                    logger.warn("uploadNewDeviceInfo $unitId skipped, missing capabilities")
                    return@launch
                }

                val connectionInfo = ConnectionInfo(name, capabilities, identifiers, connectionType)
                logger.debug("attempting GC connection info update $unitId")
                retriever.updateConnectionInfo(unitId, connectionInfo)
            } catch (ex: Exception) {
                logger.error("failed to uploadNewDeviceInfo for $unitId $name", ex)
            }
        }
    }

    /**
     * When the system bonded list cannot be read, saved addresses stand in for it. In local-only
     * mode GC addresses are added too. Example: saved [A] and GC [B] give [A, B] in local-only
     * mode and [A] otherwise. Devices without an address are dropped from the fallback.
     */
    fun getBondedAddresses(validSavedDevices: Collection<DeviceSetupViewModel>,
                                   gcDevices: Collection<DeviceSetupViewModel>): Collection<String> {
        /**
         * return all addresses that are bonded.
         */
        val bondedDevices = try {
            btHelper.bondedAddresses()
        } catch (ex: Exception) {
            if (config.isLocalOnly()) {
                // treat both GC & Local as the same
                validSavedDevices.mapNotNull { it.address }.union(gcDevices.mapNotNull { it.address })
            } else {
                validSavedDevices.mapNotNull { it.address }
            }
        }

        return bondedDevices
    }

    /**
     * Reconciles a registered (GC) device with its saved local counterpart and reports the result to the
     * local device delegate
     */
    fun reconcileDevice(registeredDevice: DeviceSetupViewModel,
                        savedDevice: DeviceSetupViewModel?,
                        bondedDevices: Collection<String>,
                        retriever: DeviceRetriever?): DeviceSetupViewModel {

        // Throws unless matchesBtType accepts the saved device's bt type, which may be null when
        // there is no saved device.
        if (! (registeredDevice matchesBtType savedDevice?.btType)) {
            throw IllegalArgumentException("if registered (${registeredDevice.btType}) and saved (${savedDevice?.btType}) devices have BT types, they must match")
        }

        // A saved device with a different unit id is rejected, so results are never mixed across
        // units.
        if (savedDevice?.unitId != null && registeredDevice.unitId != savedDevice.unitId) {
            throw IllegalArgumentException("init IDs must match")
        }

        val hasBond = registeredDevice.hasBond(bondedDevices)
        val isPaired = registeredDevice.isPaired()

        if (isPaired != hasBond) {
            logger.debug("device ${registeredDevice.unitId} ${registeredDevice.address} isPaired:$isPaired, hasBond:$hasBond")
        }

        // When the registered device is not paired and the saved one is paired with a valid bond,
        // the saved device's keys are copied onto a rebuilt registered device, uploaded if
        // allowed, and stored. Otherwise the saved device is reported as missing its bond, or both
        // are reported as unpaired. In those two cases the registered device is returned
        // unchanged.
        if (!isPaired) {
            if (savedDevice != null && savedDevice.isPaired()) {
                if (shouldValidateBond(savedDevice, bondedDevices)) {
                    val newDeviceViewModel = DeviceSetupViewModel.Builder(registeredDevice, null)
                        .withKeysFrom(savedDevice).build()

                    // Uploads only when a retriever is given, so bond-change reconciliation never
                    // uploads, and only for product numbers the config matches.
                    if (retriever != null && config.isProductNumberMatched(newDeviceViewModel.productNumber)) {

                        uploadConnectionInfo(retriever, newDeviceViewModel.unitId, newDeviceViewModel.address,
                            newDeviceViewModel.keyBytes, newDeviceViewModel.btType, newDeviceViewModel.keyA,
                            newDeviceViewModel.keyC, newDeviceViewModel.keyD)
                    }

                    config.localDeviceDelegate.updatePairedDevice(newDeviceViewModel, savedDevice)
                    return newDeviceViewModel
                }
                config.localDeviceDelegate.resolveMissingBond(registeredDevice, savedDevice)
            } else {
                config.localDeviceDelegate.resolveUnpaired(registeredDevice, savedDevice)
            }

            return registeredDevice
        }

        val shouldValidateBond = shouldValidateBond(registeredDevice, bondedDevices)

        // The registered device is paired but its bond is not confirmed. The delegate receives a
        // callback that can attempt the system bond for the registered device. The saved device is
        // replaced when it is paired and otherwise added.
        if (!shouldValidateBond) {

            val checkDevice = DeviceSetupViewModel.Builder(registeredDevice, null)
                .setNames(savedDevice?.name, registeredDevice.name).build()

            val isSavedPaired = savedDevice != null && savedDevice.isPaired()

            // the delegate may ask to create the system bond for the registered device
            val catchRegistration = { createSystemBond(registeredDevice, isSavedPaired) }

            if (isSavedPaired && savedDevice != null) {
                config.localDeviceDelegate.replaceDevice(checkDevice, savedDevice, catchRegistration)
            } else {
                config.localDeviceDelegate.addDevice(checkDevice, savedDevice, catchRegistration)
            }

            return checkDevice
        }

        // upload when the saved device carries key bytes that differ from the registered ones
        var shouldUpload = savedDevice != null && savedDevice.keyBytes?.isNotEmpty() == true &&
                (registeredDevice.keyBytes == null || !Arrays.equals(registeredDevice.keyBytes, savedDevice.keyBytes))
        // The saved key bytes win over the registered ones whenever they are non-null.
        val checkDevice = if (savedDevice != null) {
            DeviceSetupViewModel.Builder(registeredDevice)
                .setNames(savedDevice.name, registeredDevice.name)
                .setKeyBytes(savedDevice.keyBytes ?: registeredDevice.keyBytes)
                .also { checker ->

                    if (config.isProductNumberMatched(registeredDevice.productNumber) &&
                        shouldValidateBond(savedDevice, bondedDevices)) {

                        // Overwrites the registered address, bt type and keys with the saved ones
                        // when the addresses or encryption flags differ, or when any key differs.
                        // The flags are compared first, so the key comparison is reached only when
                        // both devices are encrypted. It then requires keyA, keyC and keyD to be
                        // non-null on both, or it throws NullPointerException.
                        if (savedDevice.address != registeredDevice.address ||
                            savedDevice.isEncrypted() != registeredDevice.isEncrypted() ||
                            savedDevice.isEncrypted() && (
                                    !savedDevice.keyA!!.contentEquals(registeredDevice.keyA!!) ||
                                            !savedDevice.keyD!!.contentEquals(registeredDevice.keyD!!) ||
                                            !savedDevice.keyC!!.contentEquals(registeredDevice.keyC!!))) {

                            logger.debug("overwrite registered device ${registeredDevice.unitId} mac address ${registeredDevice.address} with ${savedDevice.address}")
                            // take over the saved address, bt type and keys
                            checker.address = savedDevice.address
                            checker.btType = savedDevice.btType
                            checker.setKeys(savedDevice.keyA, savedDevice.keyC, savedDevice.keyD)

                            // let caller know that we need to reset the connection info because data changed
                            shouldUpload = true
                        }
                    }
                }.build()
        } else {
            registeredDevice
        }

        // shouldUpload may have been set inside the builder block above when the saved data
        // replaced the registered data.
        if (shouldUpload && retriever != null) {

            uploadConnectionInfo(retriever, checkDevice.unitId, checkDevice.address,
                checkDevice.keyBytes, checkDevice.btType, checkDevice.keyA,
                checkDevice.keyC, checkDevice.keyD)
        }

        // A paired saved device is updated in place; a null or unpaired saved device is reported
        // as a mismatch.
        if (savedDevice?.isPaired() == true) {
            config.localDeviceDelegate.updatePairedDevice(checkDevice, savedDevice)
        } else {
            config.localDeviceDelegate.resolveMismatch(checkDevice, savedDevice)
        }

        return checkDevice
    }

    /**
     * Retrieves the devices through [DeviceManagerConfig.retriever] and reconciles them with the saved devices.
     * Must not be called on the main thread, and fails if [DeviceManagerConfig.deviceProductNumbers] is an
     * empty list.
     */
    fun reconcileDevices(): Collection<DeviceSetupViewModel> {
        // Checked before the try, so a main-thread call throws without the initializeConnections
        // call in the catch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalAccessException("cannot call 'reconcileDevices' on main thread")
        }

        try {

            // A null product list is allowed and means every product; only an explicitly empty
            // list is rejected.
            if (config.deviceProductNumbers?.isEmpty() == true) {
                logger.warn("Cannot call reconcileDevices if app provided empty deviceProductNumbers list")
                throw IllegalStateException("Cannot call reconcileDevices if app provided empty deviceProductNumbers list")
            }

            val retriever = config.retriever
            return reconcileWithRetriever(retriever)
        } catch (ex: Throwable) {
            // on failure, initialize connections on this worker thread before rethrowing
            initializeConnections()
            throw ex
        }
    }

    /**
     * Performs no thread check of its own; reconcileDevices is the guarded entry point.
     */
    fun reconcileWithRetriever(retriever: DeviceRetriever): Collection<DeviceSetupViewModel> {
        val localDevices = config.localDeviceDelegate.getDevices()
        val productNumbers = config.deviceProductNumbers
        val pairedGcDevices = retriever.retrieve(productNumbers ?: emptyList(), config.connectionTypes)

        // map each unit id to the GC devices with that unit id
        val gcDevices = pairedGcDevices.associate { pairedDevice ->
            pairedDevice.unitId to pairedGcDevices.filter {
                it.unitId == pairedDevice.unitId &&
                        it.supportsConnectionTypes(config.connectionTypes) &&
                        isProductSupported(productNumbers, it.productNumber)
            }
        }

        // update all known devices at the same time
        synchronized(knownDevices) {
            knownDevices.clear()
            knownDevices.putAll(gcDevices)
        }

        // ignore unsupported local devices, delete those missing from GC
        val processedLocalDevices = hashSetOf<DeviceSetupViewModel>()
        // Saved devices with unsupported connection types or products are ignored. Those whose
        // unit id has no GC key are deleted, and the rest go on to merging.
        for (localDevice in localDevices) {
            if (! localDevice.supportsConnectionTypes(config.connectionTypes)) {
                logger.debug("ignoring device ${localDevice.label} ${localDevice.unitId} with unsupported BT type")
                config.localDeviceDelegate.ignoreDevice(localDevice)
            } else if (! isProductSupported(productNumbers, localDevice.productNumber)) {
                logger.debug("ignoring device ${localDevice.label} ${localDevice.unitId} not in list of productNumbers")
                config.localDeviceDelegate.ignoreDevice(localDevice)
            } else {

                var deviceFound = false
                for (gcDeviceId in gcDevices.keys) {
                    if (gcDeviceId == localDevice.unitId) {
                        processedLocalDevices.add(localDevice)
                        deviceFound = true
                        break
                    }
                }

                if (!deviceFound) {
                    logger.debug("deleting device ${localDevice.label} ${localDevice.unitId} that is not in GC")
                    config.localDeviceDelegate.deleteDevice(localDevice)
                }
            }
        }

        // now we should have a set of valid devices
        return mergeDeviceLists(processedLocalDevices, gcDevices, retriever)
    }

    /**
     * Must not be called on the main thread. Only logs why initializing connections is not applicable.
     */
    fun initializeConnections() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalAccessException("cannot call 'initializeConnections' on main thread")
        }

        // A null product list passes this check; only an empty list returns early.
        val productNumbers = config.deviceProductNumbers
        if (productNumbers?.isEmpty() == true) {
            logger.warn("initializeConnections not applicable if app provided empty deviceProductNumbers list")
            return
        }

        val delegate = config.localDeviceDelegate
        logger.warn("initializeConnections not applicable if app doesn't extend LocalDevicesDelegate")
    }

    /**
     * Allow caller to remove a device from the known devices list using [unitId].
     */
    fun removeKnownDevice(unitId: Long) {
        // Only drops the cached entry until the next reconcileWithRetriever refills the cache.
        // Until then, bond changes for that unit find no known device and are not reconciled.
        synchronized(knownDevices) {
            if (knownDevices.remove(unitId) != null) {
                logger.debug("removed the device from knownDevices list")
            }
        }
    }

    /**
     * [DeviceManagerConfig] tells [DeviceManager] which product numbers and connection types are expected from GC
     * and filtered on, and provides the [DeviceRetriever] that retrieves the devices.
     */
    abstract class DeviceManagerConfig(val localDeviceDelegate: LocalDeviceDelegate,
                                       open val deviceProductNumbers: Collection<String>? = null,

                                       /**
                                        * Connection types supported by the app, must not be empty
                                        */
                                       val connectionTypes: Collection<Int> = listOf(1),
                                       private val localOnly: Boolean = false,
                                       val excludeBondValidationFunc: (DeviceSetupViewModel) -> Boolean = { false }) {

        // Supplies the retriever that reconcileDevices uses to fetch GC devices.
        abstract val retriever: DeviceRetriever
        // Despite its name, holds the single product category ALL and serves as the default
        // allowed product list for broadcasts.
        private val allConnectionTypes = listOf(ProductCategory.ALL)

        /**
         * Allow SDK user to filter broadcast messages
         */
        open val allowedProductNumbers: Collection<ProductCategory>
            get() = allConnectionTypes

        /**
         * Saved devices, empty by default
         */
        open val savedDevices: Collection<DeviceSetupViewModel> = listOf()

        // Reads the delegate's devices on every call and applies the same connection type and
        // product filters used for GC devices; each bond event calls it.
        fun getDevicesForConnections(): List<DeviceSetupViewModel> {
            return localDeviceDelegate.getDevices().filter {
                it.supportsConnectionTypes(connectionTypes) &&
                        isProductSupported(deviceProductNumbers, it.productNumber)
            }
        }

        private val monitorBondChanges = true

        // Returns the constant true from monitorBondChanges unless overridden. When false, no bond
        // listener is registered and createSystemBond refuses to run.
        open fun shouldMonitorBondChanges() = monitorBondChanges

        /**
         * When true, saved and GC addresses are treated as bonded if the bonded addresses cannot be read
         */
        fun isLocalOnly() = localOnly

        /**
         * When true, a system bond is only attempted if the saved device is paired
         */
        open fun allowsBackgroundBond() = true

        // When true, every bond change event is ignored by BondChangeListener.
        open fun requiresLocalPairing() = false
        // Invoked on the main dispatcher by createSystemBond with a copy of the device built with
        // the bonded flag.
        open fun onDeviceBonded(device: DeviceSetupViewModel) {}

        // Gates both the connection info upload and the overwrite of registered data with saved
        // data during reconciliation.
        abstract fun isProductNumberMatched(productNumber: String): Boolean
        open fun onDeviceConnected(
            unitId: Long,
            productNumber: String,
            lastUserPaired: Boolean
        ) {

        }

        open fun onDeviceDisconnected(
            unitId: Long,
            productNumber: String,
            lastUserPaired: Boolean
        ) { }
    }

    companion object {
        /**
         * Created lazily on first use, under a tag from DeviceTags.
         */
        private val logger by lazy { LoggerFactory.getLogger(DeviceTags.tagFor("SharedDeviceManager")) }

        /**
         * A null or empty product list supports every product. Otherwise the exact number must be
         * listed; for example, ["A"] rejects "B".
         */
        fun isProductSupported(productNumbers: Collection<String>?, localDeviceProductNumber: String): Boolean {
            val supported = productNumbers == null ||
                    productNumbers.isEmpty() ||
                    productNumbers.contains(localDeviceProductNumber)

            return supported
        }
    }

}
