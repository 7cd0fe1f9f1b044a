/*
 * Shows vault settings through a data-bound layout, keeping the binding weakly and reconnecting
 * the view model's list to it each time the fragment resumes. The view model is released on every
 * pause, rebound on resume, and cleaned up on cleanup.
 */
package com.garmin.android.apps.gecko.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.external.BaseCleanupFragment
import app.settings.VaultSettingsViewModel
import app.ui.binding.FragmentVaultSettingsBinding
import app.ui.style.ColorUtils
import java.lang.ref.WeakReference

/**
 * A Fragment to hold logic for Vault Settings
 */
class VaultSettingsFragment : BaseCleanupFragment() {
    private val viewModel: VaultSettingsViewModel by viewModels()
    /**
     * Empty until onCreateView; while the reference is cleared, onResume skips the scrollbar and
     * passes null to bindView.
     */
    private var binding: WeakReference<FragmentVaultSettingsBinding> = WeakReference(null)

    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View {
        val scrollBinding = FragmentVaultSettingsBinding.inflate(aInflater, aContainer, false)
        scrollBinding.viewModel = viewModel
      scrollBinding.lifecycleOwner = viewLifecycleOwner
      binding = WeakReference(scrollBinding)

      return scrollBinding.root
    }

    override fun onPause() {
        viewModel.release()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // The view model's scrollbar colour is converted with ColorUtils.toArgb before it is
        // applied.
        binding.get()?.scrollView?.setScrollbarColor(ColorUtils.toArgb(viewModel.getScrollbarColor()))

        viewModel.bindView(binding.get()?.listView)
    }

    override fun onCleanUp() {
        viewModel.cleanUp()
    }

    companion object {
        private val TAG = VaultSettingsFragment::class.java.simpleName

        /**
         * Public method to create instance of Vault Settings Fragment
         */
        fun newInstance(): VaultSettingsFragment {
            return VaultSettingsFragment()
        }
    }
}
