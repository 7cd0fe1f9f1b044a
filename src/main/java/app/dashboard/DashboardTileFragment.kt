/*
 * Inflates a data-bound card and binds it to the DashboardPresenter held by the activity, or
 * returns null when no activity is attached.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.binding.ControlBinding
import com.garmin.android.apps.gecko.dashboard.DashboardPresenter

class DashboardTileFragment: Fragment() {

    /**
     * The activity as owner means this presenter outlives the fragment's view and is shared with
     * sibling fragments.
     */
    private val viewModel: DashboardPresenter by viewModels(
        ownerProducer = { requireActivity() }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
       super.onCreateView(inflater, container, savedInstanceState)
       // The guard keeps the lazy presenter, which calls requireActivity(), from being read while
       // detached.
       if (activity != null) {
           val view = DataBindingUtil.inflate<ControlBinding>(inflater, R.layout.fragment_location_permission_card, container, false)
           view.apply {
               setViewModel(this@DashboardTileFragment.viewModel)
               // Ties bound LiveData updates to the view lifecycle rather than the fragment's.
               lifecycleOwner = this@DashboardTileFragment.viewLifecycleOwner
           }
           return view.root
       }
        return null
    }

    companion object
}
