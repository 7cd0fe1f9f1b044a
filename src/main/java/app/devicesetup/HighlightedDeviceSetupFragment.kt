/*
 * A dialog hosts a Compose device setup screen and turns events from its view model into
 * navigation. The device id and an optional container id come in as arguments and are copied into
 * the view model and containerId in onCreate. onCreateView subscribes to three event streams
 * before it returns the ComposeView. A selected feature index becomes a DeviceSetupFeatureType,
 * and navigateToFeature then pushes a fragment into containerId, opens a URI outside the app, or
 * does nothing. When the view model asks for it, a finish-setup fragment is added before the
 * chosen feature, so the feature is added after it.
 */
package app.devicesetup

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.garmin.android.apps.app.DeviceSetupFeatureType
import com.garmin.android.apps.app.vm.IncidentMessagingStartViewModel
import com.garmin.android.apps.app.vm.AlsaTecSubscriptionType
import com.garmin.android.apps.gecko.onboarding.OnboardingAsrLocaleFragment
import com.garmin.android.apps.gecko.onboarding.TermsOfUseFragment
import com.garmin.android.apps.gecko.onboarding.IncidentDetectionConfigurationFragment
import com.garmin.android.apps.gecko.onboarding.soldevia.SoldeViaInitialFragment
import com.garmin.android.lib.base.CompatUtils
import com.garmin.android.lib.base.DeviceUtils
import com.garmin.android.lib.base.FragmentTransactionUtils
import garmin.login.LoginWebViewFragment
import app.dashboard.DeviceRegistrationFragment
import app.oauth.LovesLoginUri
import app.oauth.PfjLoginUri
import app.onboarding.DeviceSettingsFragment
import app.onboarding.GarminExploreFragment
import app.onboarding.MediaPermissionsFragment
import app.settings.DeviceNetworkFragment
import app.settings.NotificationSettingsFragment
import app.alsatec.AlsaTecFragment
import com.garmin.android.apps.gecko.settings.AmazonLoginFragment
import com.garmin.android.apps.gecko.settings.VaultSettingsFragment
import kotlin.math.min

/** Device Setup page to start configuring features. */
internal class HighlightedDeviceSetupFragment : DialogFragment() {
    private val viewModel: HighlightedDeviceSetupViewModel by viewModels()

    /**
     * Container view id for every fragment pushed by showFragment. If arguments are present,
     * onCreate overwrites it with CONTAINER_ID, falling back to this same default when that key is
     * absent.
     */
    private var containerId: Int = R.id.uac_wizard_container_fl

    /**
     * When the view model reports vault as enabled, aType is ignored and vault settings are shown
     * instead; otherwise AlsaTecFragment receives the requested type.
     */
    private fun showSubscriptionFragment(aType: AlsaTecSubscriptionType) {
        if(viewModel.isVaultEnabled()) {
            val vaultFragment = VaultSettingsFragment.newInstance()
            showFragment(vaultFragment, "vault_settings_frag")
        } else {
            val fragment = AlsaTecFragment.newInstance(aType)
            showFragment(fragment, "uac_wizard_frag")
        }

    }

    /**
     * Adds to the host activity's fragment manager, not this dialog's child manager, so the new
     * fragment lives in containerId outside the dialog. With no attached activity, nothing
     * happens.
     */
    private fun showFragment(aFragment: Fragment, aFragmentTag: String) {
        activity?.supportFragmentManager?.run {
            FragmentTransactionUtils.addFragmentWithRtlAnimation(
                this@run, containerId, aFragment, true, aFragmentTag
            )
        }
    }

