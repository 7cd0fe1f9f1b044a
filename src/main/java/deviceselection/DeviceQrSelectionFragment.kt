/*
 * Hosts a Compose device-selection screen and turns the events of its two view models into either
 * a launch of the system-access activity or a direct move to pairing. Pairing requests, scanned QR
 * codes and quick-start arguments all go through launchDeviceSetup. When that call starts the
 * access activity, the MAC address is kept in pendingMacAddress. The activity's result is then
 * posted back to the device view model as a new pairing request. pendingMacAddress is saved in the
 * instance state so it survives recreation, and back-press decisions are left to the device view
 * model.
 */
package deviceselection

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.permissions.SystemAccessChecker
import app.external.PermissionHelper
import app.external.PermissionRequester
import app.external.FragmentPermissionRequester
import app.listener.DeviceSettingsFactory
import app.onboarding.BackPressHandler
import app.onboarding.BackPressHandler2
import com.garmin.android.apps.app.OnboardingQuickStartIntf
import com.garmin.android.apps.app.service.PermissionType
import com.garmin.android.apps.app.vm.DeviceSelectionGroup
import com.garmin.android.apps.app.vm.DeviceSelectionType
import com.garmin.android.apps.gecko.R
import com.garmin.android.apps.gecko.main.GeckoApplication
import com.garmin.android.apps.gecko.onboarding.EnableSystemAccessActivity
import com.garmin.android.lib.base.system.AppLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * FEF that is presented for both the Device Selection by Category process, and the QR Scanning
 * Device Selection.
 * */
@AndroidEntryPoint
class DeviceQrSelectionFragment : HiltFragmentBaseV2(), BackPressHandler, BackPressHandler2 {

    @Inject
    internal lateinit var analyticsTracker: DeviceSettingsFactory

    /**
     * The factory gets the group name written by newInstanceForGroup; a fragment built by
     * newInstanceForPartNumber has no such key, so the factory receives null.
     */
    private val deviceViewModel by viewModels<DeviceSelectionComponent>() {
        DeviceSelectionComponent.Factory(
            arguments?.getString("com.garmin.android.apps.gecko.onboarding.deviceselection.DEVICE_GROUP")
        )
    }

    /**
     * Built with the default factory and scoped to this fragment; added as a lifecycle observer in
     * onViewCreated.
     */
    private val qrViewModel by viewModels<DeviceQrCodeScannerComponent>()

    /**
     * Assigned in onCreate; while it is null, requestCameraPermission does nothing.
     */
    private var permissionRequester: PermissionRequester? = null

