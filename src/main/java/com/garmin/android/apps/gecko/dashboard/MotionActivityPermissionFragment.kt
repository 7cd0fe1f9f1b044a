/*
 * Asks for the motion activity permission through a handler bound to this fragment. onCreate
 * builds the requester, the handler and a view model from the native factory with the onboarding
 * flag off. onCreateView binds the layout, makes the view model a fragment-lifecycle observer and
 * gives it the handler, which onDestroyView takes back. A fired back action goes to the activity's
 * back dispatcher.
 */
package com.garmin.android.apps.gecko.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.external.PermissionRequester
import app.external.FragmentPermissionRequester
import app.onboarding.BackPressHandler
import app.onboarding.PermissionRequestHandler
import app.onboarding.PermissionsViewModel
import app.ui.binding.ScrollTextBinding
import com.garmin.android.apps.app.vm.PermissionsViewModelFactoryIntf
import com.garmin.android.apps.gecko.main.GeckoApplication

/**
 * Permissions screen, opened from the dashboard, prompting users for the motion activity
 * (activity recognition) permission.
 */
class MotionActivityPermissionFragment : Fragment(), BackPressHandler {

    /**
     * All three are assigned in onCreate, which the fragment lifecycle runs before onCreateView
     * reads them.
     */
    private lateinit var viewModel: PermissionsViewModel
    private lateinit var permissionsRequester: PermissionRequester
    private lateinit var uiAccessHelper: PermissionRequestHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val application = requireActivity().application as GeckoApplication
        permissionsRequester = FragmentPermissionRequester(this, application.androidPermissionsChecker, null, null)
        // The view model built next dereferences the factory singleton and its result with !!, so
        // a null from either throws NullPointerException.
        uiAccessHelper = PermissionRequestHandler(permissionsRequester)

        // Only reached from the dashboard, never during onboarding.
        viewModel = PermissionsViewModel(
            PermissionsViewModelFactoryIntf.getSingleton()!!.createMotionActivityPermissionsVM()!!,
            application.onboardingManager,
            false
        )
    }

    /**
     * Going through the dispatcher lets registered back callbacks handle it before the activity's
     * default back handling.
     */
    private fun finishActivity(event: Any?) {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onCreateView(aInflater: LayoutInflater, aContainer: ViewGroup?, aSavedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ScrollTextBinding>(aInflater, R.layout.fragment_permissions, aContainer, false)
        binding.setViewModel(viewModel)
        // Tied to the view's lifecycle owner, so a recreated view registers a fresh observer.
        viewModel.getBackAction().observe(viewLifecycleOwner, this::finishActivity)
        lifecycle.addObserver(viewModel)
        // Cleared in onDestroyView, so the view model holds the handler only while a view exists.
        viewModel.setListener(uiAccessHelper)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.setListener(null)
    }

    companion object {
        @JvmStatic
        fun newInstance(): MotionActivityPermissionFragment = MotionActivityPermissionFragment()
    }
}
