/*
 * Shows a settings screen built from the search bar binding, backed by a MaxBlockSizeViewModel
 * scoped to this fragment. Any command event from the view model sends the user back.
 */
package com.garmin.android.apps.gecko.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.binding.SearchBarBinding
import app.settings.MaxBlockSizeViewModel

class SettingsFragment : Fragment() {
    companion object {
        private val TAG: String = SettingsFragment::class.java.simpleName

        /**
         * Creates a new instance of [SettingsFragment]
         * @return A new instance of [SettingsFragment]
         */
        fun newInstance() = SettingsFragment()
    }

    /**
     * viewModels() scopes the instance to this fragment, so it outlives views recreated on
     * configuration changes.
     */
    private val viewModel by viewModels<MaxBlockSizeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = SearchBarBinding.inflate(inflater, container, false).apply {
            setViewModel(this@SettingsFragment.viewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        // Any emission triggers back navigation, whatever value it carries, and registering
        // against viewLifecycleOwner drops the observer when the view is destroyed.
        viewModel.commandEvent.observe(viewLifecycleOwner) {
            navigateBack()
        }

        return binding.root
    }

    private fun navigateBack() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }
}
