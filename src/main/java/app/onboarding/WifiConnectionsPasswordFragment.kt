/*
 * Shows the Wi-Fi password form and moves the flow on from it. onCreateView binds the password
 * view model and its common view model to the form, and routes each common view model event
 * through onRetryRequested. The view model answers with NavigationActions: CONNECTING moves
 * forward to the connecting screen, NETWORKSELECTION returns to the network list, and
 * BACKOUTOFWIFICONNECTIONS leaves the flow.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.EditFormBinding
import com.garmin.android.apps.app.vm.NavigationAction
import com.garmin.android.lib.base.system.AppLogger

class WifiConnectionsPasswordFragment:
  BaseWifiFragment()
{
  companion object {
    private val TAG: String = WifiConnectionsPasswordFragment::class.java.simpleName
  }

  override val viewModel: WifiPasswordViewModel by viewModels()

  override fun onCreateView(
    aInflater: LayoutInflater,
    aContainer: ViewGroup?,
    aSavedInstanceState: Bundle?
  ): View {
    val binding = EditFormBinding.inflate(aInflater, aContainer, false).apply {
      setPasswordViewModel(this@WifiConnectionsPasswordFragment.viewModel)
      setCommonViewModel(this@WifiConnectionsPasswordFragment.viewModel.commonViewModel)
      // Binds observation to the view lifecycle so bound values stop updating once the view is
      // destroyed.
      lifecycleOwner = viewLifecycleOwner
    }

    // Every event from the common view model (its nav bar back command) is handed to the view model
    // as a back press, whatever its payload.
    viewModel.commonViewModel.events.observe(viewLifecycleOwner) {
      onRetryRequested()
    }

    return binding.root
  }

  /**
   * Only three actions are acted on. Every other one, such as PASSWORDENTRY, is logged as an error
   * and otherwise dropped.
   */
  override fun onNavigate(aAction: NavigationAction) {
    when(aAction) {
      NavigationAction.CONNECTING -> {
        // Reuses the fragment already registered under this tag if one exists, so the manager
        // never holds two connecting screens; a new one is created only when the lookup or the
        // activity is null.
        val frag = activity?.supportFragmentManager?.findFragmentByTag("wifi_connections_connecting_frag") as WifiConnectionsFragment? ?: WifiConnectionsFragment()
        proceedToFragment(frag, "wifi_connections_connecting_frag")
      }

      NavigationAction.NETWORKSELECTION -> {
        // Popping back is tried first so the existing network selection screen is returned to;
        // replacing happens only when that entry is absent from the back stack.
        if(!popToFragment(BaseWifiFragment.SCREEN_NAME)) {
          // When popping fails, a fragment still registered under the network screen's name is
          // reused; otherwise a new one is built. A new one built this way has no DEVICE_ID
          // argument, so its onResume logs "null arguments" and does not set the device id.
          val frag = activity?.supportFragmentManager?.findFragmentByTag(BaseWifiFragment.SCREEN_NAME) as WifiConnectionsNetworksFragment? ?: WifiConnectionsNetworksFragment()

          replaceWithFragment(
            frag,
            BaseWifiFragment.SCREEN_NAME
          )
        }
      }

      NavigationAction.BACKOUTOFWIFICONNECTIONS -> {
        backOutOfWifiConnections()
      }

      else -> AppLogger.error(TAG, "Received navigation request that isn't applicable to state.")
    }
  }

  /**
   * Only forwards a back press to the view model, which replies through onNavigate with the next
   * action.
   */
  private fun onRetryRequested() {
    viewModel.handleBackPressed()
  }
}
