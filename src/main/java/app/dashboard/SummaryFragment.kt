/*
 * Inflates a card layout and binds it to the dashboard presenter held at activity scope, so it
 * shares that presenter with other fragments of the same activity. The view lifecycle is set as
 * binding owner so LiveData in the binding refreshes only while the view exists; without an
 * attached activity no view is returned.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.FragmentAlexaAppLaunchCardBinding
import com.garmin.android.apps.gecko.dashboard.DashboardPresenter

class SummaryFragment : Fragment() {
    private val viewModel by activityViewModels<DashboardPresenter>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // When no activity is attached, null is returned and the fragment shows no view.
        if (activity != null) {
            val binding = DataBindingUtil.inflate<FragmentAlexaAppLaunchCardBinding>(inflater, R.layout.fragment_alexa_app_launch_card, container, false)
            binding.setDashboard(viewModel)
            binding.lifecycleOwner = viewLifecycleOwner
            return binding.root
        } else {
            return null
        }
    }
    companion object
}
