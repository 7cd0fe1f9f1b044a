/*
 * Shows an info view bound to a fragment-scoped PhotoEditExportViewModel. The fragment activates
 * the model in onResume, deactivates it in onPause and releases it in onCleanUp.
 */
package com.garmin.android.apps.gecko.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.external.BaseCleanupFragment
import app.aldatro.PhotoEditExportViewModel
import app.ui.binding.InfoBinding

class VideoEditInfoFragment : BaseCleanupFragment() {

    companion object {

        fun create() = VideoEditInfoFragment()
    }

    private val viewModel: PhotoEditExportViewModel by viewModels()

    override fun onCreateView(aInflater: LayoutInflater, aContainer: ViewGroup?, aSavedInstanceState: Bundle?): View {
        // The base result is ignored, and the binding's root view is returned instead.
        super.onCreateView(aInflater, aContainer, aSavedInstanceState)
        val binding = InfoBinding.inflate(aInflater, aContainer, false)
        binding.setViewModel(viewModel)
        // Uses the view's lifecycle, not the fragment's, so binding updates stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onPause() {
        viewModel.deactivate()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.activate()
    }

    override fun onCleanUp() {
        viewModel.release()
    }
}
