/*
 * Shows a fixed troubleshooter step: it inflates a layout and binds only this fragment's own
 * handler, with no shared model. The handler is created with the fragment, so each instance,
 * including one from newInstance, gets a fresh one.
 */
package com.garmin.android.apps.gecko.troubleshooter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.ImageOverlayBinding
import com.garmin.android.apps.gecko.R
import app.trouble.TroubleshooterAttachmentViewModel

class StaticStepFragment : TroubleshooterBaseFragment() {

    /**
     * The [TroubleshooterAttachmentViewModel] that is bound to this fragment's layout.
     */
    override val handler = TroubleshooterAttachmentViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returns no view when inflation gives no binding.
        val binding = DataBindingUtil.inflate<ImageOverlayBinding>(inflater, R.layout.fragment_troubleshooter_static_header_image, container, false) ?: return null
        // Set before the root is returned, so the handler's LiveData drives the layout only while
        // the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setModel(handler)
        return binding.root
    }

    companion object {
        /**
         * Creates a new [StaticStepFragment] instance.
         *
         * @return The new [StaticStepFragment].
         */
        fun newInstance(): StaticStepFragment {
            return StaticStepFragment()
        }
    }
}
