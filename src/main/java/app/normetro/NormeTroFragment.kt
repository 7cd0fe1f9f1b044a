/*
 * Hosts the product tour's main list and opens one detail page per selection. newInstance stores
 * the onboarding flag and device ID in arguments. onCreate reads them, points the shared image
 * provider at the device, builds a RecyclerViewModel and observes its transition and dismiss
 * commands. onCreateView fills the RecyclerView from the view model's tourTypeList. A selection
 * comes back as a NormeTroSelectionType, which showTourSelection maps to one of four fragments
 * pushed into main_view.
 */
package app.normetro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.FragmentProductTourMainBinding
import app.ui.style.ColorUtils
import com.garmin.android.apps.app.hsvm.NormeTroImageResourceProviderIntf
import com.garmin.android.apps.app.hsvm.NormeTroSelectionType
import com.garmin.android.lib.base.FragmentTransactionUtils
import com.garmin.android.lib.userinterface.Color

class NormeTroFragment : HiltFragment() {
    companion object {
        /** Parameter 1 of type Boolean. **/
        private const val ARG_PARAM_IS_ONBOARDING = "IS_ONBOARDING"
        /** Parameter 2 of type String. **/
        private const val ARG_PARAM_ID = "DEVICE_ID"
        /**
         * Creates a new instance of [NormeTroFragment].
         * @param isOnboarding whether the tour is shown during onboarding.
         * @param deviceId (optional) ID of the device whose Product Tour assets are shown.
         */
        @JvmStatic
        fun newInstance(
            isOnboarding: Boolean, 
            deviceId: String?
        ): NormeTroFragment {
            // Arguments survive fragment recreation, unlike constructor parameters. onCreate reads
            // them with requireArguments, so a NormeTroFragment created without newInstance throws
            // there.
            val fragment = NormeTroFragment()
            val args = Bundle()
            args.putBoolean(ARG_PARAM_IS_ONBOARDING, isOnboarding)
            args.putString(ARG_PARAM_ID, deviceId)
            fragment.arguments = args
            return fragment
        }
    }

    private fun showFlashlightFragment() {
        // Returns quietly when the fragment is detached; otherwise requireActivity below refers to
        // the same activity.
        val fragmentManager = activity?.supportFragmentManager ?: return

        // Find or create the new fragment
        val newFragment = fragmentManager.findFragmentByTag("FLASHLIGHT") ?: FlashlightFragment.create()
        
        // A fragment already registered under the tag is reused rather than duplicated. The same
        // tag string is passed again here, so the lookup and the add must stay in step; the same
        // holds for the three methods below.
        FragmentTransactionUtils.addFragmentWithRtlAnimation(
            requireActivity().supportFragmentManager, 
            R.id.main_view, // Container ID where the fragment should be added
            newFragment, 
            true, 
            "FLASHLIGHT"
        )
    }

    private fun showHeadsetControlsFragment() {
        val fragmentManager = activity?.supportFragmentManager ?: return

        // Find or create the new fragment
        val newFragment = fragmentManager.findFragmentByTag("HEADSET_CONTROLS") ?: HeadsetControlsFragment.create()
        
        FragmentTransactionUtils.addFragmentWithRtlAnimation(
            requireActivity().supportFragmentManager, 
            R.id.main_view, // Container ID where the fragment should be added
            newFragment, 
            true, 
            "HEADSET_CONTROLS"
        )
    }

    private fun showPhoneCallsFragment() {
        val fragmentManager = activity?.supportFragmentManager ?: return

        // Find or create the new fragment
        val newFragment = fragmentManager.findFragmentByTag("PHONE_CALLS") ?: PhoneCallsFragment.create()
        
        FragmentTransactionUtils.addFragmentWithRtlAnimation(
            requireActivity().supportFragmentManager, 
            R.id.main_view, // Container ID where the fragment should be added
            newFragment, 
            true, 
            "PHONE_CALLS"
        )
    }

