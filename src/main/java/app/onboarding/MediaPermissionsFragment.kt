/*
 * Prompts for the media-info permissions. onCreate builds the permission requester, its request
 * helper and the view model once, so they outlive view recreation. onCreateView binds them to the
 * layout, and onDestroyView detaches the helper. The IS_ONBOARDING argument selects the onboarding
 * variant of the native model and is passed to the view model as well. The view model's back
 * action goes through the activity's back dispatcher, the same path a hardware back press takes.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.external.PermissionRequester
import app.external.FragmentPermissionRequester
import app.ui.binding.ScrollTextBinding
import com.garmin.android.apps.app.vm.PermissionsViewModelFactoryIntf
import com.garmin.android.apps.gecko.main.GeckoApplication

/**
 * Permissions screen prompting users for the media information (now playing) permissions.
 */
class MediaPermissionsFragment : Fragment(), BackPressHandler {

    private lateinit var viewModel: PermissionsViewModel
    private lateinit var permissionsRequester: PermissionRequester
    private lateinit var uiAccessHelper: PermissionRequestHandler
    /**
     * Overwritten from the required arguments in onCreate. Without arguments requireArguments
     * throws, and a missing key reads as false.
     */
    private var isOnboarding: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast assumes the app's own Application subclass and throws ClassCastException with
        // any other.
        val application = requireActivity().application as GeckoApplication
        val permissionChecker = application.androidPermissionsChecker

        isOnboarding = requireArguments().getBoolean("IS_ONBOARDING")

        // No result callback here, so a permission result never closes this screen on its own.
        permissionsRequester = FragmentPermissionRequester(this, permissionChecker, null, null)

        // The view model reaches the requester only through this helper, and only while a view
        // exists.
        uiAccessHelper = PermissionRequestHandler(permissionsRequester)


        // Both !! throw a NullPointerException at once if the native factory or its media-info
        // model is missing.
        viewModel = PermissionsViewModel(
            PermissionsViewModelFactoryIntf.getSingleton()!!.createMediaInfoPermissionsVM(isOnboarding)!!,
            application.onboardingManager,
            isOnboarding
        )
    }

    private fun observeEvents() {
        // Bound to the view lifecycle so it is removed with the view and not stacked when the view
        // is recreated.
        viewModel.getBackAction().observe(viewLifecycleOwner, this::finishActivity)
    }

    private fun finishActivity(event: Any?) {
        // The event value is ignored. Registered back callbacks run before the activity's own
        // handling, and nothing happens while the fragment has no activity.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onCreateView(aInflater: LayoutInflater, aContainer: ViewGroup?, aSavedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ScrollTextBinding>(aInflater, R.layout.fragment_permissions, aContainer, false)

        binding.setViewModel(viewModel)

        observeEvents()

        // Registered on every view creation; the view model lives as long as the fragment.
        lifecycle.addObserver(viewModel)

        viewModel.setListener(uiAccessHelper)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the helper so no requester is reached while no view exists.
        viewModel.setListener(null)
    }

    /**
     * Always true, so this screen never blocks back navigation.
     */
    override fun canPopBack(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(isOnboarding: Boolean): MediaPermissionsFragment {
            // Use this instead of the constructor, so the IS_ONBOARDING argument that onCreate
            // requires is present.
            val fragment = MediaPermissionsFragment()
            fragment.arguments = Bundle().apply {
                putBoolean("IS_ONBOARDING", isOnboarding)
            }
            return fragment
        }
    }

}
