/*
 * Shows a card whose data-bound layout reads its state from the DashboardPresenter shared at
 * activity scope, so it stays in step with the other dashboard fragments of the same activity.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.DashboardBaseBinding
import com.garmin.android.apps.gecko.dashboard.DashboardPresenter

class DashboardFooterFragment : Fragment() {

    /**
     * activityViewModels scopes the presenter to the host activity, so every fragment there asking
     * for DashboardPresenter gets the same instance.
     */
    private val viewModel: DashboardPresenter by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return DataBindingUtil.inflate<DashboardBaseBinding>(
            inflater, R.layout.fragment_contact_sync_needed_card, container, false
        ).apply {
            // Tying the binding to the view lifecycle lets the layout observe lifecycle-aware data
            // only while this view exists.
            lifecycleOwner = viewLifecycleOwner
            setDashboardState(this@DashboardFooterFragment.viewModel)
        }.root
    }
    companion object

}
