/*
 * Shows the camera-selection screen by inflating a data-bound layout, binding it to a view model
 * scoped to this fragment, and passing the fragment's lifecycle events on to that model.
 */
package com.garmin.android.apps.gecko.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.FragmentVideoEditCameraSelectionBinding
import app.external.BaseCleanupFragment
import app.aldatro.VideoEditCameraSelectionViewModel

class ControlsFragment : BaseCleanupFragment() {

    /**
     * viewModels() keeps the model for this fragment, so the binding and the lifecycle hooks below
     * all use one instance.
     */
    private val viewModel: VideoEditCameraSelectionViewModel by viewModels()

    override fun onCreateView(
        aInflater: LayoutInflater,
        aContainer: ViewGroup?,
        aSavedInstanceState: Bundle?
    ): View? {
        super.onCreateView(aInflater, aContainer, aSavedInstanceState)

        val binding = FragmentVideoEditCameraSelectionBinding.inflate(aInflater, aContainer, false)

        binding.setFrameViewModel(viewModel)
        // Tying the binding to the view lifecycle stops bound views from observing once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onPause() {
        // The model is deactivated before super.onPause, just as onResume activates it before
        // super.onResume.
        viewModel.deactivate()

        super.onPause()
    }

    override fun onResume() {
        viewModel.activate()

        super.onResume()
    }

    override fun onCleanUp() {
        // Release happens here rather than in onPause, so a paused fragment can activate the same
        // model again.
        viewModel.release()
    }

    companion object {
        fun create() = ControlsFragment()
    }
}
