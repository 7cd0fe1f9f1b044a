/*
 * Shows a data-bound header whose VoiceDownloadCardViewModel is scoped to the host activity, so
 * other fragments of that activity that request it share the same instance. The view model is also
 * registered as an observer of this fragment's lifecycle.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.HeaderBinding

class SupportFragment : Fragment() {

    companion object

    private val viewModel: VoiceDownloadCardViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Yields no view while the fragment is detached from an activity.
        return activity?.let {
            val binding = DataBindingUtil
                .inflate<HeaderBinding>(inflater, 2131493100, container, false)
            binding.setViewModel(viewModel)
            binding.setLifecycleOwner(viewLifecycleOwner)
            lifecycle.addObserver(viewModel)
            binding.root
        }
    }
}
