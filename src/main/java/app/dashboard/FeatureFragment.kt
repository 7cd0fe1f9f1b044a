package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.ScrollingStatusBinding
import com.garmin.android.apps.app.vm.FeatureViewState
import com.garmin.android.lib.userinterface.ProgressBar

class FeatureFragment : Fragment() {
    /**
     * Both fields are assigned only by create and are not kept in arguments; a page that the
     * fragment manager makes anew (after a rotation) has neither and binds empty.
     */
    var feature: FeatureViewState? = null
    var progressBar: ProgressBar? = null
    companion object {
        fun create(aFeatureViewState: FeatureViewState, aProgressBar: ProgressBar?): FeatureFragment {
            val fragment = FeatureFragment()
            fragment.feature = aFeatureViewState
            fragment.progressBar = aProgressBar
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<ScrollingStatusBinding>(inflater, R.layout.fragment_whats_new_display_section, container, false)
        // The layout binds to the fragment itself and reads feature and progressBar from it.
        binding.setViewModel(this)
        return binding.root
    }

}
