/*
 * Hosts a live feed child fragment for one device and wires three view models into an inflated
 * host layout binding. The device id comes from the fragment arguments and sets both the child's
 * tag and the new instance. A child already present under that tag is reused, so recreating the
 * view does not stack duplicates. Two events from the page view model drive navigation: one acts
 * as a back press, the other opens a wizard on the activity. The view models are activated in
 * onResume and deactivated in onPause.
 */
package app.livefeed

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.external.ChildFragmentHost
import app.external.CleanableFragment
import app.aldatro.CameraConnectionStatusViewModel
import app.alsatec.AlsaTecFragment
import app.ui.binding.FragmentHostBinding
import app.ui.style.ColorUtils
import app.display.SystemUiUtils
import com.garmin.android.apps.app.vm.AlsaTecSubscriptionType
import com.garmin.android.apps.gecko.main.MainActivity
import java.lang.ref.WeakReference

class LiveFeedHostFragment : ChildFragmentHost() {

    companion object Factory {
        /**
         * A null deviceId is stored as is, and onCreateView then reads it back as null.
         */
        fun newInstance(deviceId: String?) = LiveFeedHostFragment().apply {
            arguments = Bundle().apply {
                putString("DEVICE_ID", deviceId)
            }
        }

        private val TAG = LiveFeedFragment::class.java.simpleName
    }

    private val wizardViewModel by viewModels<LiveFeedPageViewModel>()
    private val deviceViewModel by viewModels<LiveFeedStatusViewModel>()

    private val sessionViewModel by viewModels<CameraConnectionStatusViewModel>()
    /**
     * Holds the binding weakly, so this field alone does not keep the view tree alive.
     */
    private var bindingRef = WeakReference<FragmentHostBinding?>(null)

    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View {
        super.onCreateView(aInflater, aContainer, aSavedInstanceState)

        val binding = FragmentHostBinding.inflate(
            aInflater, aContainer, false
        ).apply {
            setListAdapter(wizardViewModel)
            setListListener(deviceViewModel)
            setStatusViewModel(sessionViewModel)
            // Binds observation to the view's lifecycle, not the fragment's, so updates stop when
            // the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            // Each dismiss event goes through the activity's back dispatcher, and nothing happens
            // while detached.
            wizardViewModel.dismissEvent.observe(viewLifecycleOwner) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            // Both the lookup and the add use one tag on the activity's manager, and the add runs
            // only when the activity is a MainActivity.
            wizardViewModel.showAlsaTecVaultPageEvent.observe(viewLifecycleOwner) {
                // Reuse an already added wizard if there is one
                val wizardFragment = activity?.supportFragmentManager?.findFragmentByTag("uac_wizard_frag")
                    ?: AlsaTecFragment.newInstance(AlsaTecSubscriptionType.VAULT)

                (activity as? MainActivity)?.addFragment(wizardFragment, "uac_wizard_frag")
            }
            scrollView?.setScrollbarColor(ColorUtils.toArgb(wizardViewModel.scrollbarColor))
        }

        bindingRef = WeakReference(binding)

        // The same tag is used for lookup and for showing, so the child is found again after the
        // view is recreated.
        val livefeedTag = LiveFeedFragment.getFragmentTag(arguments?.getString("DEVICE_ID"))
        // Place the live feed child into its container view
        (childFragmentManager.findFragmentByTag(livefeedTag)
            ?: LiveFeedFragment.newInstance(arguments?.getString("DEVICE_ID"))
                    ).apply { (this as? CleanableFragment)?.let { showChildFragment(it, 2131297019, livefeedTag) } }

        return binding.root
    }

    override fun onPause() {
        // Deactivates before super.onPause, the reverse of the order in onResume.
        wizardViewModel.deactivate()
        deviceViewModel.deactivate()
        sessionViewModel.deactivate()
        super.onPause()
    }

    override fun onResume() {
        wizardViewModel.activate()
        deviceViewModel.activate()
        sessionViewModel.activate()
        // Runs on every resume, not just once, so the bars are hidden again after returning to
        // this screen.
        SystemUiUtils.hideSystemBars(requireActivity())

        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Clears any fixed orientation each time the fragment starts.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    override fun releaseChildren() {
        wizardViewModel.cleanUp()
        deviceViewModel.cleanUp()
        sessionViewModel.prepare()
    }
}
