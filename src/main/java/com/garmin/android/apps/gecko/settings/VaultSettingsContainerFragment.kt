/*
 * Hosts the vault settings screen, swapping child fragments as the view model reports phases and
 * opening or closing the subscription wizard on the view model's navigation calls. The view model
 * holds this fragment as its listener only between onResume and onPause, with handlers attached
 * over the same span. ENABLE and ADJUST phases add a child into fragment_container. The wizard
 * goes into the parent manager's main container under a tag that doubles as its back stack name.
 * Back presses and navigateBack both pop the wizard, and onCleanUp removes the children before
 * releasing the view model.
 */
package com.garmin.android.apps.gecko.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.external.BaseCleanupFragment
import app.onboarding.BackPressHandler2
import app.ui.binding.SettingsPanelBinding
import app.alsatec.AlsaTecFragment
import app.vault.VaultFragment
import com.garmin.android.apps.app.vm.AlsaTecSubscriptionType
import com.garmin.android.apps.app.vm.VaultSettingPhase
import com.garmin.android.lib.base.FragmentTransactionUtils
import com.garmin.android.lib.base.system.AppLogger

/**
 * A Fragment container to hold Vault Settings Logic
 */
class VaultSettingsContainerFragment : BaseCleanupFragment(), VaultSettingsViewModel.VaultSettingsNavigator, BackPressHandler2 {
    private val viewModel: VaultSettingsViewModel by viewModels()

    /**
     * Show subscription setup for requested entitlement and its bundle
     * @param alsaTecSubscriptionType the requested subscription type
     */
    private fun showAlsaTec(alsaTecSubscriptionType: AlsaTecSubscriptionType) {
        // Added to the parent manager's main container, not this fragment's children, and placed
        // on the back stack under the same tag so popAlsaTec can pop it by name.
        FragmentTransactionUtils.addFragmentWithRightToLeftAnimation(
            parentFragmentManager,
            R.id.main_container,
            AlsaTecFragment.newInstance(alsaTecSubscriptionType),
            UAC_WIZARD_FRAGMENT_TAG,
            UAC_WIZARD_FRAGMENT_TAG
        )
    }

    private fun clearChildFragments() {
        // Only the two child tags are looked up; a tag with no attached fragment is skipped, and
        // the wizard, which lives in the parent manager, is not touched.
        CHILD_FRAGMENT_TAGS.forEach { name ->
            childFragmentManager.findFragmentByTag(name)?.let { frag ->
                FragmentTransactionUtils.removeFragment(childFragmentManager, frag, true)
            }
        }
    }

    private fun showChildFragment(fragment: Fragment?, fragmentTag: String) {
        // A null fragment adds nothing; nothing already in the container is removed here, which is
        // left to clearChildFragments in onCleanUp.
        fragment?.let {
            FragmentTransactionUtils.addFragment(
                childFragmentManager,
                R.id.fragment_container,
                fragment,
                false,
                fragmentTag
            )
        }
    }

    /**
     * Shows the Vault Subscription Enable view.
     */
    private fun showEnableSubscription() {
        showChildFragment(VaultFragment.newInstance(), SUBSCRIPTION_ENABLE_CHILD_FRAGMENT_TAG)
    }

    private fun showVaultSettings() {
        showChildFragment(VaultSettingsFragment.newInstance(), VAULT_SETTINGS_FRAGMENT_TAG)
    }

    /**
     * Clean the UAC Fragment from the stack and navigate back
     */
    private fun popAlsaTec() {
        // Works on the activity's fragment manager; with no activity attached, nothing is popped.
        activity?.supportFragmentManager?.let {
            val subFrag = it.findFragmentByTag(UAC_WIZARD_FRAGMENT_TAG)
            if (subFrag != null) {
                AppLogger.verbose(TAG, "VaultSetupSubscriptionFragment in backstack, popping it off backstack")
                // Pops synchronously through the wizard's entry, so the tag lookup below sees the
                // state after the wizard is gone.
                it.popBackStackImmediate(UAC_WIZARD_FRAGMENT_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
              if (it.findFragmentByTag(VAULT_SETTINGS_CONTAINER_TAG) != null) {
                // Then pops back to and including the entry named by the container tag, so leaving
                // the wizard also leaves the vault settings screen while it is still present;
                // unlike the pop above, this one is asynchronous.
                it.popBackStack(VAULT_SETTINGS_CONTAINER_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
              }
            } else {
                AppLogger.verbose(TAG, "VaultSetupSubscriptionFragment not found in backstack, popping as usual")
                // Without the wizard, only the top back stack entry is popped.
                it.popBackStack()
            }
        }
    }

    /**
     * Navigates to Subscription Setup
     */
    override fun navigateToSubscriptionSetup() {
        showAlsaTec(AlsaTecSubscriptionType.VAULT)
    }

    /**
     * Navigates to Device Subscription Setup
     */
    override fun navigateToDeviceSubscriptionSetup() {
        showAlsaTec(AlsaTecSubscriptionType.VAULTDEVICE)
    }

    /**
     * Called when Phase changes
     */
    override fun onPhaseChanged(aPhase: VaultSettingPhase) {
        // Phases other than ENABLE and ADJUST leave the children unchanged.
        when (aPhase) {
            VaultSettingPhase.ENABLE -> showEnableSubscription()
            VaultSettingPhase.ADJUST -> showVaultSettings()
            else -> { }
        }
    }

    /**
     * Navigates back from Subscription Setup
     */
    override fun navigateBack() {
        popAlsaTec()
    }

    override fun canGoBack(): Boolean {
        // Returns true in every case, after popping the wizard or the top entry.
        popAlsaTec()
        return true
    }

    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View {

        val binding = SettingsPanelBinding.inflate(aInflater, aContainer, false)
        binding.setSettings(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onPause() {
        // Handlers are detached and the listener cleared before the superclass pause, mirroring
        // onResume, which sets them after the superclass resume in the opposite order.
        viewModel.detachHandlers()
        viewModel.setListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.setListener(this)
        viewModel.attachHandlers()
    }

    /**
     * Removes the child fragments and releases the view model
     */
    override fun onCleanUp() {
        clearChildFragments()
        this.viewModel.release()
    }

    companion object {
        private val TAG = VaultSettingsContainerFragment::class.java.simpleName
        /**
         * Used both as the wizard's fragment tag and as its back stack name, which popAlsaTec
         * relies on.
         */
        private const val UAC_WIZARD_FRAGMENT_TAG = "uac_wizard_frag"
        private const val VAULT_SETTINGS_CONTAINER_TAG = "vault_settings_control_frag"
        private const val SUBSCRIPTION_ENABLE_CHILD_FRAGMENT_TAG = "subscription_enable_child_fragment"
        private const val VAULT_SETTINGS_FRAGMENT_TAG = "vault_settings_frag"
        private val CHILD_FRAGMENT_TAGS = arrayOf(SUBSCRIPTION_ENABLE_CHILD_FRAGMENT_TAG, VAULT_SETTINGS_FRAGMENT_TAG)

        /**
         * Public method to create instance of Vault Settings Fragment
         */
        fun newInstance(): VaultSettingsContainerFragment {
            return VaultSettingsContainerFragment()
        }
    }
}
