/*
 * Inflates the dashboard layout and binds it to the activity-scoped DashboardPresenter.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.binding.DashboardBinding
import com.garmin.android.apps.gecko.dashboard.DashboardPresenter

class DashboardRootFragment: Fragment() {
    private val viewModel: DashboardPresenter by viewModels(
        ownerProducer = { requireActivity() }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent container, so the binding's root is not attached here.
        val view = DashboardBinding.inflate(inflater)
        view.setDashboard(viewModel)
        // Bound expressions observe LiveData only while this view lifecycle is active.
        view.lifecycleOwner =this.viewLifecycleOwner

        return view.root
    }

    companion object
}
