/*
 * Inflates the Wi-Fi configuration card and binds it to the activity-scoped DashboardPresenter,
 * tying bound data to the fragment's view lifecycle.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.ActionRowBinding
import com.garmin.android.apps.gecko.dashboard.DashboardPresenter

class TrackerFragment : Fragment() {

    companion object

    // Models
    private val viewModel: DashboardPresenter by activityViewModels()


    /**
     * This override neither calls super nor checks for an activity; viewLifecycleOwner is already
     * created before onCreateView runs, so reading it here does not throw.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate
        return DataBindingUtil.inflate<ActionRowBinding>(inflater, R.layout.fragment_wifi_configuration_needed_card, container, false).apply {
            // Add the lifecycle owner and viewmodel for data binding
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@TrackerFragment.viewModel)
        }.root
    }
}
