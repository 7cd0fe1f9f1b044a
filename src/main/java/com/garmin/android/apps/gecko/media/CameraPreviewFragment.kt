/*
 * Hosts a native view in a fragment and gives it to a shared viewport view model only while the
 * fragment is resumed. The binding is held through a weak reference, so onResume, onPause and
 * onDestroyView act on it only if it can still be reached. The view is detached from the view
 * model on pause and closed when the fragment's view is destroyed.
 */
package com.garmin.android.apps.gecko.media

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.binding.NativeViewBinding
import app.aldatro.VideoEditViewportViewModel
import java.io.IOException
import java.lang.ref.WeakReference

class CameraPreviewFragment : Fragment() {

    companion object {
        fun create(): CameraPreviewFragment {
            return CameraPreviewFragment()
        }
    }

    private val viewModel: VideoEditViewportViewModel by viewModels()
    private var bindingRef = WeakReference<NativeViewBinding?>(null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)


        val binding = NativeViewBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.nativeView.setOpaque(false)
        bindingRef = WeakReference(binding)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            bindingRef.get()?.nativeView?.close()
        } catch (e: IOException) {
            // Failures while closing the native view are ignored.
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.setVideoOverlayView(null)
    }

    override fun onResume() {
        super.onResume()
        // If the weak reference has been cleared, null is passed, which is the same as the detach
        // done on pause.
        viewModel.setVideoOverlayView(bindingRef.get()?.nativeView)
    }
}