    /**
     * Registered when the fragment is constructed, because the Activity Result API requires
     * registration before the fragment is created; launched only from launchDeviceSetup.
     */
    private val enableAccessLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onDeviceTypeResult(result)
        }

    /**
     * A cancelled result, or one without a "device_type" extra, leaves pendingMacAddress as it is;
     * any other result becomes a pairing request carrying the stored MAC address.
     */
    private fun onDeviceTypeResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_CANCELED) {
            val deviceType = result.data?.getStringExtra("device_type")
            if (deviceType != null) {
                val deviceSelectionType = parseDeviceType(deviceType)
                // Posting here re-enters launchDeviceSetup through the pairingRequests observer;
                // if access is now in place, that call returns false and navigation to pairing
                // follows.
                deviceViewModel.pairingRequests.setValue(
                    DeviceConnectingInfo(
                        deviceSelectionType,
                        pendingMacAddress,
                        null
                    )
                )
                // Cleared after use so a later request does not carry this MAC address.
                pendingMacAddress = null
            }
        }
    }

    /**
     * Set just before the access activity is launched and read when its result arrives; kept
     * across recreation under the "macAddress" key.
     */
    private var pendingMacAddress: String? = null
    /**
     * Reverses the deviceSelectionType.toString() value sent to the access activity by matching
     * enum names; any name without a match yields SPEAK.
     */
    private fun parseDeviceType(name: String) =
        DeviceSelectionType.entries.find { it.name == name } ?: DeviceSelectionType.SPEAK

    /**
     * Gives the deviceName shown by the access activity; types not listed here, and null, fall
     * back to the localized QR scanning string.
     */
    private fun getDeviceTypeLabel(aSelectionType: DeviceSelectionType?) = when (aSelectionType) {
        DeviceSelectionType.SPEAK -> "Speak"
        DeviceSelectionType.DCMINI -> "DC Mini"
        DeviceSelectionType.DASHX6CAM -> "Dash Cam"
        DeviceSelectionType.DASHCAMLIVE -> "Dash Cam Live"
        DeviceSelectionType.DASHCAMTANDEM -> "Dash Cam Tandem"
        DeviceSelectionType.DEZLHEADSET -> "dēzl Headset"
        else -> getString(R.string.qr_scanning)
    }

    /**
     * Nothing happens when there is no part number, no quick-start singleton, or no selection type
     * for the part number. Otherwise the part number is recorded on the singleton and setup starts
     * without animation; when no access screen is needed, pairing opens directly with the part
     * number.
     */
    private fun handleQuickStartArguments() {
        val partNumber = arguments?.getString("QUICK_START_PART_NUMBER")
        if (partNumber != null) {
            OnboardingQuickStartIntf.getSingleton()?.let { singleton ->
                val selectionType = singleton.deviceSelectionTypeForPartNumber(partNumber)
                if (selectionType != null) {
                    singleton.setOnboardingPartNumber(partNumber)
                    val macAddress = arguments?.getString("QUICK_START_MAC_ADDRESS")
                    if (!launchDeviceSetup(
                            selectionType,
                            animateTransition = false,
                            macAddress = macAddress
                        )
                    ) {
                        TransitionUtils.navigateToPairing(
                            this,
                            selectionType,
                            macAddress,
                            partNumber
                        )
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the host application is not a GeckoApplication.
        permissionRequester = FragmentPermissionRequester(
            this,
            (requireActivity().application as GeckoApplication).androidPermissionsChecker,
            null, null
        )
        // Skipped on recreation so the quick-start flow does not start a second time after a
        // rotation or a state restore.
        if (savedInstanceState == null) {
            handleQuickStartArguments()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        ComposeView(requireContext()).apply {
            // The Compose content talks to the view models directly; the fragment reacts only to
            // their LiveData events observed in onViewCreated.
            setContent {
                DeviceSelectionView(qrViewModel, deviceViewModel)
            }
        }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only written while an access launch is waiting for its result.
        pendingMacAddress?.let {
            outState.putString("macAddress", it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Brings back the pending MAC address so that onDeviceTypeResult can still attach it after
        // recreation.
        savedInstanceState?.let {
            it.getString("macAddress")?.let { macAddress ->
                pendingMacAddress = macAddress
            }
        }
        // Observers are tied to the fragment lifecycle, not to the view lifecycle.
        lifecycle.addObserver(deviceViewModel)
        lifecycle.addObserver(qrViewModel)
        // Shared by the observers below and reset whenever the view is created again; it makes the
        // QR handler ignore scans after the first one until pairing is opened directly.
        var handled = false

        // Requests come from the view model or from onDeviceTypeResult and always use an animated
        // transition.
        deviceViewModel.pairingRequests.observe(viewLifecycleOwner) {
            if (!launchDeviceSetup(
                    it.selectionType,
                    animateTransition = true,
                    macAddress = it.macAddress
                )
            ) {
                TransitionUtils.navigateToPairing(
                    this,
                    it.selectionType,
                    it.macAddress,
                    it.partNumber
                )
                handled = false
            }
        }

        deviceViewModel.groupChanges.observe(viewLifecycleOwner) {
            TransitionUtils.showGroupPairing(this, it)
        }

        deviceViewModel.dismissRequests.observe(viewLifecycleOwner) {
            onDismissRequested()
        }

        // Only a true value triggers the camera permission flow.
        qrViewModel.permissionGrantedData.observe(viewLifecycleOwner) {
            if (it) {
                requestCameraPermission()
            }
        }

        qrViewModel.qrCodeEvents.observe(viewLifecycleOwner) { conInfo ->
            try {
                if (handled) {
                    return@observe
                }
                handled = true
                // With no part number, no singleton, or an unknown part number, the type falls
                // back to NAVIGATION; for example, a code carrying only a MAC address yields
                // NAVIGATION.
                val selectionType = conInfo.partNumber?.let { partNumber ->
                    OnboardingQuickStartIntf.getSingleton()
                        ?.deviceSelectionTypeForPartNumber(partNumber)
                }
                    ?: DeviceSelectionType.NAVIGATION
                if (!launchDeviceSetup(
                        selectionType,
                        animateTransition = true,
                        macAddress = conInfo.macAddress
                    )
                ) {
                    TransitionUtils.navigateToPairing(
                        this,
                        selectionType,
                        conInfo.macAddress,
                        conInfo.partNumber
                    )
                    handled = false
                }
            } catch (e: Exception) {
                // Any exception thrown while resolving or launching is logged and not rethrown.
                AppLogger.info(TAG, "Could not parse scanned URI")
            }
        }
    }

    private fun launchDeviceSetup(
        deviceSelectionType: DeviceSelectionType,
        animateTransition: Boolean,
        macAddress: String?
    ): Boolean {
        // Returns true only when the access activity was launched; it returns false when the
        // fragment has no activity or access is already in place, and callers then open pairing
        // directly.
        return activity?.let { activity ->
            // Pairing is started directly when system access is already in place
            if (SystemAccessChecker.hasSystemAccess(activity)) {
                return false
            }
            val intent = EnableSystemAccessActivity.buildIntent(
                activity,
                onboarding = true,
                bluetoothNeeded = true,
                wifiNeeded = false,
                locationNeeded = false,
                handleBackButton = true,
                deviceName = getDeviceTypeLabel(deviceSelectionType),
                deviceType = deviceSelectionType.toString()
            )
            // The scene transition is used only when animateTransition is true; quick start passes
            // false.
            val options = if (animateTransition) androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(
                activity
            ) else null
            // Stored before the launch so the result callback can attach it to the pairing
            // request.
            pendingMacAddress = macAddress
            enableAccessLauncher.launch(intent, options)
            true
        } ?: false
    }

    private fun onDismissRequested() {
        // Dismissal is sent through the activity's back dispatcher, the same way as a system back
        // press.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onCleanUp() {
        // no cleanup needed
    }

    private fun requestCameraPermission() {
        // Does nothing until onCreate has created the requester.
        permissionRequester?.let {
            PermissionHelper.INSTANCE.handlePermissionDenial(
                this,
                it,
                PermissionType.CAMERA
            )
        }
    }

    /**
     * Popping is allowed only while the device view model reports the general group.
     */
    override fun canPopBack() = deviceViewModel.isGeneralGroup()

    override fun canGoBack(): Boolean {
        // The device view model both handles the back press and supplies the result.
        return deviceViewModel.handleBackPressed()
    }

    companion object {
        private val TAG = DeviceQrSelectionFragment::class.java.simpleName

        @JvmStatic
        fun newInstanceForGroup(
            deviceGroup: DeviceSelectionGroup
        ): DeviceQrSelectionFragment {
            val frag = DeviceQrSelectionFragment()
            // The key must match the one read by the deviceViewModel factory.
            val args = Bundle().apply {
                putString(
                    "com.garmin.android.apps.gecko.onboarding.deviceselection.DEVICE_GROUP",
                    deviceGroup.name
                )
            }
            frag.arguments = args
            return frag
        }

        /**
         * Creates a new instance of [DeviceQrSelectionFragment] for the given part number
         *
         * @param partNumber the part number of the device to set up
         * @param macAddress the mac address of the device or null
         */
        @JvmStatic
        fun newInstanceForPartNumber(
            partNumber: String,
            macAddress: String? = null
        ): DeviceQrSelectionFragment {
            val frag = DeviceQrSelectionFragment()
            val args = Bundle().apply {
                putString("QUICK_START_PART_NUMBER", partNumber)
                // The MAC key is left out when the address is null, so handleQuickStartArguments
                // reads null.
                macAddress?.let { putString("QUICK_START_MAC_ADDRESS", it) }
            }
            frag.arguments = args
            return frag
        }
    }
}
