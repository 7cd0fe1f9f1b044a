/*
 * Binds a fragment-scoped VideoEditViewportViewModel into an inflated SettingsItemBinding layout,
 * activates it while the fragment is resumed and deactivates it on pause, then releases it when
 * the base class calls onCleanUp.
 */
package com.garmin.android.apps.gecko.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import app.external.BaseCleanupFragment
import app.aldatro.VideoEditViewportViewModel
import app.ui.binding.SettingsItemBinding

class MediaFragment : BaseCleanupFragment() {

    /**
     * Lazily resolved from this fragment's own store and default factory, so the instance is
     * shared by every callback below.
     */
    private val viewModel: VideoEditViewportViewModel by createViewModelLazy(
        VideoEditViewportViewModel::class,
        { viewModelStore },
        { defaultViewModelCreationExtras },
        { defaultViewModelProviderFactory }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return SettingsItemBinding.inflate(inflater, container, false)
            .apply {
                setViewModel(this@MediaFragment.viewModel)
                // Scopes the binding's observation to the view's lifecycle, not the fragment's, so
                // updates stop when the view is destroyed.
                lifecycleOwner = viewLifecycleOwner
            }
            .root
    }

    override fun onPause() {
        // Paired with activate in onResume, so the view model is active only while the fragment is
        // resumed.
        viewModel.deactivate()
        super.onPause()
    }

    override fun onResume() {
        viewModel.activate()
        super.onResume()
    }

    override fun onCleanUp() {
        viewModel.release()
    }

    companion object {
        fun create(): MediaFragment {
            return MediaFragment()
        }
    }
}
