/*
 * Shows export progress by binding a progress-status layout to a fragment-scoped export view
 * model, which is active while the fragment is resumed and released on clean-up.
 */
package com.garmin.android.apps.gecko.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.ProgressStatusBinding
import app.external.BaseCleanupFragment
import app.aldatro.VideoEditExportViewModel

class DetailsFragment : BaseCleanupFragment() {

    private val viewModel: VideoEditExportViewModel by viewModels()

    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View {
        super.onCreateView(aInflater, aContainer, aSavedInstanceState)

        // The root is not attached here because the fragment manager adds the returned view to the
        // container.
        val binding = ProgressStatusBinding.inflate(aInflater, aContainer, false)

        binding.setViewModel(viewModel)
        // Observation by bound views follows the view lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onPause() {
        viewModel.deactivate()

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Unlike in the sibling fragment, activate runs after super.onResume, so the fragment is
        // fully resumed first.
        viewModel.activate()
    }

    override fun onCleanUp() {
        viewModel.release()
    }

    companion object {
        fun create() = DetailsFragment()
    }
}
