/*
 * Drives a pairing screen that keeps trying to bond with a legacy Bluetooth device and mirrors a
 * shared view model's state into LiveData for the UI. onStart pauses the bonder's connections,
 * installs the delegate and calls scanForDevices. That method first secures Bluetooth permission,
 * then starts bonding either with a known quick-start address or by protocol. The bond observer
 * waits and rescans after each session that ends without a bond, and the delegate turns shared
 * view-model callbacks into one-shot navigation and permission events. onStop reverses onStart and
 * clears isStarted, which blocks retries that resume after the stop.
 */
package app.onboarding

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.external.BluetoothDeviceFilter
import app.external.FragmentPermissionRequester
import app.startup.LiveEventHolder
import com.garmin.android.apps.app.service.PermissionType
import com.garmin.android.apps.app.spkvm.LegacyBtcPairingViewModelDelegateIntf
import com.garmin.android.apps.app.spkvm.LegacyBtcPairingViewModelIntf
import com.garmin.android.apps.app.spkvm.LegacyBtcPairingViewState
import com.garmin.android.lib.base.system.AppLogger
import com.garmin.android.lib.bluetooth.BondError
import com.garmin.android.lib.bluetooth.DeviceBonderIntf
import com.garmin.android.lib.bluetooth.DeviceBonderObserverIntf
import com.garmin.android.lib.bluetooth.BluetoothExtensionsKt
import com.garmin.android.lib.userinterface.ImageView
import com.garmin.android.lib.userinterface.Label
import com.garmin.android.lib.userinterface.ProgressBar
import com.garmin.android.lib.userinterface.TextButton
import com.garmin.android.lib.userinterface.VMCommandIntf
import kotlinx.coroutines.launch
import org.threeten.bp.Duration
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * This view model handles auto-discovery of legacy devices that are in BTC pairing mode.
 */
