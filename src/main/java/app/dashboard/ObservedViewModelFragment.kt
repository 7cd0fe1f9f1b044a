/*
 * Inflates a data-bound card for the activity-scoped LoyaltyInfoCardViewModel and also registers
 * that view model as an observer of the fragment's lifecycle. Returns null when no activity is
 * attached.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.binding.FragmentLovesLoyaltyInfoCardBinding

class ObservedViewModelFragment: Fragment() {

    /**
     * Shared through the activity, so it survives this fragment's view being re-created.
     */
    private val viewModel: LoyaltyInfoCardViewModel by viewModels(
        ownerProducer = { requireActivity() }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        if (activity != null) {
            val view = DataBindingUtil.inflate<FragmentLovesLoyaltyInfoCardBinding>(inflater, R.layout.fragment_loves_loyalty_info_card, container, false)
            view.apply {
                setViewModel(this@ObservedViewModelFragment.viewModel)
                lifecycleOwner = this@ObservedViewModelFragment.viewLifecycleOwner
                // Registered on the fragment's own lifecycle, not the view's: added during
                // onCreateView, it is brought up to the fragment's current state and then follows
                // the fragment until it is destroyed.
                this@ObservedViewModelFragment.lifecycle.addObserver(this@ObservedViewModelFragment.viewModel)
            }
            return view.root
        }
        return null
    }

    companion object
}
