/*
 * Runs the vault setup screen: it inflates a data-bound layout, gives it the view model and turns
 * three view model events into navigation. Privacy-policy events start a separate activity,
 * settings events add a settings fragment under a fixed tag, and back events pop either the
 * subscription wizard entry or the top of the back stack. Activity back presses go through the
 * same pop path. Event observers follow the view lifecycle, so they are re-registered each time
 * the view is recreated.
 */
package app.vault

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.external.BaseCleanupFragment
import app.onboarding.BackPressHandler
import app.onboarding.BackPressHandler2
import app.ui.binding.DetailBinding
import com.garmin.android.apps.gecko.eula.PrivacyPolicyActivity
import com.garmin.android.apps.gecko.settings.VaultSettingsContainerFragment
import com.garmin.android.lib.base.FragmentTransactionUtils
import com.garmin.android.lib.base.system.AppLogger
import java.lang.ref.WeakReference

class VaultSetupFragment : BaseCleanupFragment(), BackPressHandler, BackPressHandler2 {
    companion object {
        private val TAG: String = VaultSetupFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): VaultSetupFragment {
            return VaultSetupFragment()
        }
    }
    private var bindingRef: WeakReference<DetailBinding> = WeakReference<DetailBinding>(null)
    private val viewModel: VaultSetupViewModel by viewModels()

    private fun popSubscriptionFragment() {
        //If back event was from subscription wizard, pop it from backstack, else just pop fragment from onbackpressed handler
        activity?.supportFragmentManager?.also {
            if (it.findFragmentByTag("uac_wizard_frag") != null) {
                AppLogger.verbose(
                    TAG,
                    "VaultSetupSubscriptionFragment in backstack, popping it off backstack",
                )
                // Flag 1 is the inclusive pop, so the uac_wizard_frag entry and everything stacked
                // above it are removed in one step.
                it.popBackStack("uac_wizard_frag", 1)
            } else {
                AppLogger.verbose(
                    TAG,
                    "VaultSetupSubscriptionFragment not found in backstack, popping as usual",
                )
                // No wizard entry exists here, so only the topmost transaction is reverted.
                it.popBackStack()
            }
        }
    }

    private fun showVaultSettingsFragment() {
        // Reuse the existing settings fragment if it is already attached
        val fragment =
            activity?.supportFragmentManager?.findFragmentByTag("vault_settings_control_frag")
                ?: VaultSettingsContainerFragment.newInstance()

        getActivity()?.supportFragmentManager?.also {
            // Uses the same tag it searched for above, so a later call can find this fragment
            // again.
            FragmentTransactionUtils.addFragment(
                it,
                R.id.frame_layout,
                fragment,
                true,
                "vault_settings_control_frag",
            )
        }
    }

    private fun openPrivacyPolicy(it: Unit) {
        getActivity()?.also {
            ContextCompat.startActivity(it, PrivacyPolicyActivity.createIntent(it), null)
        }
    }

    private fun handlePopSubscription(it: Unit) {
        popSubscriptionFragment()
    }

    private fun handleShowSettings(it: Unit) {
        showVaultSettingsFragment()
    }

    override fun canPopBack(): Boolean = true

    /**
     * Pops here and then returns true, so an activity back press takes the same path as the view
     * model's back event.
     */
    override fun canGoBack(): Boolean {
        popSubscriptionFragment()
        return true
    }

    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?,
    ): View {
        val binding: DetailBinding = DetailBinding.inflate(aInflater, aContainer, false).apply {
            setViewModel(this@VaultSetupFragment.viewModel)
            // Bound LiveData updates only while the view lifecycle is active.
            lifecycleOwner = viewLifecycleOwner
            lifecycle.addObserver(this@VaultSetupFragment.viewModel)
        }
        // Replaced on every onCreateView, so it only refers to the current view's binding.
        bindingRef = WeakReference(binding)
        return binding.root
    }

    override fun onViewCreated(aView: View, aSavedInstanceState: Bundle?) {
        super.onViewCreated(aView, aSavedInstanceState)
        //setup viewModel
        viewModel.privacyPolicyEvent.observe(viewLifecycleOwner) { openPrivacyPolicy(Unit) }
        // Tying these observers to viewLifecycleOwner removes them when the view is destroyed,
        // which avoids duplicate handlers after the fragment returns from the back stack.
        viewModel.backEvent.observe(viewLifecycleOwner) { handlePopSubscription(Unit) }
        viewModel.settingsEvent.observe(viewLifecycleOwner) { handleShowSettings(Unit) }
    }

    override fun onCleanUp() {
        // Passes cleanup to the view model, which was also added as a lifecycle observer in
        // onCreateView.
        viewModel.cleanUp()
    }
}
