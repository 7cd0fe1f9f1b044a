/*
 * Shows a back-camera preview through a lifecycle camera controller and feeds each analysis frame
 * to a barcode analyzer on the main thread. The controller is bound to the view's lifecycle, so
 * the camera stops with the view. The result goes through the parent fragment manager, so the
 * caller must listen for it on that manager.
 */
package app.external

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.view.LifecycleCameraController
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.barcode.BarcodeAnalyzer
import app.ui.binding.PreviewBinding
import com.garmin.android.apps.gecko.R
import com.google.mlkit.vision.barcode.common.Barcode

/**
 * The camera preview that scans a QR code: the first code read goes to the caller as the
 * "SCAN_RESULT" fragment result (its text under "SCAN_CODE"); the button closes the scanner.
 */
class ScanQrCodeFragment : Fragment() {

    companion object {
        fun newInstance() = ScanQrCodeFragment()
    }

    /**
     * Stays true for the life of this fragment instance. A code read in a later frame, or after
     * the view is rebuilt, is therefore never sent again.
     */
    private var delivered = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<PreviewBinding>(inflater, R.layout.fragment_scan_qr_code, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.actionButton.setOnClickListener { parentFragmentManager.popBackStack() }
        val controller = LifecycleCameraController(requireContext())
        controller.cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        controller.setImageAnalysisAnalyzer(ContextCompat.getMainExecutor(requireContext()), BarcodeAnalyzer { barcode: Any? ->
            deliver((barcode as Barcode).rawValue)
        })
        controller.bindToLifecycle(viewLifecycleOwner)
        binding.previewView.controller = controller
        return binding.root
    }

    private fun deliver(code: String?) {
        // Skips a barcode with no raw value. Also skips a result that arrives after the fragment
        // is removed, when parentFragmentManager would throw.
        if (delivered || code == null || !isAdded) {
            return
        }
        delivered = true
        parentFragmentManager.setFragmentResult("SCAN_RESULT", bundleOf("SCAN_CODE" to code))
    }
}