    private fun showVoiceAssistantFragment() {
        val fragmentManager = activity?.supportFragmentManager ?: return

        // Find or create the new fragment
        val newFragment = fragmentManager.findFragmentByTag("VOICE_ASSISTANT") ?: VoiceAssistantFragment.create()
        
        FragmentTransactionUtils.addFragmentWithRtlAnimation(
            requireActivity().supportFragmentManager, 
            R.id.main_view, // Container ID where the fragment should be added
            newFragment, 
            true, 
            "VOICE_ASSISTANT"
        )
    }

    private fun showTourSelection(selectionType: NormeTroSelectionType) {
        // Any selection type other than these four falls to the empty branch, and nothing opens.
        when (selectionType) {
            NormeTroSelectionType.FLASHLIGHT -> showFlashlightFragment()
            NormeTroSelectionType.HEADSETCONTROLS -> showHeadsetControlsFragment()
            NormeTroSelectionType.PHONECALLS -> showPhoneCallsFragment()
            NormeTroSelectionType.VOICEASSISTANT -> showVoiceAssistantFragment()
            else -> {  }
        }
    }

    private fun dismissTour(unit: Any?) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun dismissTourFromEvent(unit: Any?) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    // =========================================================================
    // Data Binding
    // =========================================================================
    private val imageProvider: NormeTroImageResourceProviderIntf = NormeTroImageResourceProviderIntf.getSingleton()!!

    private lateinit var mBinding: FragmentProductTourMainBinding

    private lateinit var mViewModel: RecyclerViewModel

    // =========================================================================
    // Setup List
    // =========================================================================
    private var tourAdapter: NormeTroSelectionAdapter? = null

    /**
     * Called from onCreateView, so each new view gets a fresh adapter over the view model's
     * tourTypeList; the adapter also receives the view model itself.
     */
    private fun setupTourList() {
        val data = mViewModel.tourTypeList

        tourAdapter = NormeTroSelectionAdapter(data, mViewModel)
        mBinding.recyclerView.adapter = tourAdapter
    }

    // =========================================================================
    // Lifecycle
    // =========================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An absent onboarding flag reads as false.
        val isOnboarding = requireArguments().getBoolean(ARG_PARAM_IS_ONBOARDING)
        // getString with a default returns that default when the key is missing or maps to null,
        // so a null deviceId from newInstance never reaches setCurrentDeviceId.
        val deviceId = requireArguments().getString(ARG_PARAM_ID, "")

        // Sets the device whose Product Tour assets are used.
        imageProvider.setCurrentDeviceId(deviceId)

        // The view model is built here, before onCreateView binds it, and updateViewState runs
        // once per fragment creation rather than once per view.
        mViewModel = RecyclerViewModel(isOnboarding)

        mViewModel.updateViewState()

        // Null emissions are skipped. Any non-null value must be a NormeTroSelectionType, or the
        // cast throws ClassCastException.
        mViewModel.transitionCommand.observe(this) {
            it?.let {
                showTourSelection(it as NormeTroSelectionType)
            }
        }

        // Any value, null included, closes the tour through a back press.
        mViewModel.dismissCommand.observe(this) {
            dismissTour(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_tour_main, container, false)

        mBinding.setViewModel(mViewModel)
        mBinding.lifecycleOwner = viewLifecycleOwner
        // The binding observes LiveData for the view's lifetime, while the view model is
        // registered on the fragment's lifecycle. onCreateView can run again after onDestroyView,
        // but adding an observer that is already registered leaves a single registration.
        lifecycle.addObserver(mViewModel)

        setupTourList()

        return mBinding.root
    }

    override fun onDestroyView() {
        // Detaches the adapter so the destroyed view's RecyclerView stops referencing it; a later
        // onCreateView installs a new one.
        mBinding.apply {
            recyclerView.adapter = null
        }

        super.onDestroyView()
    }

    /**
     * Applies the view model's scrollbar color, if any, to the tour list.
     */
    override fun onResume() {
        super.onResume()

        // Reapplied on every resume after being converted to an ARGB int by ColorUtils.toArgb; a
        // null color leaves the scrollbar as it is.
        mViewModel.scrollbarColor?.let { color ->
            mBinding.recyclerView.setAndroidScrollbarColor(ColorUtils.toArgb(color))
        }

        // Called on each resume, after the scrollbar color has been applied.
        mViewModel.onStart()
    }
}
