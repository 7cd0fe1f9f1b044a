/*
 * Shows one troubleshooter step by inflating a layout and binding two models to it: viewModel as
 * the primary action and this fragment's own handler as the secondary action. onCreateView does
 * all the wiring, and newInstance adds no arguments.
 */
package com.garmin.android.apps.gecko.troubleshooter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.ui.binding.ButtonPairBinding
import com.garmin.android.apps.gecko.R
import app.trouble.TroubleshooterAttachmentInputsViewModel
import app.trouble.TroubleshooterViewModel

class ProblemStepFragment : TroubleshooterBaseFragment() {

    /**
     * The [TroubleshooterViewModel] shared with the hosting activity.
     */

    /**
     * The [TroubleshooterAttachmentInputsViewModel] that is bound to this fragment's layout.
     */
    override val handler = TroubleshooterAttachmentInputsViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // If inflation yields no binding, the fragment returns no view and none of the bindings
        // below run.
        val binding = DataBindingUtil.inflate<ButtonPairBinding>(inflater, R.layout.fragment_troubleshooter_restart, container, false) ?: return null
        // Ties the binding's LiveData observation to the view's lifecycle, so updates stop once
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setPrimaryAction(viewModel)
        binding.setSecondaryAction(handler)
        return binding.root
    }

    companion object {
        /**
         * Creates a new [ProblemStepFragment] instance.
         *
         * @return The new [ProblemStepFragment].
         */
        fun newInstance(): ProblemStepFragment {
            return ProblemStepFragment()
        }
    }
}
