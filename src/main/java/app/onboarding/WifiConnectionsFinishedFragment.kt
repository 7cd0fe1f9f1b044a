/*
 * Shows the finished step of the wifi flow. It binds its own view model and the shared common view
 * model into one layout, and turns any common-model event into a back press. Of the navigation
 * actions, it answers only two: opening the password step or leaving the flow. Any other action is
 * logged as an error.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.ItemLayoutBinding
import com.garmin.android.apps.app.vm.NavigationAction
import com.garmin.android.lib.base.system.AppLogger

/**
 * Parent fragment which manages the Wifi Connections fragments
 */
class WifiConnectionsFinishedFragment :
    BaseWifiFragment() {

    companion object {
        /**
         * Used only to tag the log entry for an unexpected navigation action.
         */
        private val TAG = WifiConnectionsFinishedFragment::class.java.simpleName
    }

    /**
     * viewModels() scopes the model to this fragment and creates it lazily on first access.
     */
    override val viewModel: WifiConnectionsFinishedViewModel
            by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both view models and the view lifecycle owner are bound so layout expressions update
        // while the view exists.
        val binding = ItemLayoutBinding.inflate(inflater, container, false).apply {

            // primaryViewModel and secondaryViewModel are the layout's two variables; the second
            // is the common view model owned by this screen's model.
            primaryViewModel = viewModel
            secondaryViewModel = viewModel.commonViewModel
            lifecycleOwner = viewLifecycleOwner

        }

        // Any event from the common view model (its nav bar back command) is passed to this screen's
        // view model as a back press; the observer stops with the view lifecycle.
        viewModel.commonViewModel.events.observe(viewLifecycleOwner) {
            viewModel.handleBackPressed()
        }

        return binding.root
    }

    override fun onNavigate(action: NavigationAction) {
        when (action) {
            // If the password screen is already on the back stack, popping to it (flag 0 keeps it)
            // reuses it; otherwise an existing fragment with that tag is reused before a new one
            // is created.
            NavigationAction.PASSWORDENTRY -> if (!popToFragment("wifi_connections_password_frag")) {
                // If a fragment with that tag exists but is of another type, the as cast throws
                // ClassCastException. The tag must therefore be used only for the password
                // fragment.
                replaceWithFragment(
                    activity?.supportFragmentManager?.findFragmentByTag("wifi_connections_password_frag") as WifiConnectionsPasswordFragment?
                        ?: WifiConnectionsPasswordFragment(),
                    "wifi_connections_password_frag"
                )
            }

            // Leaving the flow is handled by the base class; this screen only routes the action
            // there.
            NavigationAction.BACKOUTOFWIFICONNECTIONS -> backOutOfWifiConnections()
            else -> AppLogger.error(TAG, "Received navigation request that isn't applicable to state.")
        }
    }
}
