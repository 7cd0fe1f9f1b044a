/*
 * Inflates the my-locations card layout with data binding, hands the binding the presenter shared
 * at activity scope, and ties the binding's observation to the view lifecycle. Apart from that
 * lazily resolved presenter, the fragment holds no state.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.FragmentMyLocationsCardBinding
import com.garmin.android.apps.gecko.dashboard.DashboardPresenter

/**
 * Builds the dashboard menu view from the activity-scoped presenter, so the instance is shared
 * with every sibling fragment in the same activity.
 */
class MyLocationsCardFragment : Fragment() {

    /**
     * Resolved lazily on first access through the activity's ViewModelStore, so it must not be
     * read before the fragment is attached.
     */
    private val viewModel: DashboardPresenter by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // With no attached activity, no view is created and null is returned.
        return if (null != activity) {
            // attachToParent is false because the fragment manager adds the returned root to the
            // container itself.
            val binding: FragmentMyLocationsCardBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_locations_card, container, false)
            binding.setViewModel(this.viewModel)
            // Binds observation to the view's lifecycle, so updates stop when the view is
            // destroyed even if the fragment survives.
            binding.lifecycleOwner = viewLifecycleOwner
            // Return the root view.
            binding.root
        } else {
            return null
        }
    }

    companion object

}
