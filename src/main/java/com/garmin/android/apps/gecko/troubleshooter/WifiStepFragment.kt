/*
 * Shows a troubleshooter step with a progress layout, passing viewModel as its detail model and
 * this fragment's own handler as its config model. onCreateView does the whole setup in one pass;
 * newInstance adds no arguments, so nothing about the step comes from the fragment's arguments.
 */
package com.garmin.android.apps.gecko.troubleshooter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.ui.binding.ProgressBinding
import com.garmin.android.apps.gecko.R
import app.trouble.TroubleshooterAttachmentViewModel
import app.trouble.TroubleshooterViewModel

class WifiStepFragment : TroubleshooterBaseFragment() {

    /**
     * The [TroubleshooterViewModel] shared with the hosting activity.
     */

    /**
     * The [TroubleshooterAttachmentViewModel] that is bound to this fragment's layout.
     */
    override val handler = TroubleshooterAttachmentViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With no binding, onCreateView returns null and the step shows no view.
        val binding = DataBindingUtil.inflate<ProgressBinding>(inflater, R.layout.fragment_troubleshooter_progress, container, false) ?: return null
        // Uses the view's lifecycle, not the fragment's, so bound observers end when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setDetailModel(viewModel)
        binding.setConfigModel(handler)
        return binding.root
    }

    companion object {
        /**
         * Creates a new [WifiStepFragment] instance.
         *
         * @return The new [WifiStepFragment].
         */
        fun newInstance(): WifiStepFragment {
            return WifiStepFragment()
        }
    }
}
