/*
 * Inflates a data-bound card and hands it the activity-scoped DashboardPresenter, so the layout's
 * expressions read the dashboard's shared state. No view is made while the fragment has no
 * activity.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.FragmentNoLteSubscriptionCardBinding
import com.garmin.android.apps.gecko.dashboard.DashboardPresenter

class DashboardStatsFragment : Fragment() {
    private val dashboardViewModel: DashboardPresenter by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The base result is discarded; the view returned comes from the binding below.
        super.onCreateView(inflater, container, savedInstanceState)
        // Without an activity, activityViewModels cannot resolve the presenter, so no view is
        // built and null is returned.
        return if (null != activity) {
            val binding: FragmentNoLteSubscriptionCardBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_no_lte_subscription_card, container, false)
            binding.setViewModel(this.dashboardViewModel)
            // With the view lifecycle as owner, lifecycle-aware bindings update only while this
            // view is alive.
            binding.lifecycleOwner = viewLifecycleOwner
            // Return the root view.
            binding.root
        } else {
            return null
        }
    }
    companion object
}
