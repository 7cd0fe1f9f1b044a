/*
 * Shows a data-bound panel backed by a ForgottenDeviceCardViewModel scoped to this fragment. The
 * view model is bound to the inflated layout and also registered as an observer of the fragment's
 * own lifecycle, not the view's.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.binding.TextPanelBinding

class ContentFragment : Fragment() {

    companion object

    private val viewModel: ForgottenDeviceCardViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Returns null, and so no view, while the fragment has no host activity.
        return activity?.let {
            val binding =
                DataBindingUtil.inflate<TextPanelBinding>(inflater, 2131493018, container, false)
            binding.setViewModel(viewModel)
            binding.setLifecycleOwner(viewLifecycleOwner)
            lifecycle.addObserver(viewModel)
            binding.root
        }
    }
}
