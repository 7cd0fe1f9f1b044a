/*
 * A fragment that inflates the add-device card layout and binds it to the activity's
 * DashboardPresenter.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.DashboardActionBinding
import com.garmin.android.apps.gecko.dashboard.DashboardPresenter

class AddDeviceCardFragment : Fragment() {
    private val viewModel by activityViewModels<DashboardPresenter>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A plain Fragment returns null here, so this call has no effect on the view built below.
        super.onCreateView(inflater, container, savedInstanceState)
        // Without a host activity no view is inflated and null is returned.
        if (activity != null) {
            val binding = DataBindingUtil.inflate<DashboardActionBinding>(inflater, R.layout.fragment_add_device_card, container, false)
            // The presenter is scoped to the activity, so this fragment shares it with its sibling
            // fragments.
            binding.setDashboard(viewModel)
            // This ties LiveData observers in the layout to the view's lifecycle, so they stop
            // when the view is destroyed even while the fragment lives on.
            binding.lifecycleOwner = viewLifecycleOwner
            return binding.root
        } else {
            return null
        }
    }

    companion object
}
