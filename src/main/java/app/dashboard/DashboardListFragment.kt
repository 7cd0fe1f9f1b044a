/*
 * Inflates a data-bound card and binds it to the activity-scoped DashboardPresenter, returning no
 * view when no activity is attached.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.binding.DashboardItemBinding
import com.garmin.android.apps.gecko.dashboard.DashboardPresenter

class DashboardListFragment: Fragment() {

    /**
     * Resolved lazily from the activity's store, so the same presenter is shared with the other
     * dashboard fragments that scope it this way.
     */
    private val viewModel: DashboardPresenter by viewModels(
        ownerProducer = { requireActivity() }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Without an activity the presenter is never read, which keeps requireActivity() from
        // throwing.
        if (activity != null) {
            val view = DataBindingUtil.inflate<DashboardItemBinding>(inflater, R.layout.fragment_background_location_permission_card, container, false)
            view.apply {
                setViewModel(this@DashboardListFragment.viewModel)
                // Lets LiveData bound in the layout follow the view lifecycle.
                lifecycleOwner = this@DashboardListFragment.viewLifecycleOwner
            }
            return view.root
        } else {
            return null
        }
    }

    companion object
}
