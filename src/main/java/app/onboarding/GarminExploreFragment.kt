/*
 * Hosts a Compose feature screen inside a data-bound layout, backed by a view model wrapped around
 * the object returned by GarminExploreViewModelIntf.create(). Back handling involves two paths. A
 * user back press reaches canGoBack, which first reports "maybe later" to the view model. A back
 * request that the view model sends through eventSource sets backHandled and then dispatches back,
 * so that report is skipped. The onboarding flag read from the arguments decides whether back
 * navigation is allowed.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ui.binding.ComposeHostBinding
import com.garmin.android.apps.app.vm.GarminExploreViewModelIntf

/**
 * Fragment that shows the Garmin Explore feature screen.
 */
class GarminExploreFragment : Fragment(), BackInterceptHandler, BackPressHandler {
    /**
     * Back presses are always routed to canGoBack.
     */
    override fun isBackInterceptEnabled(): Boolean = true

    private var backHandled = false
    /**
     * Example: a system back press during onboarding with backHandled false calls
     * onMaybeLaterClicked and returns true; outside onboarding it returns false and blocks back.
     */
    override fun canGoBack(): Boolean {
        if (!backHandled) {
            mViewModel.onMaybeLaterClicked()
        }
        return isOnboarding
    }

    /**
     * Overwritten in onCreate from the arguments.
     */
    private var isOnboarding = true
    private lateinit var mViewModel: GarminExploreFeatureViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was built without arguments; a missing key reads
        // as false.
        isOnboarding = requireArguments().getBoolean("IS_ONBOARDING")
        // Throws if create() returns null.
        mViewModel = GarminExploreFeatureViewModel(GarminExploreViewModelIntf.create()!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: ComposeHostBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_garmin_explore,
            container,
            false
        )
        binding.run {
            lifecycleOwner = viewLifecycleOwner
            viewModel = mViewModel
            composeView.setContent {
                // Recomposes each time exploreFeatureView emits a new value.
                val source by mViewModel.exploreFeatureView.collectAsState()
                GarminExploreFeatureScrolling(
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(app.R.dimen.activity_horizontal_margin)),
                    viewData = source,
                    onEnableClicked = mViewModel::onEnableClicked
                )
            }
        }

        // Request to go back, i.e. as if the system back button was pressed.
        mViewModel.eventSource.observe(viewLifecycleOwner) {
            // Set before dispatching so that a canGoBack reached by this back press does not
            // report "maybe later" again.
            backHandled = true
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        return binding.root
    }

    companion object {
        /**
         * Factory method used to create fragment used in Onboarding and other flows.
         *
         * @param isOnboarding If true, screen opened from Onboarding and normal back behavior is enabled.
         *                     Else no back navigation allowed from screen.
         */
        @JvmStatic
        fun newInstance(isOnboarding: Boolean) = GarminExploreFragment().apply {
            // The key must match the one read in onCreate.
            arguments = Bundle().apply {
                putBoolean("IS_ONBOARDING", isOnboarding)
            }
        }
    }
}
