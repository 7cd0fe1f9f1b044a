/*
 * Runs a device pairing screen. onCreate builds a view model from application services and the
 * fragment arguments, and keeps the screen on until onDestroy. View model events are mapped to
 * navigating back, the camera permission calls and opening a QR scanner. The scanner is added to
 * the activity's back stack and reports through the "SCAN_RESULT" fragment result. That result is
 * parsed as a URI for macAddress and partNumber, and the scanner is then popped. Back presses go
 * through canGoBack to the view model.
 */
package app.onboarding

import androidx.activity.result.ActivityResultCallback
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.external.PermissionHelper
import app.external.FragmentPermissionRequester
import app.external.ScanQrCodeFragment
import app.ui.binding.CardLayoutBinding
import com.garmin.android.apps.app.service.PermissionType
import com.garmin.android.apps.app.spkvm.LegacyBtcPairingViewModelIntf
import com.garmin.android.apps.app.vm.DeviceSelectionType
import com.garmin.android.apps.gecko.main.GeckoApplication
import com.garmin.android.lib.base.system.AppLogger

class ScanPairingFragment : Fragment(), BackPressHandler2 {

    private lateinit var viewModel: LegacyBtcPairingViewModel
    private lateinit var permissionsRequester: FragmentPermissionRequester

    companion object {
        private val TAG = ScanPairingFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): ScanPairingFragment {
            return ScanPairingFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment must be attached to an activity whose application is GeckoApplication. A
        // null activity or another application type makes this cast throw.
        val geckoApplication = activity?.application as GeckoApplication
        val androidPermissionsChecker = geckoApplication.androidPermissionsChecker

        // This requester has no callbacks, and it is the one handed to the view model below.
        // onCreateView later reassigns the field to a requester that has a result callback.
        permissionsRequester = FragmentPermissionRequester(this, androidPermissionsChecker, null, null)

        // The type is stored as an ordinal. With arguments present but no key, getInt gives 0,
        // which selects entries[0]. With null arguments the selection is null. An ordinal outside
        // the entries range throws.
        val deviceSelection = arguments?.getInt("DEVICE_SELECTION_TYPE")
            ?.let {
                DeviceSelectionType.entries[it]
            }
        val macAddress = arguments?.getString("QUICK_START_MAC_ADDRESS")
        val partNumber = arguments?.getString("QUICK_START_PART_NUMBER")
        // Both a missing key and null arguments give false.
        val onboardingPrescan =
            arguments?.getBoolean("ONBOARDINGPRESCAN") ?: false
        // The flag passed to create is true only when there is no MAC address, the selection is
        // not TREADPND, and this is not an onboarding prescan. For example, a null MAC address, a
        // null selection and no prescan give true.
        viewModel = LegacyBtcPairingViewModel(
            geckoApplication.garminDeviceBonder,
            permissionsRequester,
            androidPermissionsChecker,
            LegacyBtcPairingViewModelIntf.create(
                deviceSelection,
                macAddress.isNullOrEmpty() &&
                        deviceSelection != DeviceSelectionType.TREADPND &&
                        !onboardingPrescan
            ),
            geckoApplication.appBluetooth,
            macAddress,
            partNumber
        )

        lifecycle.addObserver(viewModel)
        // The screen-on flag stays set for the whole fragment lifetime and is cleared in
        // onDestroy.
        activity?.window?.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observers use viewLifecycleOwner, which already exists when onCreateView runs.
        observeViewModel()

        return DataBindingUtil.inflate<CardLayoutBinding>(
            inflater,
            R.layout.fragment_legacy_btc_pairing_setup,
            container,
            false
        ).apply {
            setListModel(viewModel)
            lifecycleOwner = viewLifecycleOwner

            val geckoApplication = requireActivity().application as GeckoApplication
            val androidPermissionsChecker = geckoApplication.androidPermissionsChecker

            permissionsRequester = FragmentPermissionRequester(
                this@ScanPairingFragment, androidPermissionsChecker,
                ActivityResultCallback<Any?> { result -> @Suppress("UNCHECKED_CAST") onPermissionsResult(result as Map<String, Boolean>) }, null
            )
        }.root
    }

