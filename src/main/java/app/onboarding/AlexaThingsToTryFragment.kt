/*
 * Builds the onboarding step that shows Alexa things to try. onCreate wires a view model from the
 * shared onboarding interface singleton, an Amazon sign-out handler and the application's app
 * launcher, and registers it for lifecycle events. onCreateView then inflates the data-bound
 * layout and hands it that same view model. Because mViewModel is lateinit, onCreate must run
 * before onCreateView.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.external.AmazonSignOutHandler
import app.ui.binding.DetailSummaryBinding
import com.garmin.android.apps.app.spkvm.OnboardingAlexaThingsToTryViewModelIntf
import com.garmin.android.apps.gecko.main.GeckoApplication

/**
 * Onboarding screen that shows Alexa things to try.
 */
class AlexaThingsToTryFragment() : Fragment(), BackPressHandler {

    /** Application's view model of this onboarding step. */
    private lateinit var mViewModel: AlexaThingsToTryViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the fragment has no activity yet or if the application is not a
        // GeckoApplication.
        val application = activity?.application as GeckoApplication

        // The !! throws if the native singleton has not been created before this screen is shown.
        mViewModel = AlexaThingsToTryViewModel(
            OnboardingAlexaThingsToTryViewModelIntf.getSingleton()!!,
            AmazonSignOutHandler(application),
            application.appLauncher
        )
        // Lets the view model follow this fragment's lifecycle; it is added once per onCreate.
        lifecycle.addObserver(mViewModel)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBinding =
            DataBindingUtil.inflate<DetailSummaryBinding>(
                inflater,
                R.layout.fragment_things_to_try_onboarding,
                container,
                false
            )

        dataBinding.setSummaryModel(mViewModel)
        return dataBinding.root
    }


    override fun canPopBack(): Boolean {
        // Every back press is consumed here.
        return true
    }


    companion object {
        /**
         * Lets Java callers use AlexaThingsToTryFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance(): AlexaThingsToTryFragment {
            return AlexaThingsToTryFragment()
        }
    }
}
