/*
 * Shows a device setup list bound to a presenter and sends each tapped feature to a screen. The
 * device id travels through the fragment arguments set by newInstance, is copied onto the
 * presenter in onCreate, and is read later by the features that need a device. The presenter's
 * LiveData signals drive everything else. A back signal goes to the activity's back dispatcher. A
 * feature signal carries an enum index that openFeature turns into either a view intent or a
 * fragment added to the activity's content container. Resume and pause signals hand the list's
 * RecyclerView to the presenter and take it back. The view binding can be reached only through a
 * weak reference, so each later use checks it for null.
 */
package app.devicesetup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.garmin.android.apps.app.DeviceSetupFeatureType
import com.garmin.android.apps.gecko.R
import app.dashboard.DeviceRegistrationFragment
import app.onboarding.DeviceSettingsFragment
import app.onboarding.GarminExploreFragment
import app.onboarding.MediaPermissionsFragment
import app.oauth.LovesLoginUri
import app.oauth.PfjLoginUri
import app.settings.DeviceNetworkFragment
import app.settings.NotificationSettingsFragment
import app.alsatec.AlsaTecFragment
import app.ui.binding.ListItemBinding
import com.garmin.android.apps.app.vm.IncidentMessagingStartViewModel
import com.garmin.android.apps.app.vm.AlsaTecSubscriptionType
import garmin.login.LoginWebViewFragment
import com.garmin.android.apps.gecko.onboarding.IncidentDetectionConfigurationFragment
import com.garmin.android.apps.gecko.onboarding.OnboardingAsrLocaleFragment
import com.garmin.android.apps.gecko.onboarding.TermsOfUseFragment
import com.garmin.android.apps.gecko.onboarding.soldevia.SoldeViaInitialFragment
import com.garmin.android.apps.gecko.settings.AmazonLoginFragment
import com.garmin.android.apps.gecko.settings.VaultSettingsFragment
import com.garmin.android.lib.base.FragmentTransactionUtils
import java.lang.ref.WeakReference

/**
 * A [Fragment] that displays our settings options
 */
internal class DeviceSetupFragment : Fragment() {

    /**
     * viewModels() creates the presenter lazily on first access, scopes it to this fragment and
     * keeps it across configuration changes, so the deviceId stored on it survives recreation.
     */
    private val viewModel: FinishDeviceSetupPresenter by viewModels()

    // The binding is only held weakly
    private var bindingReference = WeakReference<ListItemBinding>(null)
    /**
     * The getter returns null once the referent has been collected. The setter swaps in a fresh
     * WeakReference instead of changing the old one.
     */
    private var binding: ListItemBinding?
        get() = bindingReference.get()
        set(value) {
            bindingReference = WeakReference(value)
        }