class LegacyBtcPairingViewModel(
    private val mDeviceBonder: DeviceBonderIntf,
    private val mPermissionRequester: FragmentPermissionRequester,
    private val mPermissionChecker: AndroidPermissionsChecker,
    private val mViewModel: LegacyBtcPairingViewModelIntf,
    private val mAppBluetooth: BluetoothDeviceFilter,
    private var quickStartMacAddress: String?,
    private var partNumber: String?,
) : ViewModel(), DefaultLifecycleObserver {
    /**
     * Set in onStart and cleared in onStop; a retry coroutine checks it after its delay, so no
     * scan restarts once the screen has stopped.
     */
    private var isStarted = false
    /**
     * Counts ended bond sessions. Zero marks the first attempt passed to protocol bonding, and
     * onHelpClicked resets it.
     */
    private var bondAttempts: Int = 0
    /**
     * Has the same effect as the delegate's transitionToPreviousView, and serves as the initial
     * value of dismissCommand.
     */
    private val backCommand = object : VMCommandIntf() {
        override fun execute() {
            previousViewEvent.emitValue()
        }
    }
    val previousViewEvent = LiveEventHolder()
    val nextViewEvent = LiveEventHolder()
    val scanQrCodeEvent = LiveEventHolder()
    val requestCameraPermissionEvent = LiveEventHolder()
    val confirmCameraPermissionEvent = LiveEventHolder()
    val legacyDeviceFound = MutableLiveData<Boolean>()
    val legacyDeviceId = MutableLiveData<String>()
    /**
     * Starts false so the non-null assertion in deviceBondSessionEnded holds before any bond
     * happens.
     */
    val isBonded = MutableLiveData(false)

    val backgroundColor = MutableLiveData<Any?>()
    val androidNavBar = MutableLiveData<Any?>()
    val cancelButton = MutableLiveData<TextButton>()
    val deviceImageBackground = MutableLiveData<Any?>()
    val deviceImage = MutableLiveData<ImageView>()
    val progressBar = MutableLiveData<ProgressBar>()
    val lookingText = MutableLiveData<Label>()
    val descriptionLabel = MutableLiveData<Label?>()
    val scanQrCodeButton = MutableLiveData<TextButton?>()
    val helpButton = MutableLiveData<TextButton>()
    val dismissCommand = MutableLiveData<VMCommandIntf>(backCommand)
    val scanQrCodeCommand = MutableLiveData<VMCommandIntf?>()

    /**
     * Seeds each field once from the shared view state, so observers have values before onStart
     * installs the delegate. The delegate keeps the fields in sync afterwards, except
     * scanQrCodeCommand, which is only set here.
     */
    init {
        backgroundColor.value = mViewModel.viewState.backgroundColor
        androidNavBar.value = mViewModel.viewState.androidNavBar
        cancelButton.value = mViewModel.viewState.cancelButton
        deviceImageBackground.value = mViewModel.viewState.deviceImageBackground
        deviceImage.value = mViewModel.viewState.deviceImage
        progressBar.value = mViewModel.viewState.progressBar
        lookingText.value = mViewModel.viewState.lookingText
        descriptionLabel.value = mViewModel.viewState.descriptionLabel
        scanQrCodeButton.value = mViewModel.viewState.scanQrCodeButton
        helpButton.value = mViewModel.viewState.helpButton
        scanQrCodeCommand.value = mViewModel.scanQrCodeCommand
    }

    /**
     * Registered by scanForDevices and removed in onStop.
     */
    private var bondObserver = object : DeviceBonderObserverIntf() {
        override fun deviceBondFailed(aDeviceId: String?, aError: BondError) {
            // Other bond errors are ignored here; the session-end callback handles retries.
            if (aError == BondError.DISCOVERYFAILED) {
                mViewModel.onDiscoveryFailedToStart()
            }
        }

        // Each session that ends without a bond schedules a rescan after
        // DELAY_BEFORE_RETRYING_START_BONDING. With the threshold of 3, the first two sessions
        // retry silently, while the third and every later one also report an error and still
        // retry.
        override fun deviceBondSessionEnded() {
            bondAttempts++

            if (!isBonded.value!!) {
                // Report an error only after several bond sessions ended without a bond
                if (bondAttempts >= 3) {
                    mViewModel.onErrorDetected()
                }
                viewModelScope.launch {
                    // Suspends through the bluetooth extension's delayFor by passing the
                    // continuation directly; launched in viewModelScope, so it is cancelled when
                    // the view model is cleared.
                    suspendCoroutineUninterceptedOrReturn<Unit> { BluetoothExtensionsKt.delayFor(DELAY_BEFORE_RETRYING_START_BONDING, it) }
                    // May have been stopped, but re-scan if we haven't bonded yet
                    if (isStarted) {
                        scanForDevices()
                    }
                }
            }
        }

        override fun deviceBonded(aDeviceId: String) {
            // Set before stopBonding, so a session-end callback that follows sees the bond and
            // does not rescan.
            isBonded.value = true
            mDeviceBonder.stopBonding()
        }

        override fun legacyDeviceDiscovered(aDeviceId: String, aLegacyDeviceId: String?) {
            // A null legacy id is published as an empty string, so observers always receive a
            // non-null value.
            legacyDeviceId.value = aLegacyDeviceId ?: ""
            legacyDeviceFound.value = true
            mDeviceBonder.stopBonding()
        }
    }

    /**
     * Receives callbacks from the shared view model while installed, between onStart and onStop;
     * each navigation or permission request becomes a one-shot event for the hosting screen.
     */
    private val delegate = object : LegacyBtcPairingViewModelDelegateIntf() {
        override fun updateView(aViewState: LegacyBtcPairingViewState) {
            backgroundColor.value = aViewState.backgroundColor
            androidNavBar.value = aViewState.androidNavBar
            cancelButton.value = aViewState.cancelButton
            deviceImageBackground.value = aViewState.deviceImageBackground
            deviceImage.value = aViewState.deviceImage
            progressBar.value = aViewState.progressBar
            lookingText.value = aViewState.lookingText
            descriptionLabel.value = aViewState.descriptionLabel
            scanQrCodeButton.value = aViewState.scanQrCodeButton
            helpButton.value = aViewState.helpButton
        }

        override fun transitionToPreviousView() {
            previousViewEvent.emitValue()
        }

        override fun transitionToNextView() {
            nextViewEvent.emitValue()
        }

        override fun requestCameraPermission() {
            requestCameraPermissionEvent.emitValue()
        }

        override fun confirmCameraPermission() {
            confirmCameraPermissionEvent.emitValue()
        }

        override fun scanQrCode() {
            scanQrCodeEvent.emitValue()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        isStarted = true

        // Existing connections are paused while pairing and resumed by startConnections in onStop.
        mDeviceBonder.stopConnections()
        mViewModel.setDelegate(delegate)
        scanForDevices()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isStarted = false

        // Unregistering first means a session end reported for the stopBonding call below doesn't
        // reach this observer, so it schedules no rescan.
        mDeviceBonder.unregisterObserver(bondObserver)
        mDeviceBonder.stopBonding()
        mDeviceBonder.startConnections()
        mViewModel.setDelegate(null)
    }

    fun onInvalidQrCodeScanned() {
        mViewModel.onInvalidQRCodeScanned()
    }

    /**
     * Stops bonding before delegating; the returned Boolean comes from the shared view model's
     * onBackPressed.
     */
    fun handleBackPressed(): Boolean {
        mDeviceBonder.stopBonding()
        return mViewModel.onBackPressed()
    }

    /**
     * Replaces the stored address and part number, so the scan started here bonds directly with
     * that address.
     */
    fun onDeviceParingInfoReceived(aQuickstartMacAddress: String, aPartNumber: String?) {
        AppLogger.debug(TAG, "onDeviceParingInfoReceived")
        this.quickStartMacAddress = aQuickstartMacAddress
        this.partNumber = aPartNumber
        scanForDevices()
    }

    fun onHelpClicked() {
        mViewModel.onHelpClicked(false)
        // Resetting makes the next protocol scan count as a first attempt again and restarts the
        // count toward the error threshold.
        bondAttempts = 0
    }

    /**
     * Requests bluetooth permission if it is missing. Otherwise bonds directly with the quick start
     * device if one is known, else with any device using a supported bonding protocol.
     */
    private fun scanForDevices() {
        // Without permission, a callback is installed that re-runs this method once the result
        // arrives, and the method returns without registering the observer. A denial only logs and
        // leaves scanning stopped.
        if (!mPermissionChecker.hasBluetoothScanAndConnect()) {
            AppLogger.debug(TAG, "scanForDevices: User has not granted bluetooth permissions.  Requesting permissions before scan starts")
            mPermissionRequester.setPermissionsCallback {
                if (mPermissionChecker.hasBluetoothScanAndConnect()) scanForDevices()
                else AppLogger.debug(TAG, "scanForDevices: User denied bluetooth permission.  Scanning aborted")
            }
            mPermissionRequester.requestPermission(PermissionType.BLUETOOTH)
            return
        }

        AppLogger.debug(TAG, "scanForDevices")

        mDeviceBonder.registerObserver(bondObserver)
        // A known address bonds only with that one device and tells the shared view model a code
        // was scanned, passing the part number, which may be null.
        quickStartMacAddress?.also {
            AppLogger.debug(TAG, "Attempting bond directly with quick start device $it, with part number $partNumber")
            mViewModel.onQRCodeScanned(partNumber)
            mDeviceBonder.startBondDeviceWithId(hashSetOf(it), true, false, false)
        } ?: {
            val isFirstAttempt = bondAttempts == 0
            // Protocol names shared by several supported devices collapse into one set entry.
            val protocols = mAppBluetooth.allSupportedDevices.map{it.protocolName()}.toHashSet()
            mDeviceBonder.startBondDeviceWithProtocols(protocols, isFirstAttempt)
        }.invoke()
    }

    companion object {
        private val TAG = LegacyBtcPairingViewModel::class.java.simpleName
        /**
         * The wait between an unbonded session end and the next scan.
         */
        private val DELAY_BEFORE_RETRYING_START_BONDING = Duration.ofSeconds(3L)
    }
}
