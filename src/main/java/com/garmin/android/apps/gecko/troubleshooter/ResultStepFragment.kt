/*
 * Shows a troubleshooter step whose layout receives viewModel as its first model and this
 * fragment's own handler as its second. onCreateView inflates the layout, sets the lifecycle
 * owner, then hands both models to the binding; newInstance passes no arguments, so every instance
 * starts the same.
 */
package com.garmin.android.apps.gecko.troubleshooter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.ui.binding.ItemBindingBase
import com.garmin.android.apps.gecko.R
import app.trouble.TroubleshooterAttachmentViewModel
import app.trouble.TroubleshooterViewModel

class ResultStepFragment : TroubleshooterBaseFragment() {

    /**
     * The [TroubleshooterViewModel] shared with the hosting activity.
     */

    /**
     * The [TroubleshooterAttachmentViewModel] that is bound to this fragment's layout.
     */
    override val handler = TroubleshooterAttachmentViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null binding makes onCreateView return null, leaving the fragment without a view.
        val binding = DataBindingUtil.inflate<ItemBindingBase>(inflater, R.layout.fragment_troubleshooter_input_attachment, container, false) ?: return null
        // Bound LiveData is observed only while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setFirstViewModel(viewModel)
        binding.setSecondViewModel(handler)
        return binding.root
    }

    companion object {
        /**
         * Creates a new [ResultStepFragment] instance.
         *
         * @return The new [ResultStepFragment].
         */
        fun newInstance(): ResultStepFragment {
            return ResultStepFragment()
        }
    }
}
