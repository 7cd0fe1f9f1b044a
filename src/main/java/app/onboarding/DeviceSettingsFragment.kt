/*
 * Shows the tracking settings for one device, whose id arrives under "DEVICE_ID" in the arguments.
 * onCreateView connects the model's back event to popping the activity's back stack and its
 * privacy-policy event to launching the privacy policy activity, then binds the model to a
 * scrolling layout. The model is activated with the id in every onResume and deactivated in every
 * onPause, so it is active only while the fragment is resumed. onCleanUp calls cleanUp on it.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.external.BaseCleanupFragment
import app.ui.binding.ScrollSettingsBinding
import app.ui.style.ColorUtils
import com.garmin.android.apps.gecko.eula.PrivacyPolicyActivity
import com.garmin.android.lib.base.system.AppLogger

class DeviceSettingsFragment : BaseCleanupFragment(), BackPressHandler {

    companion object {

        private val TAG: String = DeviceSettingsFragment::class.java.simpleName

        /**
         * The "DEVICE_ID" key must match the key read in onResume.
         */
        fun create(aDeviceId: String): DeviceSettingsFragment {
            val fragment = DeviceSettingsFragment()
            val args = Bundle()
            args.putString("DEVICE_ID", aDeviceId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * viewModels() scopes the model to this fragment, so it outlives view recreation.
     */
    private val viewModel: DeviceTrackingConfigurationViewModel by viewModels()

    override fun canPopBack() = true

    override fun onCreateView(aInflater: LayoutInflater, aContainer: ViewGroup?, aSavedInstanceState: Bundle?): View {

        viewModel.backButtonEvent.observe(viewLifecycleOwner, {
            activity?.supportFragmentManager?.popBackStack()
        })

        viewModel.privacyPolicyEvent.observe(viewLifecycleOwner, {
            context?.let {
                startActivity(PrivacyPolicyActivity.createIntent(it))
            }
        })

        val binding = ScrollSettingsBinding.inflate(aInflater, aContainer, false)
        binding.setPageState(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // The scrollbar color is read once, when the view is created, and converted to an ARGB
        // int.
        binding.scrollView.setScrollbarColor(ColorUtils.toArgb(viewModel.scrollbarColor))

        return binding.root
    }

    override fun onPause() {
        // The model is deactivated before the superclass pause runs.
        viewModel.deactivate()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // If the arguments or the id are missing, the error is logged and the model stays inactive
        // for this resume.
        val args = arguments
        if (args != null) {
            val deviceId = args.getString("DEVICE_ID")
            if (deviceId != null) {
                viewModel.activate(deviceId)
            } else {
                AppLogger.error(TAG, "Unable to set Device Id - null Id")
            }
        } else {
            AppLogger.error(TAG, "Unable to set Device Id - null arguments")
        }
    }

    override fun onCleanUp() {
        viewModel.cleanUp()
    }
}
