/*
 * Inflates a data-bound card and binds it to the DashboardPresenter shared through the host
 * activity.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.binding.FragmentAudioCalibrationCardBinding
import com.garmin.android.apps.gecko.dashboard.DashboardPresenter

class DashboardHeaderFragment: Fragment() {

    /**
     * Scoping to requireActivity() hands every fragment that asks this way the same instance, and
     * it throws if first read while detached.
     */
    private val viewModel: DashboardPresenter by viewModels(
        ownerProducer = { requireActivity() }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val view = DataBindingUtil.inflate<FragmentAudioCalibrationCardBinding>(inflater, R.layout.fragment_audio_calibration_card, container, false)
            view.apply {
                // With a lifecycle owner set, LiveData used in the layout updates the views only
                // while the view lifecycle is active.
                lifecycleOwner = this@DashboardHeaderFragment.viewLifecycleOwner
                setItemModel(this@DashboardHeaderFragment.viewModel)
            }

            return view.root
    }

    companion object
}