    /**
     * Each branch either sets uri and yields null, or sets fragmentTag and yields a fragment. The
     * subscription branches and the else branch return early. Branches written as getDeviceId() ?:
     * return leave without navigating when the view model has no device id, while CAMERASETUP
     * passes the id through even when it is null.
     */
    private fun navigateToFeature(aFeature: DeviceSetupFeatureType) {
        var uri: Uri? = null
        var fragmentTag: String? = null
        val fragment = when (aFeature) {
            DeviceSetupFeatureType.PFJLOGIN -> {
                uri = PfjLoginUri.toUri()
                null
            }
            DeviceSetupFeatureType.LOVESLOGIN -> {
                uri = LovesLoginUri.toUri()
                null
            }
            DeviceSetupFeatureType.CAMERASETUP -> {
                fragmentTag = "CAMERA_SETUP_FRAGMENT"
                OnboardingAsrLocaleFragment.newInstance(viewModel.getDeviceId(), null)
            }
            DeviceSetupFeatureType.WIFI -> DeviceNetworkFragment.newInstance(viewModel.getDeviceId() ?: return).also {
                fragmentTag = DeviceNetworkFragment.logTag()
            }
            DeviceSetupFeatureType.VAULTSUBSCRIPTION -> {
                showSubscriptionFragment(AlsaTecSubscriptionType.VAULT)
                return
            }
            DeviceSetupFeatureType.VAULTDEVICESUBSCRIPTION -> {
                showSubscriptionFragment(AlsaTecSubscriptionType.VAULTDEVICE)
                return
            }
            DeviceSetupFeatureType.EMERGENCYASSISTANCE -> {
                if (IncidentMessagingStartViewModel.skipToConfiguration()) {
                    fragmentTag = "INCIDENT_DETECTION_CONFIGURATION_FRAGMENT"
                    IncidentDetectionConfigurationFragment.newInstance()
                } else {
                    fragmentTag = "INCIDENT_DETECTION_START_FRAGMENT"
                    TermsOfUseFragment.create()
                }
            }
            DeviceSetupFeatureType.DEVICEREGISTRATION -> {
                fragmentTag = "DEVICE_REGISTRATION_FRAGMENT"
                DeviceRegistrationFragment.newInstance(viewModel.getDeviceId() ?: return)
            }
            DeviceSetupFeatureType.ALEXA -> {
                fragmentTag = "AMAZON_SETTINGS"
                AmazonLoginFragment.newInstance(viewModel.getDeviceId() ?: return)
            }
            DeviceSetupFeatureType.GARMINEXPLORE -> {
                fragmentTag = "GARMIN_EXPLORE_FRAGMENT"
                GarminExploreFragment.newInstance(false)
            }
            DeviceSetupFeatureType.GARMINLOGIN -> {
                fragmentTag = "GARMIN_LOGIN_FRAGMENT_TAG"
                LoginWebViewFragment.newInstance(true, viewModel.getLoginMode(), aIncludeNavBar = true, aAttemptAutoLogin = false)
            }
            DeviceSetupFeatureType.LOCATEVEHICLE -> {
                fragmentTag = "DEVICE_TRACKING_CONFIGURATION_FRAGMENT"
                DeviceSettingsFragment.create(viewModel.getDeviceId() ?: return)
            }
            DeviceSetupFeatureType.NOTIFICATIONSETTINGS -> {
                fragmentTag = "NOTIFICATION_SETTINGS_FRAGMENT"
                NotificationSettingsFragment.create()
            }
            DeviceSetupFeatureType.SOLDEVIA -> {
                fragmentTag = "AUDIO_SETUP_INITIAL_FRAGMENT"
                SoldeViaInitialFragment.newInstance(true)
            }
            DeviceSetupFeatureType.DISPLAYMEDIAINFORMATION -> {
                fragmentTag = "MEDIA_INFO_PERMISSIONS_FRAGMENT"
                MediaPermissionsFragment.newInstance(false)
            }
            else -> return
        }

        // Goes on only with a complete fragment and tag pair or with a uri. For example, WIFI with
        // a device id gives the DeviceNetworkFragment plus its logTag, and PFJLOGIN gives only a
        // uri.
        if ((fragment != null && fragmentTag != null) || uri != null) {
            // The finish screen is added first, so the feature fragment or external view is added
            // after it.
            if (viewModel.shouldShowFinishScreen()) {
                showFinishFragment()
            }

            if (fragment != null && fragmentTag != null) {
                showFragment(fragment, fragmentTag)
            } else {
                // URI features leave the app through an ACTION_VIEW intent instead of a fragment.
                uri?.let { startActivity(Intent(Intent.ACTION_VIEW, it)) }
            }
        }
    }

    /**
     * Does nothing without a device id. If a fragment with the finish tag is already added, it
     * returns, so repeated finish events do not stack copies. A tagged fragment that exists but is
     * not added is reused; otherwise a new one is created.
     */
    private fun showFinishFragment() {
        viewModel.getDeviceId()?.let { deviceId ->
            val existing =
                activity?.supportFragmentManager?.findFragmentByTag("FINISH_DEVICE_SETUP_FRAGMENT")
            if (existing?.isAdded == true) return@let
            val fragment = existing ?: DeviceSetupFragment.newInstance(aDeviceId = deviceId)
            showFragment(fragment, "FINISH_DEVICE_SETUP_FRAGMENT")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.getString("DEVICE_ID")?.let { deviceId ->
            viewModel.setDeviceId(deviceId)
        }

        arguments?.let { args ->
            containerId = args.getInt("CONTAINER_ID", R.id.uac_wizard_container_fl)
        }

        // Registers the view model as an observer of this fragment's lifecycle, so it receives the
        // fragment's lifecycle callbacks from here on.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Observers are bound to viewLifecycleOwner, so they are dropped when the view is
        // destroyed and are not duplicated when onCreateView runs again. A setup-updated event
        // closes the dialog.
        viewModel.getDeviceSetupUpdatedEvents().observe(
            viewLifecycleOwner
        ) {
            dismiss()
        }

        viewModel.getFinishSetupEvents().observe(
            viewLifecycleOwner
        ) {
            showFinishFragment()
        }

        // The event carries an ordinal into DeviceSetupFeatureType.values(), so the enum's
        // declaration order must match the indexes the view model emits.
        viewModel.getFeatureSelectedEvents().observe(
            viewLifecycleOwner
        ) { selection ->
            navigateToFeature(DeviceSetupFeatureType.values()[selection])
        }

        return ComposeView(requireContext()).apply {
            setContent {
                setupView(viewModel)
            }
        }
    }

    /**
     * On tablets the dialog is 60% of the window's shorter side. For example, a 1600x2560 window
     * gives min 1600, and 1600*0.6 is 960 px. Phones use full width, and the height always wraps
     * content.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabletWidth = if (DeviceUtils.isTablet()) {
            val windowSize = CompatUtils.getWindowSize(requireActivity().window.windowManager)
            val deviceWidth = min(windowSize.width, windowSize.height)
            (deviceWidth * 0.6f).toInt()
        } else {
            WindowManager.LayoutParams.MATCH_PARENT
        }

        dialog?.window?.setLayout(tabletWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        fun newInstance(
            aDeviceId: String,
            aContainerId: Int? = null
        ): HighlightedDeviceSetupFragment {
            val fragment = HighlightedDeviceSetupFragment()
            // With isCancelable false, back presses and outside taps do not close the dialog; it
            // closes through dismiss() on a setup-updated event.
            fragment.isCancelable = false
            val bundle = Bundle()
            bundle.putString("DEVICE_ID", aDeviceId)
            // CONTAINER_ID is stored only when a value is supplied; otherwise onCreate keeps the
            // default container.
            aContainerId?.let { cID -> bundle.putInt("CONTAINER_ID", cID) }
            fragment.arguments = bundle
            return fragment
        }
    }
}
