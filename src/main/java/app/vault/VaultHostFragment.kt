/*
 * Shows the vault subscription status screen and turns one-shot events from its view model into
 * navigation. Each event observed in onCreateView maps to a private handler, and most handlers
 * build a fragment and add it to the activity's main container through replaceFragment. The
 * feature list LiveData drives the RecyclerView adapter, and the view model is also registered as
 * an observer of the fragment lifecycle. onCleanUp releases the view model's work and detaches the
 * adapter.
 */
package app.vault

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.external.BaseCleanupFragment
import garmin.login.LoginWebViewFragment
import app.onboarding.BackPressHandler
import app.ui.binding.FragmentVaultSubscriptionStatusBinding
import app.alsatec.AlsaTecFragment
import com.garmin.android.apps.app.vm.AlsaTecSubscriptionType
import com.garmin.android.lib.userinterface.Label
import com.garmin.android.apps.gecko.eula.PrivacyPolicyActivity
import com.garmin.android.apps.gecko.settings.VaultSettingsContainerFragment
import com.garmin.android.lib.base.FragmentTransactionUtils

/**
 * Launches [AlsaTecFragment] on request actions.
 */
class VaultHostFragment : BaseCleanupFragment(), BackPressHandler {

    val viewModel by viewModels<VaultSubscriptionStatusPageViewModel>()

    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View {
        val binding = FragmentVaultSubscriptionStatusBinding.inflate(aInflater, aContainer, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        // The two plan events differ only in the subscription type passed to openAlsaTec: VAULT
        // for the first, VAULTDEVICE for the second.
        viewModel.viewPlansEvent.observe(viewLifecycleOwner) { onVaultSelected() }
        viewModel.lteViewPlansEvent.observe(viewLifecycleOwner) { onVaultDeviceSelected() }

        viewModel.backEvent.observe(viewLifecycleOwner) { onBackRequested() }
        viewModel.loginEvent.observe(viewLifecycleOwner) { onLoginRequested() }
        viewModel.privacyPolicyEvent.observe(viewLifecycleOwner) { onPrivacyPolicyRequested() }
        viewModel.vaultAccessEvent.observe(viewLifecycleOwner) { onVaultSettingsRequested() }

        // A new LabelAdapter is created on each emission rather than updating the old one. For
        // three labels, positions 0 to 2 are announced as inserted. A null list clears the adapter
        // so that no stale rows stay on screen.
        viewModel.featureList.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                val labels = list as List<Label>
                binding.itemList.adapter = LabelAdapter(requireContext(), labels)
                binding.itemList.adapter?.notifyItemRangeInserted(0, labels.size)
            } else {
                binding.itemList.adapter = null
            }
        }

        // Registered on the fragment's lifecycle rather than the view lifecycle, so the view model
        // receives the fragment's own lifecycle callbacks.
        lifecycle.addObserver(viewModel)

        return binding.root
    }

    /**
     * Returning true tells the BackPressHandler caller that this screen never blocks a back
     * navigation.
     */
    override fun canPopBack(): Boolean {
        return true
    }

    override fun onStart() {
        super.onStart()

        // Always show this fragment in portrait mode
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * The adapter is looked up through the current view, which is null once the view is gone; in
     * that case only the view model is cleaned up.
     */
    override fun onCleanUp() {
        viewModel.cleanUp()
        view?.findViewById<RecyclerView>(R.id.itemList)?.adapter = null
    }

    /**
     * Launch PrivacyPolicyActivity.
     */
    private fun openPrivacyPolicy() {
        // The activity serves as the launch context; when the fragment is detached, activity is
        // null and nothing is started.
        activity?.let { context ->
            ContextCompat.startActivity(context, PrivacyPolicyActivity.createIntent(context), null)
        }
    }

    /**
     * Open vault settings related screens.
     */
    private fun openVaultSettings() {
        val fragment = VaultSettingsContainerFragment.newInstance()
        replaceFragment(fragment, "vault_settings_control_frag")
    }

    /**
     * Shows the [AlsaTecFragment] for the given [AlsaTecSubscriptionType].
     *
     * @see replaceFragment
     * @see AlsaTecFragment
     */
    private fun openAlsaTec(aSubscriptionType: AlsaTecSubscriptionType) {
        val fragment: Fragment = AlsaTecFragment.newInstance(aSubscriptionType)
        replaceFragment(fragment, "uac_wizard_frag")
    }

    /**
     * When vault plans are requested, show the UAC wizard for vault.
     */
    private fun onVaultSelected() {
        openAlsaTec(AlsaTecSubscriptionType.VAULT)
    }

    /**
     * When vault device plans are requested, show the UAC wizard for vault device.
     */
    private fun onVaultDeviceSelected() {
        openAlsaTec(AlsaTecSubscriptionType.VAULTDEVICE)
    }

    /**
     * If the back event happens, pop the fragment.
     */
    private fun onBackRequested() {
        navigateBack()
    }

    private fun onLoginRequested() {
        openLoginFragment()
    }

    private fun onPrivacyPolicyRequested() {
        openPrivacyPolicy()
    }

    private fun onVaultSettingsRequested() {
        openVaultSettings()
    }

    /**
     * Shows the given [Fragment] in the main container under [aFragmentTag].
     */
    private fun replaceFragment(aFragment: Fragment, aFragmentTag: String) {
        // Uses parentFragmentManager, so the new fragment goes into the host activity's
        // main_container alongside this one, not inside this fragment's own view.
        FragmentTransactionUtils.addFragmentWithRtlAnimation(
            parentFragmentManager,
            R.id.main_container,
            aFragment,
            true,
            aFragmentTag
        )
    }

    /**
     * Trigger the back press on the activity dispatcher.
     */
    private fun navigateBack() {
        // Going through the dispatcher lets any registered OnBackPressedCallback handle the press
        // before the activity's default behaviour runs.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun openLoginFragment() {
        // The credential id is read from the view model at the moment the login event fires.
        val fragment =
            LoginWebViewFragment.newInstance(
                true,
                viewModel.ssoLoginCredentialId,
                true,
                false
            )
        replaceFragment(fragment, "GARMIN_LOGIN_FRAGMENT_TAG")
    }

    companion object {
        private val TAG = VaultHostFragment::class.java.simpleName

        fun newInstance(): VaultHostFragment {
            return VaultHostFragment()
        }
    }
}
