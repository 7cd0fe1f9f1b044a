/*
 * Inflates a data-bound card layout and binds it to a view model scoped to the host activity, so
 * fragments in the same activity share one instance.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.ToolbarBinding

class InfoFragment : Fragment() {
    companion object

    private val viewModel: LoyaltyInfoCardViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // If the fragment is not attached to an activity, no view is built and null is returned.
        if (null != activity) {
            val binding = DataBindingUtil.inflate<ToolbarBinding>(inflater, R.layout.fragment_flyingj_loyalty_info_card, container, false).apply {
                setViewModel(this@InfoFragment.viewModel)
                lifecycleOwner = viewLifecycleOwner
            }
            // The observer is tied to the fragment lifecycle rather than the view lifecycle, so it
            // keeps receiving events until the fragment is destroyed.
            lifecycle.addObserver(viewModel)
            return binding.root
        }

        return null
    }
}
