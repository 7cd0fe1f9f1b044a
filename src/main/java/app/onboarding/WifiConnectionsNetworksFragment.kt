/*
 * Shows the Wi-Fi networks a device can join and moves the onboarding flow on from there.
 * newInstance stores the device id in the fragment's arguments, and onResume reads it back and
 * passes it to the view model before the base class resumes. onCreateView binds the view model,
 * its common view model and its network list adapter to the layout, and turns every common view
 * model event into a back press. The view model then answers with NavigationActions. onNavigate
 * maps them to the add-network step, to the password, connecting or finished screens, or to
 * leaving the flow.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.FragmentWifiConnectionsNetworksBinding
import com.garmin.android.apps.app.vm.NavigationAction
import com.garmin.android.lib.base.system.AppLogger

/**
 * Network selection screen in the Wi-Fi onboarding flow; it routes each NavigationAction from the
 * view model to the matching fragment.
 */
class WifiConnectionsNetworksFragment : BaseWifiFragment(), BackPressHandler {

    companion object {
        private val BASE_TAG = BaseWifiFragment.SCREEN_NAME

        private val TAG = WifiConnectionsNetworksFragment::class.java.getSimpleName()

        /**
         * Builds the fragment with the device id in its arguments, which onResume hands to the
         * view model.
         */
        @JvmStatic
        fun newInstance(aDeviceId: String): WifiConnectionsNetworksFragment {
            val wcf = WifiConnectionsNetworksFragment()

            val args = Bundle()
            // The key "DEVICE_ID" must match the one onResume reads. A different key would leave
            // the view model without a device id, and that would only be logged as a null id.
            args.putString("DEVICE_ID", aDeviceId)
            wcf.setArguments(args)

            return wcf
        }
    }

    /**
     * viewModels() scopes the view model to this fragment, so onCreateView, onNavigate and
     * onResume all work on the same instance across configuration changes.
     */
    override val viewModel: WifiConnectionsNetworksViewModel by viewModels()

    /**
     * Always returns true, so a back press is always treated as handled here and never passed on.
     */
    override fun canPopBack(): Boolean {

        return true
    }

    /**
     * Called with each action the view model emits. The screen-changing branches first look for
     * the target fragment by its tag and create one only when the lookup, or the activity, gives
     * null. Actions not listed here fall into the empty else branch and are dropped without
     * logging.
     */
    override fun onNavigate(aAction: NavigationAction) {
        when (aAction) {
            NavigationAction.ADDNETWORK -> showAddNetworkFragment()
            NavigationAction.PASSWORDENTRY -> {
                // Ends the add-network step first, whether or not it was shown. CANCELADDNETWORK
                // makes this same call on its own.
                finishAddNetwork()
                // An existing password fragment under this tag is reused; a new one is created
                // only when none is found.
                val passFrag = activity?.supportFragmentManager
                    ?.findFragmentByTag("wifi_connections_password_frag") as WifiConnectionsPasswordFragment?
                proceedToFragment(passFrag ?: WifiConnectionsPasswordFragment(), "wifi_connections_password_frag")
            }
            // Cancelling only ends the add-network step and does not leave this screen.
            NavigationAction.CANCELADDNETWORK -> finishAddNetwork()
            // These tag strings must match the ones other screens use to find the same fragments.
            // WifiConnectionsPasswordFragment, for example, looks up
            // "wifi_connections_connecting_frag" too.
            NavigationAction.CONNECTING -> {
                finishAddNetwork()
                val conFrag = activity?.supportFragmentManager
                    ?.findFragmentByTag("wifi_connections_connecting_frag") as WifiConnectionsFragment?
                proceedToFragment(conFrag ?: WifiConnectionsFragment(), "wifi_connections_connecting_frag")
            }
            NavigationAction.FINISHING -> {
                // Unlike the password and connecting branches, this one does not call
                // finishAddNetwork first.
                val finFrag = activity?.supportFragmentManager
                    ?.findFragmentByTag("wifi_connections_finishing_frag") as WifiConnectionsFinishedFragment?
                proceedToFragment(finFrag ?: WifiConnectionsFinishedFragment(), "wifi_connections_finishing_frag")
            }
            NavigationAction.BACKOUTOFWIFICONNECTIONS -> backOutOfWifiConnections()
            // This is the current screen, so a request to come here is only logged.
            NavigationAction.NETWORKSELECTION -> AppLogger.error(
                TAG,
                "Requested navigate to NetworkSelection when already in that state."
            )
            else -> {}
        }
    }

    override fun onCreateView(
        aInflater: LayoutInflater, aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val binding = FragmentWifiConnectionsNetworksBinding.inflate(aInflater, aContainer, false)

        // The layout gets the view model as itemHandler and its common view model as
        // sectionHandler. The list adapter comes from the view model, which owns the network rows.
        binding.itemHandler = viewModel
        binding.sectionHandler = viewModel.commonViewModel
        // Using the view's lifecycle owner, not the fragment's, stops LiveData updates to the
        // binding once the view is destroyed, even while the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.networksList.adapter = viewModel.networkListAdapter

        // Any event from the common view model (its nav bar back command) is a back press for the view
        // model.
        val listEvent = viewModel.commonViewModel.events
        // The observer is removed together with the view. Without that, a recreated view would
        // stack a second observer, and each event would send two back presses.
        listEvent.observe(viewLifecycleOwner, {
            viewModel.handleBackPressed()
        })

        return binding.root
    }

    /**
     * The device id is set before super.onResume so it is in place for work done there. A missing
     * bundle or id is only logged and leaves the view model's deviceId unchanged.
     */
    override fun onResume() {
        val idArgs = arguments
        if (idArgs != null) {
            val id = idArgs.getString("DEVICE_ID")
            if (id != null) {
                viewModel.setDeviceId(id)
            } else {
                AppLogger.error(TAG, "Unable to set Device Id - null Id")
            }
        } else {
            AppLogger.error(TAG, "Unable to set Device Id - null arguments")
        }

        super.onResume()
    }

}
