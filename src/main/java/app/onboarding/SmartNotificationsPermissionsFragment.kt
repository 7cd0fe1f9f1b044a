/*
 * Asks for the Smart Notifications permissions and, once the permission activity returns, turns on
 * every notification category. onCreate builds the requester with two callbacks: the one for the
 * granted flags does nothing, and the one for the activity result calls onPermissionResult.
 * Outside onboarding, that method blocks direct exit and closes the screen, either at once when
 * resumed or later from onResume through finishOnResume. While exit is blocked, canGoBack hands
 * back presses to the view model. onCreateView binds the view model, observes it and gives it the
 * handler, which it loses in onDestroyView.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.external.PermissionRequester
import app.external.FragmentPermissionRequester
import androidx.activity.result.ActivityResultCallback
import app.bluetooth.komodo.SmartNotificationHandler
import app.ui.binding.ScrollTextBinding
import com.garmin.android.apps.app.vm.PermissionsViewModelFactoryIntf
import com.garmin.android.apps.gecko.main.GeckoApplication
import com.garmin.android.apps.gecko.settings.SmartNotificationSettings

/**
 * Permissions screen prompting users for the Smart Notifications permissions.
 */
class SmartNotificationsPermissionsFragment : Fragment(), BackPressHandler, BackPressHandler2 {

    private lateinit var viewModel: PermissionsViewModel
    private lateinit var permissionsRequester: PermissionRequester
    private lateinit var uiAccessHelper: PermissionRequestHandler
    // Set when the screen has to close before it was resumed
    private var finishOnResume = false

    // Whether a back press may close the screen directly
    private var allowExit: Boolean = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val application = requireActivity().application as GeckoApplication
        val permissionChecker = application.androidPermissionsChecker
        // Kept local; the second callback captures it and passes it to onPermissionResult.
        val isOnboarding = requireArguments().getBoolean("IS_ONBOARDING")


        // The third argument receives the map of granted flags, and the fourth receives an
        // ActivityResult.
        permissionsRequester = FragmentPermissionRequester(this,
            permissionChecker,
            ActivityResultCallback<Any?> { result -> @Suppress("UNCHECKED_CAST") ignoreResult(result as Map<String, Boolean>) },
            ActivityResultCallback<Any?> { result -> onPermissionResult(isOnboarding, result as ActivityResult) }
        )

        uiAccessHelper = PermissionRequestHandler(permissionsRequester)

        // Each !! throws if the factory singleton or the view model it creates is missing.
        viewModel = PermissionsViewModel(
            PermissionsViewModelFactoryIntf.getSingleton()!!.createSmartNotificationsPermissionsVM(isOnboarding)!!,
            application.onboardingManager,
            isOnboarding
        )
    }

    private fun observeEvents() {
        viewModel.getBackAction().observe(viewLifecycleOwner, this::finishActivity)
    }

    private fun finishActivity(event: Any?) {
        // Sends a back press through the dispatcher, which does nothing when activity is null.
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
        viewModel.setListener(null)
    }

    override fun canPopBack(): Boolean {
        return true
    }

    /**
     * Returns false and calls navigateBack while allowExit is false; only onPermissionResult sets
     * it false, and only outside onboarding.
     */
    override fun canGoBack(): Boolean {
        //While exit is blocked, the view model handles the back navigation
        if(!allowExit) viewModel.navigateBack()

        return allowExit
    }

    override fun onResume() {
        super.onResume()
        // Completes a close that onPermissionResult put off because the fragment was not yet
        // resumed.
        if(finishOnResume)
            finishActivity(Unit)
    }


    private fun ignoreResult(result: Map<String, Boolean>) {
        //We don't care
    }

    /**
     * The result code is not checked, so the categories are enabled however the activity ended.
     */
    private fun onPermissionResult(isOnboarding: Boolean, result: ActivityResult) {


        //Enable all categories
        for (category in SmartNotificationHandler.companion.allCategories) {
            (requireActivity().application as GeckoApplication).getSettings()
                .setCategoryEnabled(category as SmartNotificationSettings.NotificationCategory, true)
        }


        //Outside of onboarding the screen closes itself.
        if(!isOnboarding) {
            // Set before closing, so later back presses go through the view model.
            allowExit = false
            //Closing waits until the fragment is resumed.
            if(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
                finishActivity(Unit)
            else
                finishOnResume = true

        }
    }


    companion object {
        @JvmStatic
        fun newInstance(isOnboarding: Boolean): SmartNotificationsPermissionsFragment {
            val fragment = SmartNotificationsPermissionsFragment()
            fragment.arguments = Bundle().apply {
                putBoolean("IS_ONBOARDING", isOnboarding)
            }
            return fragment
        }
    }

}
