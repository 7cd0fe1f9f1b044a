/*
 * Inflates a data-bound tile and binds it to the DashboardPresenter held by the host activity. Any
 * fragment in that activity that asks for it through activityViewModels gets the same instance.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.TileBinding
import com.garmin.android.apps.gecko.dashboard.DashboardPresenter

class OverviewFragment : Fragment() {

    companion object

    // Models
    private val viewModel: DashboardPresenter by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Returns null when no activity is attached; using the view lifecycle as owner keeps
        // LiveData bound in the layout updating only while this view exists.
        return activity?.let {
            DataBindingUtil.inflate<TileBinding>(inflater, R.layout.fragment_where_to_card, container, false)
                .apply {
                    setItemData(viewModel)
                    lifecycleOwner = viewLifecycleOwner
                }.root
        }
    }
}
