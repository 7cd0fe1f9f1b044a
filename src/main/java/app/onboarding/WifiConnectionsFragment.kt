/*
 * Shows the progress panel of the Wi-Fi onboarding flow and turns the view model's navigation
 * actions into fragment changes. onNavigate maps three actions to opening password entry, moving
 * on to the finishing screen, or backing out of the flow. Any other action is only logged.
 * onCreateView binds the view model on top and its common view model at the bottom, plays each
 * Lottie animation the image model emits, and treats each common view model event as a back press.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.startup.LottieAnimationHelper
import app.ui.binding.ProgressPanelBinding
import com.garmin.android.apps.app.vm.NavigationAction
import com.garmin.android.lib.base.system.AppLogger

class WifiConnectionsFragment : BaseWifiFragment() {

    /**
     * Overrides the base class's view model with one scoped to this fragment.
     */
    override val viewModel by viewModels<WifiConnectionsViewModel>()

    /**
     * @param aAction The navigation action to handle.
     */
    override fun onNavigate(aAction: NavigationAction) {
        when (aAction) {
            NavigationAction.PASSWORDENTRY -> {
                // If popToFragment returns false, a fragment already registered under the tag is
                // reused, or a new one is made, and put in place with replaceWithFragment.
                if (!popToFragment("wifi_connections_password_frag")) {
                    val fragment = activity?.supportFragmentManager?.findFragmentByTag(
                        "wifi_connections_password_frag"
                    ) as WifiConnectionsPasswordFragment? ?: WifiConnectionsPasswordFragment()
                    replaceWithFragment(fragment, "wifi_connections_password_frag")
                }
            }

            NavigationAction.FINISHING -> {
                // Unlike password entry, this never tries to pop back first; it uses the same
                // reuse-or-create lookup and moves forward with proceedToFragment.
                proceedToFragment(
                    (activity?.supportFragmentManager?.findFragmentByTag(
                        "wifi_connections_finishing_frag"
                    ) as WifiConnectionsFinishedFragment?) ?: WifiConnectionsFinishedFragment(),
                    "wifi_connections_finishing_frag"
                )
            }

            NavigationAction.BACKOUTOFWIFICONNECTIONS -> {
                backOutOfWifiConnections()
            }

            else -> {
                // Actions such as ones meant for other screens end here; navigation does not
                // change.
                AppLogger.error(TAG, "Received navigation request that isn't applicable to state.")
            }
        }
    }

    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment manager adds the returned root itself.
        val progressBinding = ProgressPanelBinding.inflate(aInflater, aContainer, false)

        progressBinding.setTopModel(viewModel)
        progressBinding.setBottomModel(viewModel.commonViewModel)
        progressBinding.lifecycleOwner = viewLifecycleOwner

        // The observer is tied to the view's lifecycle, so it is removed when the view is
        // destroyed and can't touch a stale binding.
        viewModel.imageViewModel.getAnimation().observe(viewLifecycleOwner) {
            LottieAnimationHelper.companion.showAnimation(
                progressBinding.progressAnimation,
                it,
                TAG
            )
        }

        // Each event from the common view model (its nav bar back command) is a back press for the
        // view model, whatever the event's value.
        viewModel.commonViewModel.getEvents().observe(viewLifecycleOwner) {
            viewModel.handleBackPressed()
        }

        return progressBinding.root
    }

    companion object {
        /** Simple name of this class. */
        private val TAG = WifiConnectionsFragment::class.java.simpleName
    }
}
