/*
 * Inflates the theft alert card and binds it to a DashboardPresenter shared at activity scope,
 * returning no view when the fragment has no activity.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.garmin.android.apps.gecko.dashboard.DashboardPresenter
import app.ui.binding.FragmentTheftAlertCardBinding

class DashboardFragment : Fragment() {

    companion object

    /**
     * activityViewModels() gives the instance owned by the host activity, so other fragments
     * asking the same way share this state.
     */
    private val viewModel: DashboardPresenter by activityViewModels()

    @Suppress("UseIfInsteadOfWhen")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return when (activity) {

            // Without an attached activity nothing is inflated and the fragment has no view.
            null -> null
            else -> {
                val bind: FragmentTheftAlertCardBinding =
                    DataBindingUtil.inflate(inflater, R.layout.fragment_theft_alert_card, container, false)
                bind.setViewModel(viewModel)
                // Bindings follow the view lifecycle, not the longer-lived shared presenter.
                bind.lifecycleOwner = viewLifecycleOwner
                bind.root
            }
        }

    }

}
