/*
 * Asks for the calling permissions on a screen used both during onboarding and afterwards.
 * onCreate reads the onboarding flag from the arguments written by newInstance, then builds the
 * permission requester, the request handler that wraps it and the view model. onCreateView binds
 * the view model, watches its back action and hands it the handler, which onDestroyView takes away
 * again. The screen closes by sending a back press to the activity, either when the view model
 * emits a back action or, outside onboarding, when a permission result arrives.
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
import androidx.activity.result.ActivityResultCallback
import app.ui.binding.ScrollTextBinding
import com.garmin.android.apps.app.vm.PermissionsViewModelFactoryIntf
import com.garmin.android.apps.gecko.main.GeckoApplication

/**
 * Permissions screen prompting users for the calling permissions.
 */
class CallingPermissionsFragment : Fragment(), BackPressHandler {

    private lateinit var viewModel: PermissionsViewModel
    private lateinit var permissionsRequester: PermissionRequester
    private lateinit var uiAccessHelper: PermissionRequestHandler
    /**
     * Replaced in onCreate by the argument value; getBoolean gives false when the key is missing.
     */
    private var isOnboarding: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val application = requireActivity().application as GeckoApplication
        val permissionChecker = application.androidPermissionsChecker

        isOnboarding = requireArguments().getBoolean("IS_ONBOARDING")

        // Only the third slot gets a callback; it receives the granted flag for each permission,
        // and those flags are never read.
        permissionsRequester = FragmentPermissionRequester(this, permissionChecker, ActivityResultCallback<Any?> { result ->
            @Suppress("UNCHECKED_CAST")
            finishActivityIfNotOnboarding(result as Map<String, Boolean>)
        }, null)

        uiAccessHelper = PermissionRequestHandler(permissionsRequester)


        // Both !! throw if the factory singleton is not set up or it returns no view model.
        viewModel = PermissionsViewModel(
            PermissionsViewModelFactoryIntf.getSingleton()!!.createCallingPermissionsVM(isOnboarding)!!,
            application.onboardingManager,
            isOnboarding
        )
    }

    private fun observeEvents() {
        // Tied to the view lifecycle, so the observer goes away with the view and is added again
        // each time onCreateView runs.
        viewModel.getBackAction().observe(viewLifecycleOwner, this::finishActivity)
    }

    private fun finishActivityIfNotOnboarding(result: Map<String, Boolean>) {
        // Granted or denied makes no difference; only the onboarding flag decides whether the
        // screen closes.
        if(!isOnboarding) finishActivity(Unit)
    }

    private fun finishActivity(event: Any?) {
        // Does nothing once the fragment is detached and activity is null.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onCreateView(aInflater: LayoutInflater, aContainer: ViewGroup?, aSavedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ScrollTextBinding>(aInflater, R.layout.fragment_permissions, aContainer, false)

        binding.setViewModel(viewModel)

        observeEvents()

        lifecycle.addObserver(viewModel)

        viewModel.setListener(uiAccessHelper)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view so the view model stops calling the handler while no view exists.
        viewModel.setListener(null)
    }

    override fun canPopBack(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(isOnboarding: Boolean): CallingPermissionsFragment {
            val fragment = CallingPermissionsFragment()
            fragment.arguments = Bundle().apply {
                putBoolean("IS_ONBOARDING", isOnboarding)
            }
            return fragment
        }
    }

}
