/*
 * Inflates the Wi-Fi permission card and binds it to the activity-scoped DashboardPresenter.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.FragmentWifiPermissionCardBinding
import com.garmin.android.apps.gecko.dashboard.DashboardPresenter

class StatusFragment : Fragment() {

    // Models
    private val viewModel: DashboardPresenter by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // No activity check guards this inflate, so a view is always returned; the view lifecycle
        // owner lets LiveData bound in the layout refresh while this view is alive and stop when
        // it is destroyed.
        return DataBindingUtil.inflate<FragmentWifiPermissionCardBinding>(inflater, R.layout.fragment_wifi_permission_card, container, false)
            .apply {
                setViewModel(this@StatusFragment.viewModel)
                lifecycleOwner = viewLifecycleOwner
            }.root
    }
}
