/*
 * Inflates the app redirection card and binds it to the activity-scoped DashboardPresenter, so the
 * card keeps the same presenter instance when this fragment is recreated, for as long as the
 * activity's view model store lives.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.ui.binding.FragmentAppRedirectionCardBinding
import com.garmin.android.apps.gecko.dashboard.DashboardPresenter

class SettingsFragment : Fragment() {

    companion object

    // Models
    private val viewModel: DashboardPresenter by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        super.onCreateView(inflater, container, savedInstanceState)

        // With no attached activity no view is supplied; the lifecycle owner is the view
        // lifecycle, not the fragment, so bound observers stop when the view is destroyed even if
        // the fragment remains.
        return activity?.let {
            DataBindingUtil.inflate<FragmentAppRedirectionCardBinding>(inflater, R.layout.fragment_app_redirection_card, container, false)
                .apply {
                    setDashboardViewModel(this@SettingsFragment.viewModel)
                    lifecycleOwner = viewLifecycleOwner
                }.root
        }
    }
}