    override fun onDestroy() {
        activity?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        super.onDestroy()
    }

    /**
     * The view model decides whether the back press is consumed.
     */
    override fun canGoBack(): Boolean {
        return viewModel.handleBackPressed()
    }

    private fun observeViewModel() {
        with(viewModel) {
            previousViewEvent.observe(viewLifecycleOwner, ::navigateBack)
            requestCameraPermissionEvent.observe(viewLifecycleOwner, ::requestCameraPermissions)
            confirmCameraPermissionEvent.observe(viewLifecycleOwner, ::checkCameraPermission)
            scanQrCodeEvent.observe(viewLifecycleOwner, ::showScanner)
        }
    }

    private fun navigateBack(event: Any?) {
        // Back handling amounts to activity navigation
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * The request event leads to the helper's denial handling for the camera permission.
     */
    private fun requestCameraPermissions(event: Any?) {
        PermissionHelper.INSTANCE.handlePermissionDenial(
            this,
            permissionsRequester,
            PermissionType.CAMERA
        )
    }

    /**
     * The confirm event asks the helper to request the camera permission.
     */
    private fun checkCameraPermission(event: Any?) {
        PermissionHelper.INSTANCE.requestPermission(
            this,
            PermissionType.CAMERA
        )
    }

    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        // The result is not used here.
    }

    private fun showScanner(event: Any?) {
        // The listener is bound to this view's lifecycle, and the scanner fragment is added to the
        // activity's fragment manager. The back stack name "SCAN_QR_CODE_FRAGMENT" is what
        // handleScanResult pops.
        requireActivity().supportFragmentManager
            .setFragmentResultListener(
                "SCAN_RESULT",
                viewLifecycleOwner,
                this::handleScanResult
            )
        requireActivity().supportFragmentManager.beginTransaction().run {
            add(
                R.id.scan_fragment ,
                ScanQrCodeFragment.newInstance(),
                "SCAN_QR_CODE_FRAGMENT"
            )
            addToBackStack("SCAN_QR_CODE_FRAGMENT")
            commit()
        }
    }

    private fun handleScanResult(requestKey: String, result: Bundle) {
        // When "SCAN_CODE" is missing, the view model gets nothing, but the listener is still
        // reset and the scanner is still popped.
        result.getString("SCAN_CODE")?.let { uriStr ->

            val uri = Uri.decode(uriStr)
            AppLogger.debug(TAG, "The URI: $uri")
            try {
                // The whole string is decoded first, and getQueryParameter decodes again. For
                // example, the query "macAddress=M1&partNumber=P2" gives "M1" and "P2". An opaque
                // URI such as "abc:xyz" makes getQueryParameter throw
                // UnsupportedOperationException, which the catch below turns into an invalid-scan
                // report.
                Uri.parse(uri).getQueryParameter("macAddress")?.let {
                    val partNumber = Uri.parse(uri).getQueryParameter("partNumber")

                    AppLogger.debug(TAG, "Mac address retrieved from QR scan: $it, part number: $partNumber")
                    viewModel.onDeviceParingInfoReceived(it, partNumber)
                } ?: run {
                    AppLogger.error(TAG, "Invalid QR code scanned for device pairing, Mac address not found in URI")
                    viewModel.onInvalidQrCodeScanned()
                }
            } catch (e: Exception) {
                AppLogger.error(TAG, "Invalid/opaque QR code. Cannot be processed")
                viewModel.onInvalidQrCodeScanned()
            }
        }
        // Stop listening to scanned result unless launched from here
        requireActivity().supportFragmentManager
            .setFragmentResultListener(
                "SCAN_RESULT",
                viewLifecycleOwner
            ) { _,_ -> }
        // The flag 1 is POP_BACK_STACK_INCLUSIVE, so the named scanner entry is removed along with
        // anything above it.
        requireActivity().supportFragmentManager.popBackStackImmediate("SCAN_QR_CODE_FRAGMENT", 1)
    }
}
