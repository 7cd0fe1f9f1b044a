/*
 * Inflates a data-bound card backed by the activity-scoped CallingSetupCardModel and registers
 * that model as an observer of this fragment's lifecycle. Both happen only when the fragment has
 * an activity; otherwise no view is returned.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.ActionBarBinding

class DashboardTilesFragment : Fragment() {
    /**
     * Shared with other fragments of the same activity through activityViewModels.
     */
    private val viewModel: CallingSetupCardModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return if (null != activity) {
            val binding: ActionBarBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_calling_setup_card, container, false)
            binding.setViewModel(viewModel)
            binding.lifecycleOwner = viewLifecycleOwner
            // onCreateView may run again for a new view; LifecycleRegistry ignores an observer
            // that is already registered, so this adds the model once.
            lifecycle.addObserver(viewModel)

            // Return the root view.
            binding.root
        } else {
            return null
        }
    }
    companion object

}