    companion object {
        private const val DEVICE_ID = "DEVICE_ID"

        /**
         * Putting the id in the arguments bundle lets the platform hand it back when it recreates
         * the fragment, so onCreate can read it again.
         */
        fun newInstance(aDeviceId: String): DeviceSetupFragment {
            val fragment = DeviceSetupFragment()
            val args = Bundle()
            args.putString(DEVICE_ID, aDeviceId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Attempt to obtain a device to set up
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments or no id, the presenter's deviceId is left as it is, and the
        // features that need a device do nothing.
        arguments?.getString(DEVICE_ID)?.let { id ->
            viewModel.deviceId = id
        }

        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate view
        binding = ListItemBinding.inflate(inflater, container, false).apply {
            // Set the lifecycle owner and view model
            lifecycleOwner = viewLifecycleOwner
            // Gives the layout's binding expressions the presenter as their data source.
            setViewModel(this@DeviceSetupFragment.viewModel)
        }

        lifecycle.addObserver(viewModel)

        // Observe the back button
        viewModel.navigator.observe(viewLifecycleOwner, ::handleBack)

        // Observe our feature taps
        viewModel.featureNavigator.observe(viewLifecycleOwner) {
            // The payload is an ordinal, so 0 selects the first declared constant. A non-Int
            // payload throws ClassCastException, and an index past the last constant throws
            // ArrayIndexOutOfBoundsException.
            openFeature(DeviceSetupFeatureType.values()[it as Int])
        }

        // Observe our recycler events
        viewModel.resumeSignal.observe(viewLifecycleOwner, ::attachRecycler)
        // Pause clears the presenter's RecyclerView, in step with resume setting it.
        viewModel.pauseSignal.observe(viewLifecycleOwner, ::detachRecycler)

        return binding!!.root
    }

    /**
     * The two login features open their URI with an ACTION_VIEW intent, leaving it to whichever
     * app resolves it. Every other handled feature adds a fragment under a tag through
     * replaceFragment. Any constant that is not listed falls to the empty else and does nothing.
     */
    private fun openFeature(aFeature: DeviceSetupFeatureType) {
        when (aFeature) {
            DeviceSetupFeatureType.PFJLOGIN -> {
                val intent = Intent(Intent.ACTION_VIEW)

                intent.data = PfjLoginUri()
                startActivity(intent)
            }
            DeviceSetupFeatureType.LOVESLOGIN -> {
                val intent = Intent(Intent.ACTION_VIEW)

                intent.data = LovesLoginUri()
                startActivity(intent)
            }
            // Both subscription features share openSubscription. The type matters only when there
            // is no active vault subscription.
            DeviceSetupFeatureType.VAULTSUBSCRIPTION -> openSubscription(AlsaTecSubscriptionType.VAULT)
            DeviceSetupFeatureType.VAULTDEVICESUBSCRIPTION -> openSubscription(AlsaTecSubscriptionType.VAULTDEVICE)
            DeviceSetupFeatureType.EMERGENCYASSISTANCE -> {
                // When this returns true, the terms-of-use step is skipped and configuration opens
                // directly.
                if (IncidentMessagingStartViewModel.skipToConfiguration()) {
                    replaceFragment(
                        IncidentDetectionConfigurationFragment.newInstance(),
                        "INCIDENT_DETECTION_CONFIGURATION_FRAGMENT"
                    )
                } else {
                    replaceFragment(
                        TermsOfUseFragment.create(),
                        "INCIDENT_DETECTION_START_FRAGMENT"
                    )
                }
            }
            DeviceSetupFeatureType.GARMINEXPLORE -> replaceFragment(
                GarminExploreFragment.newInstance(false),
                "GARMIN_EXPLORE_FRAGMENT"
            )
            DeviceSetupFeatureType.ALEXA -> {
                // The features that need a device id skip navigation silently while deviceId is
                // null.
                viewModel.deviceId?.let {
                    replaceFragment(
                        AmazonLoginFragment.newInstance(it),
                        "AMAZON_SETTINGS"
                    )
                }
            }
            DeviceSetupFeatureType.SOLDEVIA -> replaceFragment(
                SoldeViaInitialFragment.newInstance(true),
                "AUDIO_SETUP_INITIAL_FRAGMENT"
            )
            DeviceSetupFeatureType.LOCATEVEHICLE -> {
                viewModel.deviceId?.let { id ->
                    replaceFragment(
                        DeviceSettingsFragment.create(id),
                        "DEVICE_TRACKING_CONFIGURATION_FRAGMENT"
                    )
                }
            }
            DeviceSetupFeatureType.CAMERASETUP -> {
                val deviceId = viewModel.deviceId
                // Unlike the other device features, this one passes deviceId even when it is null.
                replaceFragment(OnboardingAsrLocaleFragment.newInstance(deviceId, null), "CAMERA_SETUP_FRAGMENT")
            }
            DeviceSetupFeatureType.DEVICEREGISTRATION -> {
                viewModel.deviceId?.let {
                    replaceFragment(DeviceRegistrationFragment.newInstance(it), "DEVICE_REGISTRATION_FRAGMENT")
                }
            }
            DeviceSetupFeatureType.WIFI -> {
                viewModel.deviceId?.let { id ->
                    replaceFragment(DeviceNetworkFragment.newInstance(id), DeviceNetworkFragment.logTag())
                }
            }
            DeviceSetupFeatureType.DISPLAYMEDIAINFORMATION -> replaceFragment(
                MediaPermissionsFragment.newInstance(false),
                "MEDIA_INFO_PERMISSIONS_FRAGMENT"
            )
            DeviceSetupFeatureType.GARMINLOGIN -> replaceFragment(
                LoginWebViewFragment.newInstance(true, viewModel.ssoCredentialId, true, false), "GARMIN_LOGIN_FRAGMENT_TAG"
            )
            DeviceSetupFeatureType.NOTIFICATIONSETTINGS -> replaceFragment(
                NotificationSettingsFragment.create(),
                "NOTIFICATION_SETTINGS_FRAGMENT"
            )
            else -> {}
        }
    }

    /**
     * The signal payload is ignored. If the fragment is detached, activity is null and nothing
     * happens.
     */
    private fun handleBack(it: Any?) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun attachRecycler(it: Any?) {
        binding?.let {
            val id: Int = R.id.content_list
            // The list is looked up inside contentLayout. If it is not found, the presenter keeps
            // whatever RecyclerView it already had.
            val recyclerView = it.contentLayout.findViewById<RecyclerView>(id)
            if (null != recyclerView) {
                viewModel.setRecyclerView(recyclerView)
            }
        }
    }

    private fun detachRecycler(it: Any?) {
        binding?.let {
            // The reference is cleared only while the binding is still reachable.
            viewModel.setRecyclerView(null)
        }
    }

    /**
     * An active vault subscription always takes priority over the requested type. For example,
     * VAULTDEVICE with an active subscription opens vault settings instead of the AlsaTec flow.
     */
    private fun openSubscription(aType: AlsaTecSubscriptionType) {
        if (viewModel.hasActiveVaultSubscription()) {
            replaceFragment(
                VaultSettingsFragment.newInstance(),
                "vault_settings_frag"
            )
        } else {
            replaceFragment(AlsaTecFragment.newInstance(aType), "uac_wizard_frag")
        }
    }

    /**
     * Show the specified fragment in the activity's content container.
     */
    private fun replaceFragment(aFragment: Fragment?, aFragmentTag: String) {
        // activity is null once the fragment is detached, so no fragment manager is available
        // then.
        val fragmentManager: FragmentManager? = activity?.supportFragmentManager

        // Nothing is shown unless both a fragment and a manager exist. The fragment goes into the
        // activity's fragment_content container under the given tag.
        if (aFragment != null && fragmentManager != null) {
            FragmentTransactionUtils.addFragmentWithRtlAnimation(
                fragmentManager,
                R.id.fragment_content,
                aFragment,
                true,
                aFragmentTag
            )
        }
    }
}
