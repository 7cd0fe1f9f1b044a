/*
 * Shows the caller ID permission screen, either in onboarding or outside it, depending on the
 * IS_ONBOARDING argument. onCreate builds a permission requester whose result callback feeds
 * onPermissionsResult, wraps that requester in a PermissionRequestHandler, and creates a
 * PermissionsViewModel from the shared factory. onCreateView binds the view model, observes its
 * back action, and sets the handler as its listener so it can start permission requests.
 * onDestroyView clears that listener again. Outside onboarding, any permission result closes the
 * screen through the back dispatcher.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.activity.result.ActivityResultCallback
import app.external.PermissionRequester
import app.external.FragmentPermissionRequester
import app.ui.binding.ScrollTextBinding
import com.garmin.android.apps.app.vm.PermissionsViewModelFactoryIntf
import com.garmin.android.apps.gecko.main.GeckoApplication

class CallerIdPermissionFragment : Fragment(), BackPressHandler {

    companion object {
        /**
         * The flag is kept in the arguments bundle so it survives fragment recreation, and
         * onCreate reads it back.
         */
        fun newInstance(isOnboarding: Boolean) = CallerIdPermissionFragment()
            .apply {
                arguments = bundleOf(
                    "IS_ONBOARDING" to isOnboarding
                )
            }
    }

    private lateinit var mPermissionsRequester: PermissionRequester
    private lateinit var mUIAccessHelper: PermissionRequestHandler
    /**
     * Overwritten in onCreate from the arguments, where a missing key reads as false.
     */
    private var isOnboarding: Boolean = true

    private lateinit var mViewModel: PermissionsViewModel

    override fun canPopBack() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val geckoApplication = requireActivity().application as GeckoApplication

        val permissionChecker = geckoApplication.androidPermissionsChecker

        isOnboarding = requireArguments().getBoolean("IS_ONBOARDING")

        // The raw activity result is cast to a map from permission name to granted flag before it
        // reaches onPermissionsResult.
        mPermissionsRequester = FragmentPermissionRequester(
            this,
            permissionChecker,
            ActivityResultCallback<Any?> { result -> @Suppress("UNCHECKED_CAST") onPermissionsResult(result as Map<String, Boolean>) },
            null
        )

        mUIAccessHelper = PermissionRequestHandler(mPermissionsRequester)

        // Both factory calls assert non-null with !!, so a missing singleton or view model throws
        // here.
        val factory = PermissionsViewModelFactoryIntf.getSingleton()!!
        val callerIdPermissionVM = factory.createCallerIdPermissionVM(isOnboarding)!!
        mViewModel = PermissionsViewModel(
            callerIdPermissionVM,
            geckoApplication.onboardingManager,
            isOnboarding
        )
    }

    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<ScrollTextBinding>(
            aInflater,
            R.layout.fragment_permissions,
            aContainer,
            false
        )

        binding.setViewModel(mViewModel)

        // The observer is bound to viewLifecycleOwner. It stops when the view is destroyed and is
        // registered again for each new view.
        observeViewModel()

        // Register the view model as a lifecycle observer
        lifecycle.addObserver(mViewModel)

        // Permission handling
        mViewModel.setListener(mUIAccessHelper)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the listener so the view model keeps no reference to the handler after the view
        // is gone. onCreateView sets it again.
        mViewModel.setListener(null)
    }

    private fun observeViewModel() {
        mViewModel.backAction.observe(viewLifecycleOwner, ::navigateBack)
    }

    private fun navigateBack(unused: Any?) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        // The screen is popped only outside onboarding and only while at least STARTED. During
        // onboarding the result is ignored here, and the granted values are never inspected.
        if (!isOnboarding &&
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            ) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }
}
